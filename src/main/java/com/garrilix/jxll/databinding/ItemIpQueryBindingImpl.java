/*
 * Fills the six text views of one IP query history row from a ListItemBean. setItem stores the
 * entry and ORs in dirty bit 0x1, invalidateAll sets bit 0x2, and both then request a rebind.
 * executeBindings takes the bits and clears them under the object lock. If either bit was set, it
 * rewrites the text of all six views, because every view depends on the same entry.
 */
package com.garrilix.jxll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.jxll.BR;

public class ItemIpQueryBindingImpl extends ItemIpQueryBinding {

    /**
     * Both stay null because the layout includes no other layouts and every view is found by its
     * binding tag, not by its id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ShapeConstraintLayout mboundView0;

    public ItemIpQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 7 slots: the root at index 0 and the six text views at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemIpQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as 1 datetimeView, 2 ipView, 3 countryView, 4 provinceView, 5
        // cityView and 6 ispView. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        // Clears the tags used to find the views once they are mapped, then setRootTag gives the
        // root the binding's own tag.
        this.mboundView0.setTag(null);
        this.cityView.setTag(null);
        this.countryView.setTag(null);
        this.datetimeView.setTag(null);
        this.ipView.setTag(null);
        this.ispView.setTag(null);
        this.provinceView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass writes text
        // even before any setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as setItem and executeBindings, so a bit set while a pass is reading
        // the flags is not lost.
        synchronized(this) {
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
        // Only the item variable is accepted, and any other id returns false. A value of the wrong
        // type fails at the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.garrilix.common.bean.jxll.IPQueryHistoryBean.ListItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.jxll.IPQueryHistoryBean.ListItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first and only then schedules the rebind, so the text stays
        // stale until executeBindings runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setItem that lands after this sets
            // a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDatetime = null;
        java.lang.String itemIp = null;
        java.lang.String itemCountry = null;
        java.lang.String itemProvince = null;
        java.lang.String itemCity = null;
        java.lang.String itemIsp = null;
        java.lang.String ipLabel = null;
        java.lang.String countryLabel = null;
        java.lang.String provinceLabel = null;
        java.lang.String cityLabel = null;
        java.lang.String ispLabel = null;
        com.garrilix.common.bean.jxll.IPQueryHistoryBean.ListItemBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all six values stay null. The four prefixed labels then fall
                // back to their fixed text, the IP label starts with the word null because Java
                // string concatenation writes null that way, and the date view gets null.
                if (item != null) {
                    // read item.datetime
                    itemDatetime = item.getDatetime();
                    // read item.ip
                    itemIp = item.getIp();
                    // read item.country
                    itemCountry = item.getCountry();
                    // read item.province
                    itemProvince = item.getProvince();
                    // read item.city
                    itemCity = item.getCity();
                    // read item.isp
                    itemIsp = item.getIsp();
                }


                // read item.ip + "（IP地址）"
                ipLabel = itemIp + "\uff08IP\u5730\u5740\uff09";
                // TextUtils.isEmpty treats null and an empty string alike, so both give the prefix
                // plus the fallback text. A country of Japan gives the prefix plus Japan.
                countryLabel = "\u56fd\u5bb6/\u5730\u533a\uff1a" + ((android.text.TextUtils.isEmpty(itemCountry)) ? "\u672a\u77e5" : itemCountry);
                provinceLabel = "\u7701\u4efd\uff1a" + ((android.text.TextUtils.isEmpty(itemProvince)) ? "\u672a\u77e5" : itemProvince);
                cityLabel = "\u57ce\u5e02\uff1a" + ((android.text.TextUtils.isEmpty(itemCity)) ? "\u672a\u77e5" : itemCity);
                ispLabel = "\u8fd0\u8425\u5546\uff1a" + ((android.text.TextUtils.isEmpty(itemIsp)) ? "\u672a\u77e5" : itemIsp);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityView, cityLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryView, countryLabel);
            // The datetime is shown raw, with no prefix and no fallback.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datetimeView, itemDatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ipView, ipLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ispView, ispLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.provinceView, provinceLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
