// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo: the options a Builder sets on a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public PopupAnimation popupAnimation;
    public int maxWidth;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    /** Options kept under their minified names (meaning not known from the callers). */
    public boolean ა;
    public boolean ܚ;
}
