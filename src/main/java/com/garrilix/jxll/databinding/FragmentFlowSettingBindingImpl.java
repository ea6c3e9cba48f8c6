package com.garrilix.jxll.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.jxll.BR;
import com.garrilix.jxll.R;

import unnamed.BindingClickListener;

/**
 * Binding for the flow setting screen. Clicks on three views are routed through the single
 * _internalCallbackOnClick(int, View) by source id, and are forwarded to the current presenter.
 */
public class FragmentFlowSettingBindingImpl extends FragmentFlowSettingBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the bindings array. Slots 0 to 3 are left out because they are
        // found by their binding tags: 0 is the root, 1 is dividerTop, 2 is dividerBottom and 3 is
        // confirmText. Every slot number here must match the index cast in the private constructor.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.cl_month_flow, 5);
        sViewsWithIds.put(R.id.tv_right_flow, 6);
        sViewsWithIds.put(R.id.et_month_flow, 7);
        sViewsWithIds.put(R.id.cl_day_max, 8);
        sViewsWithIds.put(R.id.tv_right, 9);
        sViewsWithIds.put(R.id.et_day, 10);
        sViewsWithIds.put(R.id.cl_month_max, 11);
        sViewsWithIds.put(R.id.tv_right_month, 12);
        sViewsWithIds.put(R.id.et_month, 13);
        sViewsWithIds.put(R.id.cl_month_start, 14);
        sViewsWithIds.put(R.id.tv_right_month_start, 15);
        sViewsWithIds.put(R.id.et_month_start, 16);
        sViewsWithIds.put(R.id.cl_day_remind, 17);
        sViewsWithIds.put(R.id.switch_button_day, 18);
        sViewsWithIds.put(R.id.cl_month_remind, 19);
        sViewsWithIds.put(R.id.switch_button_month, 20);
        sViewsWithIds.put(R.id.cl_insufficient_remind, 21);
        sViewsWithIds.put(R.id.switch_button_insufficient, 22);
        sViewsWithIds.put(R.id.iv_top, 23);
        sViewsWithIds.put(R.id.tv_loading, 24);
        sViewsWithIds.put(R.id.rv_ranking, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickListenerTwo;
    @Nullable
    private final android.view.View.OnClickListener onClickListenerThree;
    @Nullable
    private final android.view.View.OnClickListener onClickListenerOne;
    // dirty flags: 0x1L presenter, 0x2L invalidate all
    private long mDirtyFlags = -1L;

    public FragmentFlowSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 26 covers slots 0 to 25, which is the highest slot mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentFlowSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[17]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[21]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[11]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[19]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[14]
            , (EditText) bindings[10]
            , (EditText) bindings[13]
            , (EditText) bindings[7]
            , (EditText) bindings[16]
            , (ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.garrilix.common.widget.SwitchButton) bindings[18]
            , (com.garrilix.common.widget.SwitchButton) bindings[22]
            , (com.garrilix.common.widget.SwitchButton) bindings[20]
            , (TextView) bindings[24]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (View) bindings[2]
        );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags that mapBindings used to find these views, leaving them free for other
        // use.
        this.rootScrollView.setTag(null);
        this.confirmText.setTag(null);
        this.dividerBottom.setTag(null);
        this.dividerTop.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListenerTwo = new BindingClickListener(this, 2);
        this.onClickListenerThree = new BindingClickListener(this, 3);
        this.onClickListenerOne = new BindingClickListener(this, 1);
        // Sets the invalidate-all flag, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 already covers every binding.
                mDirtyFlags = 0x2L;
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
        // Only BR.click is accepted, and it stores the presenter. Any other id returns false and
        // changes nothing.
        if (BR.click == variableId) {
            setPresenter((com.garrilix.jxll.ui.fragment.FlowSettingFragment.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.garrilix.jxll.ui.fragment.FlowSettingFragment.Presenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Flag 0x1 alone does not make executeBindings do anything. That is fine, because
            // the click reads presenter at click time, so a new presenter takes effect without
            // rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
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
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during binding sets a flag again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Wiring: confirmText uses id 3, which calls onSaveClick. dividerBottom uses id 1, which
            // calls onTypeClick(1). dividerTop uses id 2, which calls onTypeClick(2).
            this.confirmText.setOnClickListener(onClickListenerThree);
            this.dividerBottom.setOnClickListener(onClickListenerOne);
            this.dividerTop.setOnClickListener(onClickListenerTwo);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads presenter once into a local variable. A null presenter makes the click
        // do nothing, and an unknown source id is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.jxll.ui.fragment.FlowSettingFragment.Presenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onTypeClick(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.jxll.ui.fragment.FlowSettingFragment.Presenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onTypeClick(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garrilix.jxll.ui.fragment.FlowSettingFragment.Presenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onSaveClick();
                }
                break;
            }
        }
    }
}
