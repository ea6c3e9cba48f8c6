/*
 * Fills FragmentWifiConnectionBinding from an inflated fragment_wifi_connection tree. The public
 * constructor maps the tree once into an 11-slot array. Slot 0 holds the root FrameLayout and
 * slots 1 to 10 hold the views listed in sViewsWithIds. It then hands those slots to the parent
 * constructor. The dirty-flag cycle of ViewDataBinding runs here, but executeBindings writes
 * nothing into the views, so the two variables are only stored. Every read and write of
 * mDirtyFlags happens under the binding's own monitor.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class FragmentWifiConnectionBindingImpl extends FragmentWifiConnectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.network_icon, 1);
        sViewsWithIds.put(R.id.network_name, 2);
        sViewsWithIds.put(R.id.delay_text, 3);
        sViewsWithIds.put(R.id.signal_text, 4);
        sViewsWithIds.put(R.id.security_text, 5);
        sViewsWithIds.put(R.id.type_text, 6);
        sViewsWithIds.put(R.id.check_recycler_view, 7);
        sViewsWithIds.put(R.id.wifi_recycler_view, 8);
        sViewsWithIds.put(R.id.wifi_hint_view, 9);
        sViewsWithIds.put(R.id.hint_touch_view, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWifiConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten ids above, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWifiConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched; the arguments follow the parent
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag has served mapBindings; setRootTag then stores this binding on the root
        // so the binding can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After the field initializer mDirtyFlags is all ones; this call replaces it with 0x4 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag the mapping at the end of the class lists as null, not tied to
                // either variable; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.walk.wifixld.ui.fragment.WifiConnectionFragment.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.walk.wifixld.viewmodel.WifiConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty flag is set and no rebind is requested.
     */
    public void setClickProxy(@Nullable com.garrilix.walk.wifixld.ui.fragment.WifiConnectionFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
    }
    public void setViewModel(@Nullable com.garrilix.walk.wifixld.viewmodel.WifiConnectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind here only clears the flags, which ends the true state of
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
