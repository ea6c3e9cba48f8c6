/*
 * Fills a flow-monitor row from its item. setItem stores the item, sets flag 0x1 and schedules a
 * rebind, and executeBindings then writes the name and description and loads the icon url with
 * Glide. Views are located through their binding tags rather than ids, and flag 0x2 from
 * invalidateAll forces the same full write.
 */
package com.garrilix.jxll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.jxll.BR;

public class ItemFlowMonitorBindingImpl extends ItemFlowMonitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map: the three views carry binding expressions, so mapBindings finds them
        // by their tags, and four slots include the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ShapeConstraintLayout mboundView0;

    public ItemFlowMonitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFlowMonitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order ivIcon, tvDesc, tvName, so slot 3 comes before
        // slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        // The tags used for mapping are cleared on the root and on the three bound views.
        this.mboundView0.setTag(null);
        this.ivIcon.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag; executeBindings tests 0x3, so either flag
                // triggers the same full write.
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
        // Only BR.item is accepted; a value of another type throws ClassCastException, and any
        // other id returns false.
        if (BR.item == variableId) {
            setItem((com.garrilix.common.bean.jxll.FlowMonitorListBean.ListItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.jxll.FlowMonitorListBean.ListItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding first; the rebind is then
        // scheduled, not run at once.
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
        // Flags are copied and cleared under the lock, so a setItem that races a pass leaves its
        // flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemDesc = null;
        java.lang.String itemIconUrl = null;
        com.garrilix.common.bean.jxll.FlowMonitorListBean.ListItemBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three values null, so both texts are cleared.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.icon_url
                    itemIconUrl = item.getIcon_url();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            // an empty url keeps the layout's own icon
            if (!android.text.TextUtils.isEmpty(itemIconUrl)) {
                Glide.with(this.ivIcon).load(itemIconUrl).into(this.ivIcon);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
