/*
 * Concrete binding for the speed test layout that only finds views. It has no variables or
 * expressions, so every rebind pass just clears the dirty bits. Views are found by id through
 * sViewsWithIds and passed to FragmentTestSpeedBinding in field order, and from then on the
 * fragment sets all content itself.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class FragmentTestSpeedBindingImpl extends FragmentTestSpeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. Slot 0 is the root, so the 17 ids fill slots 1 to 17 and
        // mapBindings asks for 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 1);
        sViewsWithIds.put(R.id.network_type_text, 2);
        sViewsWithIds.put(R.id.network_name_text, 3);
        sViewsWithIds.put(R.id.speed_dashboard, 4);
        sViewsWithIds.put(R.id.real_time_speed_view, 5);
        sViewsWithIds.put(R.id.loading_layout, 6);
        sViewsWithIds.put(R.id.status_text, 7);
        sViewsWithIds.put(R.id.ping_value_text, 8);
        sViewsWithIds.put(R.id.download_result_text, 9);
        sViewsWithIds.put(R.id.upload_result_text, 10);
        sViewsWithIds.put(R.id.result_panel, 11);
        sViewsWithIds.put(R.id.speed_value_text, 12);
        sViewsWithIds.put(R.id.speed_unit_text, 13);
        sViewsWithIds.put(R.id.bandwidth_text, 14);
        sViewsWithIds.put(R.id.start_button, 15);
        sViewsWithIds.put(R.id.finish_button, 16);
        sViewsWithIds.put(R.id.ad_container, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTestSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTestSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to fields by name, not by number. Slot 17 (ad_container) is the first argument
        // and slot 1 (fl_translucent) the fifth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.garrilix.jxll.ui.widget.ToolNoiseboardView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garrilix.common.widget.SpeedDashboardView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here, because the other views were found by id and their
        // tags are left as they are.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts all ones and invalidateAll replaces it with 0x1. Any nonzero value
        // means a pass is pending, until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written here, so this pass only clears the flags, which turns
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
