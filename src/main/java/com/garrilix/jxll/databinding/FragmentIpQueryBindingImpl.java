/*
 * Connects the IP query layout to its view model and query handler through dirty flags. Setters
 * and LiveData changes set bits in mDirtyFlags and ask for a rebind. executeBindings then takes
 * and clears the bits and updates only the views they select. The input field is two-way: the view
 * model's queryInput LiveData sets its text, and inputChangeListener writes edits back. A tap on
 * the query text goes through BindingClickListener id 1 into _internalCallbackOnClick, which calls
 * the current handler.
 */
package com.garrilix.jxll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.jxll.BR;
import com.garrilix.jxll.R;

import unnamed.BindingClickListener;

public class FragmentIpQueryBindingImpl extends FragmentIpQueryBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are left out because they are found by binding tags: 0 is the root, 1 is
        // etInput and 2 is tvQuery. Each slot number here must match the index cast in the private
        // constructor.
        sViewsWithIds.put(R.id.fl_status_bar, 3);
        sViewsWithIds.put(R.id.sv_bg, 4);
        sViewsWithIds.put(R.id.iv_bg_shadow, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.tv_history_record, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
        sViewsWithIds.put(R.id.iv_no_data, 9);
        sViewsWithIds.put(R.id.barrier_no_data_bottom, 10);
        sViewsWithIds.put(R.id.tv_no_data, 11);
        sViewsWithIds.put(R.id.gp_no_data, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickListener;
    // dirty flags: 0x1L viewModel.queryInput, 0x2L callback, 0x4L viewModel, 0x8L invalidate all
    private long mDirtyFlags = -1L;

    public FragmentIpQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentIpQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Its only slot, 0, is viewModel.queryInput, which
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.hjq.shape.view.ShapeEditText) bindings[1]
            , (com.hjq.shape.view.ShapeView) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These binding tags were only needed by mapBindings to find the views, so they are
        // cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.etInput.setTag(null);
        this.tvQuery.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new BindingClickListener(this, 1);
        // Sets flag 0x8, so the first executeBindings also installs the text watcher and the click
        // listener. inputChangeListener is already set by this point, because Java runs field
        // initializers before the constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches on the variable ids generated for this layout. Any other id returns false,
        // reporting that the variable is not part of this binding.
        if (BR.controller == variableId) {
            setCallback((com.garrilix.jxll.ui.fragment.IPQueryFragment.QueryHandler) variable);
        }
        else if (BR.errorDescription == variableId) {
            setViewModel((com.garrilix.jxll.viewmodel.IPQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.jxll.viewmodel.IPQueryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorDescription);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable com.garrilix.jxll.ui.fragment.IPQueryFragment.QueryHandler callback) {
        this.mCallback = callback;
        synchronized(this) {
            // Bit 0x2 is outside the 0xd mask in executeBindings, so a new callback changes no
            // view. For example, setCallback on a clean binding leaves the flags at 0x2, and 0x2 &
            // 0xd is 0, so executeBindings only clears the flags. The click handler picks up the
            // new value when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the queryInput LiveData, is the only observed field. Any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive with BR._all. Setting 0x1 and returning true tells the base
            // class to schedule a rebind that re-reads the text.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means any change made during this pass
            // sets new bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetValue = null;
        com.garrilix.jxll.viewmodel.IPQueryViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelData = null;

        // 0xd is 0x1 | 0x4 | 0x8, meaning queryInput changed, the view model was replaced, or
        // everything was invalidated. For example, setViewModel gives 0x4, and 0x4 & 0xd is 4, so
        // the text is reloaded.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.queryInput
                    viewModelData = viewModel.getQueryInput();
                }
                // Runs even when viewModelData is null, so field 0 always follows the current view
                // model's queryInput, including when there is none.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.queryInput.getValue()
                    dataGetValue = viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null view model or LiveData, dataGetValue stays null and is passed to setText
            // as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, dataGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on invalidate-all, because the watcher and listener are fixed objects that
            // depend on no variable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChangeListener);
            this.tvQuery.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.jxll.ui.fragment.IPQueryFragment.QueryHandler controller = mCallback;
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        controllerJavaLangObjectNull = (controller) != (null);
        // sourceId is not checked because 1, for tvQuery, is the only id created.
        if (controllerJavaLangObjectNull) {
            controller.query();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.queryInput
            java.lang.String dataGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.queryInput != null
            boolean viewModelDataJavaLangObjectNull = false;
            // Reads mViewModel afresh on every edit. If there is no view model or no queryInput,
            // the typed text is dropped. The setValue can come back through onChangeData as a
            // rebind carrying the same text.
            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelData = mViewModel.getQueryInput();
                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {
                    viewModelData.setValue(((java.lang.String) dataGetValue));
                }
            }
        }
    };
}
