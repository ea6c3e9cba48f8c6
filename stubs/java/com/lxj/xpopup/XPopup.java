// Stand-in for XPopup (com.lxj.xpopup.XPopup): the Builder the app calls; options go into the popup's PopupInfo.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        /** The popup's maximum width in px. */
        public Builder maxWidth(int maxWidth) {
            info.maxWidth = maxWidth;
            return this;
        }

        /** Dismiss on back press. */
        public Builder dismissOnBackPressed(boolean value) {
            info.dismissOnBackPressed = value;
            return this;
        }

        /** Dismiss on a tap outside the content. */
        public Builder dismissOnTouchOutside(boolean value) {
            info.dismissOnTouchOutside = value;
            return this;
        }

        public Builder ა(boolean value) {
            info.ა = value;
            return this;
        }

        /** Open the soft keyboard on the first input field when shown. */
        public Builder ᐤ(boolean value) {
            info.autoOpenSoftInput = value;
            return this;
        }

        public Builder ܚ(boolean value) {
            info.ܚ = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId);
            popup.setTexts(title, content, cancelText, confirmText, isHideCancel);
            popup.setListener(confirmListener, cancelListener);
            popup.popupInfo = info;
            return popup;
        }
    }
}
