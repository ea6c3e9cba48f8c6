/*
 * Adapts a View click into a ClickCallback call carrying a fixed source id, so one callback can
 * serve several views and tell them apart.
 */
package unnamed;

import android.view.View;

/** The data-binding click listener: forwards a click with its source id to the binding. */
public final class BindingClickListener implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // Passes the clicked view along with the id given at construction.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
