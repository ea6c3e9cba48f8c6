/*
 * Fills the wallet binding from the inflated view tree and links the title include as a child, so
 * its rebinds happen in this binding's pass. Each setter stores a variable, sets a dirty bit and
 * notifies observers. executeBindings later takes the bits under the same lock, attaches the
 * tvNoData listener only after a full invalidate, and then runs the include's pending work.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * Binding for the wallet. includeTitle is a direct child of the root and gets slot 2; a click on
 * tvNoData asks proxy to reload.
 */
public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all: 0 holds the root LinearLayout, 1 holds tvNoData, and 3 to 12 hold
        // the views listed below by id. setIncludes(0, ...) says the include tag sits inside the
        // slot 0 view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"include_wallet_title"},
            new int[] {2},
            new int[] {R.layout.include_wallet_title});
        // tvNoData has no entry here, because mapBindings finds it through its binding tag instead
        // of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_withdraw_detail, 5);
        sViewsWithIds.put(R.id.tv_btn_withdraw, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.level_layout, 9);
        sViewsWithIds.put(R.id.tv_level_title, 10);
        sViewsWithIds.put(R.id.tv_level_desc, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags: 0x1L response, 0x2L proxy, 0x4L invalidate all
    private long mDirtyFlags = -1L;

    public FragmentUserWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk over root fills the 13-slot array, which the private constructor then
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUserWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.garrilix.answer.databinding.IncludeWalletTitleBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag below then keeps this
        // binding on the root under a keyed tag.
        this.mboundView0.setTag(null);
        // From this point the include's rebind requests go through this binding, so both update in
        // one executeBindings pass.
        setContainedBinding(this.includeTitle);
        this.tvNoData.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        // The dirty field starts at -1, so every bit is set until this call narrows it to 0x4 and
        // schedules the first executeBindings, which attaches the click listener. The listener is
        // built just above with source id 1, which _internalCallbackOnClick ignores because there
        // is only one bound click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includeTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell the variable is not part of this layout.
        // A value of the wrong type fails on the cast, while null is accepted.
        boolean variableSet = true;
        if (BR.response == variableId) {
            setResponse((com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result>) variable);
        }
        else if (BR.proxy == variableId) {
            setProxy((com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResponse(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> response) {
        this.mResponse = response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // No rebind is requested here, so the 0x1 bit only keeps hasPendingBindings true until the
        // next executeBindings clears it.
        notifyPropertyChanged(BR.response);
    }

    @Override
    public void setProxy(@Nullable com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment proxy) {
        this.mProxy = proxy;
        synchronized(this) {
            // Read at click time in _internalCallbackOnClick, so no rebind is needed for it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proxy);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding observes with the same owner as this binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and no change ever sets a bit here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the bits under the lock, so a setter that runs on another thread
            // during the view updates sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is the same instance every time, so a repeated invalidateAll only
            // attaches it again.
            this.tvNoData.setOnClickListener(mCallback2);
        }
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment proxy = mProxy;
        // With no proxy set, the click is ignored.
        if ((proxy) != (null)) {
            proxy.onRefreshRequested();
        }
    }
}
