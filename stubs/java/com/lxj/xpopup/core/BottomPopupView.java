// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView: full-width content at the bottom of the dimmed layer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    int defaultContentWidth() {
        return LayoutParams.MATCH_PARENT;
    }
}
