/*
 * Concrete binding that copies item.content into the root text view. setItem stores the item, sets
 * bit 0x1 and asks for a rebind, while invalidateAll sets 0x2. executeBindings takes and clears
 * the bits under the lock, then writes the text whenever either bit was set. The first pass after
 * construction therefore fills the view even if no item was ever set.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;

/**
 * The root text view is the only slot; a null item or content shows empty text.
 */
public class ItemRollingInfoBindingImpl extends ItemRollingInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;
    // dirty flags: 0x1L item, 0x2L invalidate all
    private long mDirtyFlags = -1L;

    public ItemRollingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemRollingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything; the constructor calls this, replacing the
                // initial -1L.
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
        // Returns true only for BR.item, so a generic caller can tell whether this binding accepts
        // the variable.
        if (BR.item == variableId) {
            setItem((com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.Broadcast) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.Broadcast item) {
        // The field is written before the flag so the next pass reads the new item.
        this.mItem = item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Flags are copied and cleared together under the lock; a setItem arriving during the
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.Broadcast item = mItem;
        java.lang.String itemContent = null;
        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the text is set; a later setItem leaves 0x1, which is also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                }
            // The adapter leaves the view alone when the new text equals what it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemContent);
        }
    }
}
