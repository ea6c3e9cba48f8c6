// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (only the value the app uses).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom
}
