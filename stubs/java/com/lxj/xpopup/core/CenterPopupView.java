// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView: content centred on the dimmed layer.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
