/*
 * Binds the phone-lookup fragment layout to a view model and a click handler, with two-way text
 * binding on phoneInput. The constructor resolves 13 view slots, builds the click listener for
 * queryButton, and invalidates everything. setListener, setViewModel and LiveData changes each OR
 * a bit into mDirtyFlags under synchronized(this) and request a rebind. executeBindings takes a
 * snapshot of the bits and re-reads viewModel.queryInput, pushing its value into phoneInput when
 * the input or the view model changed. On a full invalidation it also installs the text watcher
 * and the click listener. Edits flow back through phoneInputandroidTextAttrChanged into the same
 * LiveData, and clicks call query on the current handler.
 */
package com.garrilix.jxll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxll.BR;
import com.garrilix.jxll.R;

import unnamed.BindingClickListener;

public class FragmentPhoneBelongQueryBindingImpl extends FragmentPhoneBelongQueryBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without bindings are keyed by id here. Slots 0 to 2 (root, phoneInput,
        // queryButton) are left out, and the constructor clears their tags after lookup.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of phoneInput and writes it into viewModel.queryInput. If there
        // is no view model or no LiveData, the edit is dropped. The view model is read from the
        // field at call time, so it follows the latest setViewModel.
        @Override
        public void onChange() {
            // Inverse of viewModel.queryInput.getValue()
            //         is viewModel.queryInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel
            com.garrilix.jxll.viewmodel.PhoneBelongQueryViewModel viewModel = FragmentPhoneBelongQueryBindingImpl.this.viewModel;
            // viewModel.queryInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQueryInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.queryInput != null
            boolean viewModelQueryInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQueryInput = viewModel.getQueryInput();

                viewModelQueryInputJavaLangObjectNull = (viewModelQueryInput) != (null);
                if (viewModelQueryInputJavaLangObjectNull) {




                    viewModelQueryInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentPhoneBelongQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the array length and covers the highest slot, 12, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentPhoneBelongQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, slot 0, which executeBindings fills with
        // viewModel.queryInput through updateLiveDataRegistration.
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
        // The binding tags on phoneInput, queryButton and the root are cleared once the views are
        // found, and setRootTag then links the root back to this binding.
        this.phoneInput.setTag(null);
        this.queryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // The final invalidateAll sets 0x8. Because 0x8 is part of mask 0xd, the first rebind
        // copies the initial text as well as installing the text watcher and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops the all-ones starting value to just 0x8, which falls in both
                // masks that executeBindings tests.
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
        // BR.controller sets the click handler and BR.errorDescription sets the view model. Any
        // other id returns false, and a value of the wrong type fails its cast with
        // ClassCastException.
        if (BR.controller == variableId) {
            setListener((com.garrilix.jxll.ui.fragment.PhoneBelongQueryFragment.QueryClickHandler) variable);
        }
        else if (BR.errorDescription == variableId) {
            setViewModel((com.garrilix.jxll.viewmodel.PhoneBelongQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garrilix.jxll.ui.fragment.PhoneBelongQueryFragment.QueryClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 lies outside mask 0xd (0x2 & 0xd = 0), so a new handler does not refresh the
            // text; the click path reads listener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.jxll.viewmodel.PhoneBelongQueryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd: 0x4 & 0xd = 0x4. The next rebind therefore re-reads
            // queryInput from the new view model, moves the slot 0 registration to it, and sets
            // the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorDescription);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, the LiveData from updateLiveDataRegistration; any
        // other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeQueryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQueryText(androidx.lifecycle.MutableLiveData<java.lang.String> QueryText, int fieldId) {
        // Only BR._all marks the input dirty; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String queryInputGetValue = null;
        com.garrilix.jxll.viewmodel.PhoneBelongQueryViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> queryInput = null;

        // 0xd combines 0x1 (LiveData value changed), 0x4 (view model replaced) and 0x8 (full
        // invalidation). With no view model or no LiveData, queryInput stays null, null is
        // registered at slot 0, and the text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.queryInput
                        queryInput = viewModel.getQueryInput();
                    }
                    // Registering on every pass keeps slot 0 pointed at the current LiveData, so
                    // after a view model swap the LiveData it now returns is the one observed.
                    updateLiveDataRegistration(0, queryInput);


                    if (queryInput != null) {
                        // read viewModel.queryInput.getValue()
                        queryInputGetValue = queryInput.getValue();
                    }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, queryInputGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher and the click listener are installed only on full invalidation. Both
            // read their targets at event time, so later changes to the view model or handler need
            // no reinstall.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
            this.queryButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        com.garrilix.jxll.ui.fragment.PhoneBelongQueryFragment.QueryClickHandler controller = listener;



        // sourceId is not checked because queryButton is the only click source. With no handler
        // set, the click does nothing.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {




            controller.query();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.queryInput
        flag 1 (0x2L): controller
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
