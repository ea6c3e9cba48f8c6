/*
 * Binds the speed-test screen's layout. At construction it finds twenty-two views by id, hands
 * them to the superclass as typed fields, and tags the root with this binding. The binding has no
 * variables or expressions, so setVariable ignores its input and executeBindings only clears the
 * dirty flags. invalidateAll schedules that pass through requestRebind, and hasPendingBindings
 * stays true until the pass runs.
 */
package com.garrilix.jxll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxll.R;

public class FragmentToolTestSpeedBindingImpl extends FragmentToolTestSpeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // slots 1 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_speed, 2);
        sViewsWithIds.put(R.id.gl_mid, 3);
        sViewsWithIds.put(R.id.tv_delay, 4);
        sViewsWithIds.put(R.id.tv_download, 5);
        sViewsWithIds.put(R.id.fl_translucent, 6);
        sViewsWithIds.put(R.id.tv_unit, 7);
        sViewsWithIds.put(R.id.speed_dashboard, 8);
        sViewsWithIds.put(R.id.tv_ping, 9);
        sViewsWithIds.put(R.id.tv_jitter_value, 10);
        sViewsWithIds.put(R.id.tv_jitter, 11);
        sViewsWithIds.put(R.id.cl_result, 12);
        sViewsWithIds.put(R.id.noise_board, 13);
        sViewsWithIds.put(R.id.tv_download_result, 14);
        sViewsWithIds.put(R.id.tv_download_unit, 15);
        sViewsWithIds.put(R.id.tv_start, 16);
        sViewsWithIds.put(R.id.tv_stop, 17);
        sViewsWithIds.put(R.id.tv_hint, 18);
        sViewsWithIds.put(R.id.cl_footer, 19);
        sViewsWithIds.put(R.id.tv_download_value, 20);
        sViewsWithIds.put(R.id.tv_unit_label, 21);
        sViewsWithIds.put(R.id.tv_upload, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentToolTestSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 23 slots, the root plus the 22 ids above; mapBindings fills them by walking
        // the view tree from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentToolTestSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters. Each cast must
        // match the view's real class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.garrilix.common.widget.SpeedDashboardView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.garrilix.jxll.ui.widget.ToolNoiseboardView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag records this binding on the root, so
        // binding lookups on that view return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it means everything must be rebound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with every bit set, so this reports pending even before the
        // constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, so every id is ignored yet reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a flag set during a pass waits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
