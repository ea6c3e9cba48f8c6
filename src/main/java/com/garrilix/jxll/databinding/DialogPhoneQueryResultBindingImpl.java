/*
 * Binds the phone lookup result dialog by turning the result bean's province, city, company, area
 * code and zip into labelled strings and routing the image view's click to the dismiss controller.
 * An empty value is replaced by a fixed fallback literal. Each setter records a dirty bit and
 * calls requestRebind. The framework later runs executeBindings, which takes and clears the bits
 * under the object lock and rewrites only the views those bits cover. Neither variable is
 * observable, so onFieldChange never marks anything dirty.
 */
package com.garrilix.jxll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.jxll.BR;
import com.garrilix.jxll.R;

import unnamed.BindingClickListener;

public class DialogPhoneQueryResultBindingImpl extends DialogPhoneQueryResultBinding implements BindingClickListener.ClickCallback {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_title is the only view here located by id rather than by binding tag. It lands in slot 6
     * of the bindings array and becomes the fourth text view argument to the super constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    /**
     * This image view is the dialog's only clickable view. It gets mCallback1 on the first bind.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Created once in the constructor with this binding as its ClickCallback and source id 1. It
     * is installed only when bit 0x4 is set, because the object never changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4. Bit
     * 0x1 is the controller, 0x2 the bean and 0x4 a full rebind. Bits 0x8 to 0x400 exist only in
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogPhoneQueryResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 7 bound views, so the array has slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPhoneQueryResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observable slots.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the binding tags that mapBindings read to find these views.
        this.detailTextView.setTag(null);
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.errorTextView.setTag(null);
        this.phoneTextView.setTag(null);
        this.typeTextView.setTag(null);
        // Associates the root with this binding so the framework can look the binding up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Runs last, after every view field and the click listener exist, so the first pass can
        // bind all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 rather than OR-ing it in. Bit 0x4 falls inside the 0x6 mask and
                // the 0x4 test, so the next executeBindings sets all four texts and the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; it does not run it here.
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
        // Returns true only for the controller or bean ids. The cast is unchecked, so a value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((com.garrilix.jxll.ui.dialog.PhoneQueryResultDialog.DismissHandler) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.garrilix.common.bean.jxll.QueryPhoneResultBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(@Nullable com.garrilix.jxll.ui.dialog.PhoneQueryResultDialog.DismissHandler Controller) {
        // Bit 0x1 appears in no mask in executeBindings, so setting the controller changes no
        // view. The click handler reads this.controller at click time instead.
        this.controller = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.garrilix.common.bean.jxll.QueryPhoneResultBean Bean) {
        // Bit 0x2 lies inside the 0x6 mask, so a new bean recomputes and sets all four texts.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields whose changes need to mark bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bbeanCompany = null;
        java.lang.String beanAreacode = null;
        boolean androidUtilTextUtilsIsEmptyBbeanZip = false;
        com.garrilix.common.bean.jxll.QueryPhoneResultBean bean = this.bean;
        java.lang.String beanProvince = null;
        boolean androidUtilTextUtilsIsEmptyBbeanProvince = false;
        boolean androidUtilTextUtilsIsEmptyBbeanCompany = false;
        boolean androidUtilTextUtilsIsEmptyBbeanAreacode = false;
        java.lang.String bbeanZip = null;
        java.lang.String bbeanCity = null;
        java.lang.String javaLangStringBbeanAreacode = null;
        java.lang.String javaLangStringBbeanCompanyJavaLangStringWeizhi = null;
        java.lang.String javaLangStringBbeanZipJavaLangStringWeizhi = null;

        // Mask 0x6 matches either a bean change (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean, all four strings stay null. TextUtils.isEmpty(null) is true,
                // so every label then shows the fallback literal.
                if (bean != null) {
                    // read bean.province
                    beanProvince = bean.getProvince();
                    // read bean.company
                    bbeanCompany = bean.getCompany();
                    // read bean.areacode
                    beanAreacode = bean.getAreacode();
                    // read bean.zip
                    bbeanZip = bean.getZip();
                }


                // read android.text.TextUtils.isEmpty(bean.province)
                androidUtilTextUtilsIsEmptyBbeanProvince = android.text.TextUtils.isEmpty(beanProvince);
                // read android.text.TextUtils.isEmpty(bean.company)
                androidUtilTextUtilsIsEmptyBbeanCompany = android.text.TextUtils.isEmpty(bbeanCompany);
                // read android.text.TextUtils.isEmpty(bean.areacode)
                androidUtilTextUtilsIsEmptyBbeanAreacode = android.text.TextUtils.isEmpty(beanAreacode);
                // read android.text.TextUtils.isEmpty(bean.zip)
                androidUtilTextUtilsIsEmptyBbeanZip = android.text.TextUtils.isEmpty(bbeanZip);
            // Each test records the chosen ternary branch in a local bit: province empty or not is
            // 0x80 or 0x100, company 0x20 or 0x40, area code 0x8 or 0x10, zip 0x200 or 0x400. Of
            // these, only 0x100 is read afterwards.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidUtilTextUtilsIsEmptyBbeanProvince) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidUtilTextUtilsIsEmptyBbeanCompany) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidUtilTextUtilsIsEmptyBbeanAreacode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidUtilTextUtilsIsEmptyBbeanZip) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read android.text.TextUtils.isEmpty(bean.company) ? "未知" : bean.company
                javaLangStringBbeanCompanyJavaLangStringWeizhi = ((androidUtilTextUtilsIsEmptyBbeanCompany) ? ("未知") : (bbeanCompany));
                // read android.text.TextUtils.isEmpty(bean.areacode) ? "未知" : bean.areacode
                javaLangStringBbeanAreacode = ((androidUtilTextUtilsIsEmptyBbeanAreacode) ? ("未知") : (beanAreacode));
                // read android.text.TextUtils.isEmpty(bean.zip) ? "未知" : bean.zip
                javaLangStringBbeanZipJavaLangStringWeizhi = ((androidUtilTextUtilsIsEmptyBbeanZip) ? ("未知") : (bbeanZip));
        }
        // batch finished

        java.lang.String beanProvinceJavaLangString = null;
        java.lang.String beanProvinceJavaLangStringBbeanCity = null;
        java.lang.String androidUtilTextUtilsIsEmptyBbeanProvinceBbeanProvinceCbeanCity = null;
        java.lang.String javaLangStringAreaJavaLangStringBbeanAreacode = null;
        java.lang.String javaLangStringCompanyJavaLangStringBbeanCompany = null;
        java.lang.String javaLangStringZipJavaLangStringBbeanZip = null;
        java.lang.String javaLangStringPlaceJavaLangStringBeanProvince = null;

        // Prefixes each value with its fixed label. For example, an area code of "0571" gives the
        // area label followed by 0571, while an empty one gives the label followed by the fallback
        // literal.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ("区号：") + (android.text.TextUtils.isEmpty(bean.areacode) ? "未知" : bean.areacode)
                javaLangStringAreaJavaLangStringBbeanAreacode = ("区号：") + (javaLangStringBbeanAreacode);
                // read ("运营商：") + (android.text.TextUtils.isEmpty(bean.company) ? "未知" : bean.company)
                javaLangStringCompanyJavaLangStringBbeanCompany = ("运营商：") + (javaLangStringBbeanCompanyJavaLangStringWeizhi);
                // read ("邮编：") + (android.text.TextUtils.isEmpty(bean.zip) ? "未知" : bean.zip)
                javaLangStringZipJavaLangStringBbeanZip = ("邮编：") + (javaLangStringBbeanZipJavaLangStringWeizhi);
        }
        // Bit 0x100 is set in this pass only when the province is non-empty, so the city is read
        // and joined only then. A province "P" with a null city concatenates to "P null", because
        // Java string concatenation writes null as that text.
        if ((dirtyFlags & 0x100L) != 0) {



                if (bean != null) {
                    // read bean.city
                    bbeanCity = bean.getCity();
                }
                // read (bean.province) + (" ")
                beanProvinceJavaLangString = (beanProvince) + (" ");
                // read ((bean.province) + (" ")) + (bean.city)
                beanProvinceJavaLangStringBbeanCity = (beanProvinceJavaLangString) + (bbeanCity);
        }
        // Chooses the fallback when the province is empty; otherwise it uses the "province city"
        // text built above, then prefixes the place label.
        if ((dirtyFlags & 0x6L) != 0) {
            // read (android.text.TextUtils.isEmpty(bean.province)) ? ("未知") : (((bean.province) + (" ")) + (bean.city))
            androidUtilTextUtilsIsEmptyBbeanProvinceBbeanProvinceCbeanCity = ((androidUtilTextUtilsIsEmptyBbeanProvince) ? ("未知") : (beanProvinceJavaLangStringBbeanCity));
            // read ("归属地：") + ((android.text.TextUtils.isEmpty(bean.province)) ? ("未知") : (((bean.province) + (" ")) + (bean.city)))
            javaLangStringPlaceJavaLangStringBeanProvince = ("归属地：") + (androidUtilTextUtilsIsEmptyBbeanProvinceBbeanProvinceCbeanCity);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full rebind (0x4), so a later setBean or setController does not
            // reinstall the unchanged listener.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The texts are assigned as follows: detailTextView gets the area code, errorTextView
            // the place, phoneTextView the company, typeTextView the zip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTextView, javaLangStringAreaJavaLangStringBbeanAreacode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextView, javaLangStringPlaceJavaLangStringBeanProvince);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTextView, javaLangStringCompanyJavaLangStringBbeanCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeTextView, javaLangStringZipJavaLangStringBbeanZip);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        com.garrilix.jxll.ui.dialog.PhoneQueryResultDialog.DismissHandler controller = this.controller;



        // A null controller makes the click do nothing.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {




            // The controller is read at click time, so setController takes effect without a
            // rebind.
            controller.dismissDialog();
        }
    }
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
