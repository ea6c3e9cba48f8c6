/*
 * Builds the top bar binding by placing each view into a fixed slot through its id and passing the
 * slots to the base constructor. With nothing to bind, the only state is a dirty flag that
 * invalidateAll sets, hasPendingBindings reads, and executeBindings clears without touching any
 * view.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.R;

/**
 * No variables: the slots are the root and the views below, found by their ids.
 */
public class IncludeAnswerHomeTopBarBindingImpl extends IncludeAnswerHomeTopBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot index that the private constructor reads, so changing an index
        // here needs the same change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_live, 1);
        sViewsWithIds.put(R.id.tv_lives, 2);
        sViewsWithIds.put(R.id.tv_next_live, 3);
        sViewsWithIds.put(R.id.ll_countdown, 4);
        sViewsWithIds.put(R.id.tv_countdown, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.iv_red_target, 7);
        sViewsWithIds.put(R.id.to_tx_iv, 8);
        sViewsWithIds.put(R.id.iv_switch_bg, 9);
        sViewsWithIds.put(R.id.iv_music, 10);
        sViewsWithIds.put(R.id.stv_rule, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1L invalidate all
    private long mDirtyFlags = -1L;

    public IncludeAnswerHomeTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses twelve slots: the root in 0, plus the eleven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeAnswerHomeTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view under that id has this type, so a different widget type in
        // the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located the root, after which setRootTag keeps this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag stays set until the first executeBindings, so hasPendingBindings returns true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers everything, because there is no variable to mark separately.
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
        // Every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because callers set the views through the
            // public fields.
            mDirtyFlags = 0;
        }
    }
}
