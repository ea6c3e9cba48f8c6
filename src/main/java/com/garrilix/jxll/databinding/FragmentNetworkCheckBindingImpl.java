/*
 * Binds the network-check fragment layout to a single start-check handler. The constructor
 * resolves 28 view slots from the inflated root, passes them to the parent class, and builds one
 * click listener for tvAction. All rebind state is one dirty-flag word guarded by
 * synchronized(this): setCallback and invalidateAll set bits and request a rebind, and
 * executeBindings takes a snapshot of the word and clears it before acting. The only view work on
 * rebind is attaching the click listener, which happens when invalidateAll has set bit 0x2. The
 * click callback reads the handler set through setCallback and calls startCheck on it when it is
 * non-null.
 */
package com.garrilix.jxll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxll.BR;
import com.garrilix.jxll.R;

import unnamed.BindingClickListener;

public class FragmentNetworkCheckBindingImpl extends FragmentNetworkCheckBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each static view id to its slot in the bindings array. Slots 0 and 1 are not keyed
        // here: the constructor reads the root layout and tvAction from those slots and clears
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.sv_bg, 3);
        sViewsWithIds.put(R.id.iv_bg_shadow, 4);
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.iv_network_check_wheel, 6);
        sViewsWithIds.put(R.id.iv_network_check_shield, 7);
        sViewsWithIds.put(R.id.scl_network_set, 8);
        sViewsWithIds.put(R.id.iv_img_network_set, 9);
        sViewsWithIds.put(R.id.tv_title_network_set, 10);
        sViewsWithIds.put(R.id.tv_content_network_set, 11);
        sViewsWithIds.put(R.id.tv_network_set_status, 12);
        sViewsWithIds.put(R.id.scl_network_signal_strength, 13);
        sViewsWithIds.put(R.id.iv_img_network_signal_strength, 14);
        sViewsWithIds.put(R.id.tv_title_network_signal_strength, 15);
        sViewsWithIds.put(R.id.tv_content_network_signal_strength, 16);
        sViewsWithIds.put(R.id.tv_network_signal_strength_status, 17);
        sViewsWithIds.put(R.id.scl_network_connectivity, 18);
        sViewsWithIds.put(R.id.iv_img_network_connectivity, 19);
        sViewsWithIds.put(R.id.tv_title_network_connectivity, 20);
        sViewsWithIds.put(R.id.tv_content_network_connectivity, 21);
        sViewsWithIds.put(R.id.tv_network_connectivity_status, 22);
        sViewsWithIds.put(R.id.scl_server_communicate, 23);
        sViewsWithIds.put(R.id.iv_img_server_communicate, 24);
        sViewsWithIds.put(R.id.tv_title_server_communicate, 25);
        sViewsWithIds.put(R.id.tv_content_server_communicate, 26);
        sViewsWithIds.put(R.id.tv_server_communicate_status, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentNetworkCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 passed to mapBindings is the array length, so it must exceed the largest slot in
        // sViewsWithIds, which is 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentNetworkCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields: this binding watches no LiveData or
        // observable, which is why onFieldChange returns false. Each cast pairs a slot with a
        // position in the parent constructor's parameter list, so the layout ids and the parameter
        // order must stay in step.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[18]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[23]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeView) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and tvAction after lookup leaves them without binding
        // markers, and setRootTag then ties the root view back to this binding.
        this.rootLayout.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // invalidateAll runs last, after mCallback1 exists, so the first executeBindings sees bit
        // 0x2 and attaches a non-null listener to tvAction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value with just 0x2,
                // the one bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setCallback, even though
            // executeBindings does no work for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.controller is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.controller == variableId) {
            setCallback((com.garrilix.jxll.ui.fragment.NetworkCheckFragment.StartCheckHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.garrilix.jxll.ui.fragment.NetworkCheckFragment.StartCheckHandler Callback) {
        this.mCallback = Callback;
        // Flag 0x1 is never tested in executeBindings, so a new handler triggers no view update.
        // The click path reads the mCallback field at click time instead.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setter that runs during the
            // rebind sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on full invalidation. Later handler changes need no
            // reattachment, because the click path reads mCallback each time.
            this.tvAction.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        com.garrilix.jxll.ui.fragment.NetworkCheckFragment.StartCheckHandler controller = mCallback;



        // sourceId is not checked because 1 is the only source id. A null handler turns the click
        // into a no-op, so clicks before setCallback are dropped.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {




            controller.startCheck();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): null
    flag mapping end*/
}
