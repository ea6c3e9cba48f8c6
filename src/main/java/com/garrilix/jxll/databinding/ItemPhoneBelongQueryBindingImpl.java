/*
 * Concrete binding for the phone-location history row: it finds the layout's seven views once,
 * then turns the bound item into display text whenever a rebind runs. setItem and invalidateAll
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits, reads the item's fields, substitutes '未知' for an empty area code, zip,
 * carrier or province, and writes all six text views in one pass. onFieldChange always returns
 * false and no local fields are registered, so edits inside the item reach the screen only through
 * another setItem call.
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

public class ItemPhoneBelongQueryBindingImpl extends ItemPhoneBelongQueryBinding {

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
    private final ShapeConstraintLayout rootLayout;

    // it will inflate a single layout file taking into consideration the configuration
    public ItemPhoneBelongQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a seven-slot array: slot 0 is the root layout
        // and slots 1 to 6 are the text views, found from their layout tags because both static
        // lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPhoneBelongQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order feeds the parent constructor's parameter order: areaCodeView from slot 5,
        // locationView 3, datetimeView 1, ispView 4, phoneView 2, zipView 6. The zero local-field
        // count matches onFieldChange never being used.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        // Once mapping is done the lookup tags are cleared, leaving each view's tag free.
        this.rootLayout.setTag(null);
        this.areaCodeView.setTag(null);
        this.locationView.setTag(null);
        this.datetimeView.setTag(null);
        this.ispView.setTag(null);
        this.phoneView.setTag(null);
        this.zipView.setTag(null);
        // setRootTag stores this binding on the root so it can be recovered from the view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the initial all-ones value, so after construction
                // only the invalidate bit 0x2 is pending; executeBindings treats it like an item
                // change through the 0x3 mask.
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
        // BR.resource is the only id this binding accepts; any other id returns false so the
        // caller knows the variable was not set.
        if (BR.resource == variableId) {
            setItem((com.garrilix.common.bean.jxll.PhoneBelongQueryHistoryBean.ListItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.jxll.PhoneBelongQueryHistoryBean.ListItemBean Item) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending invalidate bit if one is already waiting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means bits set by a setItem during this
        // pass stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneText = null;
        java.lang.String zip = null;
        java.lang.String carrierText = null;
        boolean isareacodeEmptyJavaLangStringEmpty = false;
        boolean isprovinceEmptyJavaLangStringEmpty = false;
        java.lang.String provinceCity = null;
        java.lang.String phone = null;
        boolean iszipEmptyJavaLangStringEmpty = false;
        boolean iscarrierEmptyJavaLangStringEmpty = false;
        com.garrilix.common.bean.jxll.PhoneBelongQueryHistoryBean.ListItemBean item = mItem;
        java.lang.String city = null;
        java.lang.String datetime = null;
        java.lang.String areacode = null;
        java.lang.String carrier = null;
        java.lang.String province = null;
        java.lang.String areacodeOrUnknown = null;
        java.lang.String zipOrUnknown = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every field stays null, so each empty check below is true: the
                // labelled views all show '未知' and datetimeView gets null text.
                if (item != null) {
                    // read item.areacode
                    areacode = item.getAreacode();
                    // read item.phone
                    phone = item.getPhone();
                    // read item.datetime
                    datetime = item.getDatetime();
                    // read item.isp
                    carrier = item.getIsp();
                    // read item.zip
                    zip = item.getZip();
                    // read item.province
                    province = item.getProvince();
                }


                // read TextUtils.isEmpty(item.areacode)
                isareacodeEmptyJavaLangStringEmpty = android.text.TextUtils.isEmpty(areacode);
                // read item.phone + "（手机号）"
                phoneText = phone + "（手机号）";
                // read TextUtils.isEmpty(item.isp)
                iscarrierEmptyJavaLangStringEmpty = android.text.TextUtils.isEmpty(carrier);
                // read TextUtils.isEmpty(item.zip)
                iszipEmptyJavaLangStringEmpty = android.text.TextUtils.isEmpty(zip);
                // read TextUtils.isEmpty(item.province)
                isprovinceEmptyJavaLangStringEmpty = android.text.TextUtils.isEmpty(province);
            // The branch bits 0x4 to 0x200 live only in this local copy; of them only 0x200,
            // province not empty, is read below.
            if ((dirtyFlags & 0x3L) != 0) {
                if(isareacodeEmptyJavaLangStringEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(iscarrierEmptyJavaLangStringEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(iszipEmptyJavaLangStringEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(isprovinceEmptyJavaLangStringEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // City is read and joined only when province is non-empty; e.g. province 'A' and city 'B'
        // give 'A B'. With an empty province provinceCity stays null and the placeholder is used
        // instead.
        if ((dirtyFlags & 0x200L) != 0) {

                if (item != null) {
                    // read item.city
                    city = item.getCity();
                }
                // read (province + " ") + city
                provinceCity = (province + " ") + city;
        }
        // areacode and zip are reused to hold their final labelled strings; e.g. an empty zip
        // becomes '邮编：' followed by '未知', and a carrier 'X' becomes '运营商：X'.
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(item.areacode)? "未知" : areacode
            areacodeOrUnknown = ((isareacodeEmptyJavaLangStringEmpty) ? ("未知") : (areacode));
            // read TextUtils.isEmpty(item.zip)? "未知" : zip
            zipOrUnknown = ((iszipEmptyJavaLangStringEmpty) ? ("未知") : (zip));
            // read "运营商：" + (TextUtils.isEmpty(item.isp)? "未知" : carrier)
            carrierText = "运营商：" + ((iscarrierEmptyJavaLangStringEmpty) ? ("未知") : (carrier));
            // read "区号：" + areacodeOrUnknown
            areacode = "区号：" + areacodeOrUnknown;
            // read "邮编：" + zipOrUnknown
            zip = "邮编：" + zipOrUnknown;
            // read "归属地：" + provinceCity
            provinceCity = "归属地：" + ((isprovinceEmptyJavaLangStringEmpty) ? ("未知") : (provinceCity));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All six views are written together whenever the item changed or an invalidate ran;
            // no view has its own dirty check.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaCodeView, areacode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, provinceCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datetimeView, datetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ispView, carrierText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, phoneText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipView, zip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(item.isp)
        flag 3 (0x8L): !TextUtils.isEmpty(item.isp)
        flag 4 (0x10L): TextUtils.isEmpty(item.areacode)
        flag 5 (0x20L): !TextUtils.isEmpty(item.areacode)
        flag 6 (0x40L): TextUtils.isEmpty(item.zip)
        flag 7 (0x80L): !TextUtils.isEmpty(item.zip)
        flag 8 (0x100L): TextUtils.isEmpty(item.province)
        flag 9 (0x200L): !TextUtils.isEmpty(item.province)
    flag mapping end*/
}
