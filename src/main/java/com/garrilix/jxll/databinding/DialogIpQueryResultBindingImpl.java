/*
 * Generated binding that fills four text views from a QueryIPResultBean and forwards clicks on one
 * image view to a dismiss handler. Each setter stores a variable, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views the bits cover. Clicks arrive through a BindingClickListener created with id 1,
 * which calls _internalCallbackOnClick, where the current controller is read. Every read and write
 * of mDirtyFlags happens inside synchronized(this).
 */
package com.garrilix.jxll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxll.BR;
import com.garrilix.jxll.R;

import unnamed.BindingClickListener;

public class DialogIpQueryResultBindingImpl extends DialogIpQueryResultBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The bits mean 0x1 controller changed, 0x2 bean changed, and 0x4 full refresh from
     * invalidateAll. Starting at -1L keeps hasPendingBindings true until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // tv_title has an id but no binding expression, yet it still gets slot 6 in the bindings
        // array and is passed on as the title view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
    }

    public DialogIpQueryResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 is the root, 1 the clickable image, 2 to 5 the four texts and 6 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogIpQueryResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 4 is city, 2 country, 5 isp and 3 province,
        // matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        // Each bound view's layout tag is cleared once it is mapped; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.cityText.setTag(null);
        this.countryText.setTag(null);
        this.ispText.setTag(null);
        this.provinceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs: 0x4 alone makes executeBindings redo both the
                // click listener and the texts, since the text mask 0x6 includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left means a rebind was requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from BR; an id this layout does not declare returns false and leaves the state
        // unchanged.
        if (BR.controller == variableId) {
            setController((com.garrilix.jxll.ui.dialog.IPQueryResultDialog.DismissHandler) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.garrilix.common.bean.jxll.QueryIPResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.garrilix.jxll.ui.dialog.IPQueryResultDialog.DismissHandler Controller) {
        this.controller = Controller;
        synchronized(this) {
            // Bit 0x1 drives no view update in executeBindings, because the controller is only
            // read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.garrilix.common.bean.jxll.QueryIPResultBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            // 0x2 falls under the 0x6 mask, so the next executeBindings rewrites all four texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observable fields are registered, so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during the update sets fresh bits
        // for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCity = null;
        java.lang.String beanCountry = null;
        java.lang.String beanIsp = null;
        java.lang.String beanProvince = null;
        boolean beanProvinceEmpty = false;
        boolean beanCityEmpty = false;
        boolean beanCountryEmpty = false;
        com.garrilix.common.bean.jxll.QueryIPResultBean bean = this.bean;
        java.lang.String provinceLabel = null;
        java.lang.String cityLabel = null;
        java.lang.String countryLabel = null;
        java.lang.String ispLabel = null;
        boolean beanIspEmpty = false;

        // Texts are recomputed when the bean changed (0x2) or on a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean all four values stay null, so each label falls back to the
                // placeholder below.
                if (bean != null) {
                    // read bean.city
                    beanCity = bean.getCity();
                    // read bean.country
                    beanCountry = bean.getCountry();
                    // read bean.isp
                    beanIsp = bean.getIsp();
                    // read bean.province
                    beanProvince = bean.getProvince();
                }


                // read TextUtils.isEmpty(bean.province)
                beanProvinceEmpty = android.text.TextUtils.isEmpty(beanProvince);
                // read TextUtils.isEmpty(bean.city)
                beanCityEmpty = android.text.TextUtils.isEmpty(beanCity);
                // read TextUtils.isEmpty(bean.country)
                beanCountryEmpty = android.text.TextUtils.isEmpty(beanCountry);
                // read TextUtils.isEmpty(bean.isp)
                beanIspEmpty = android.text.TextUtils.isEmpty(beanIsp);
            // These branch bits go only into the local copy; the view updates below test that copy
            // only against 0x4 and 0x6.
            if((dirtyFlags & 0x6L) != 0) {
                if(beanProvinceEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanCityEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanCountryEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanIspEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // an empty field is shown as "\u672a\u77e5" after its label
                provinceLabel = "\u7701\u4efd\uff1a" + ((beanProvinceEmpty) ? "\u672a\u77e5" : beanProvince);
                // TextUtils.isEmpty treats null and "" alike: a city of "" gives the city prefix
                // plus the placeholder, and a city of "X" gives the prefix plus "X".
                cityLabel = "\u57ce\u5e02\uff1a" + ((beanCityEmpty) ? "\u672a\u77e5" : beanCity);
                countryLabel = "\u56fd\u5bb6/\u5730\u533a\uff1a" + ((beanCountryEmpty) ? "\u672a\u77e5" : beanCountry);
                ispLabel = "\u8fd0\u8425\u5546\uff1a" + ((beanIspEmpty) ? "\u672a\u77e5" : beanIsp);
        }
        // Needed only on a full refresh, since mCallback1 never changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        // TextViewBindingAdapter.setText skips the update when the content is unchanged, so an
        // identical label does not reset the view.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, cityLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryText, countryLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ispText, ispLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.provinceText, provinceLabel);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        com.garrilix.jxll.ui.dialog.IPQueryResultDialog.DismissHandler controller = this.controller;


        // A click with no controller set does nothing; sourceId is not checked because this
        // binding creates only one callback.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {



            controller.dismissDialog();
        }
    }
}
