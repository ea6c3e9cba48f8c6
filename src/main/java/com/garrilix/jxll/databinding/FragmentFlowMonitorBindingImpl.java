/*
 * Fills four text views of the flow monitor screen from four MutableLiveData<String> on the view
 * model, each formatted through a string resource and parsed as HTML. Each LiveData holds an
 * observable slot: 0 today, 1 total, 2 month, 3 last used. When one changes, onFieldChange sets
 * that slot's dirty bit, and executeBindings rereads only the branches whose mask contains it.
 * Setting the view model sets 0x10 and invalidateAll sets 0x20; both bits are in every mask, so
 * either one refreshes all four texts and re-registers all four LiveData.
 */
package com.garrilix.jxll.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.jxll.BR;
import com.garrilix.jxll.R;
import com.garrilix.jxll.viewmodel.FlowMonitorViewModel;

public class FragmentFlowMonitorBindingImpl extends FragmentFlowMonitorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Eleven views are found by id at slots 5 to 15. Slots 0 to 4 are the root and the four bound
   * text views, found by tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sv_bg, 5);
    sViewsWithIds.put(R.id.iv_bg_shadow, 6);
    sViewsWithIds.put(R.id.fl_status_bar, 7);
    sViewsWithIds.put(R.id.iv_circle, 8);
    sViewsWithIds.put(R.id.waveView, 9);
    sViewsWithIds.put(R.id.rv_list, 10);
    sViewsWithIds.put(R.id.barrier_list_bottom, 11);
    sViewsWithIds.put(R.id.v_line_list_bottom, 12);
    sViewsWithIds.put(R.id.tv_seven_days_flow_title, 13);
    sViewsWithIds.put(R.id.tv_flow_unit, 14);
    sViewsWithIds.put(R.id.fufv_flow, 15);
  }

  // views
  @NonNull
  private final NestedScrollView mboundView0;
  /**
   * Replaced by 0x20 in the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentFlowMonitorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The layout maps 16 views, so the array has slots 0 to 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentFlowMonitorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 4 matches the four LiveData slots handled in onFieldChange.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.Barrier) bindings[11]
        , (android.widget.FrameLayout) bindings[7]
        , (com.garrilix.jxll.ui.widget.FlowUseFoldView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.hjq.shape.view.ShapeView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.view.View) bindings[12]
        , (com.yangp.ypwaveview.YPWaveView) bindings[9]
        );
    this.monthlyDistanceText.setTag(null);
    this.monthlyFlowAmountText.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.rentFlowText.setTag(null);
    this.todayUseFlowText.setTag(null);
    // Associates the root with this binding so the framework can find it from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 alone lies in all four masks, so the next pass rebinds every text.
        mDirtyFlags = 0x20L;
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
    // Only BR.vm is accepted, and it routes to setViewModel. Any other id returns false.
    if (BR.vm == variableId) {
      setViewModel((com.garrilix.jxll.viewmodel.FlowMonitorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FlowMonitorViewModel viewModel) {
    // Bit 0x10 is in every mask. A new view model therefore rebinds all four texts, and
    // updateLiveDataRegistration moves each slot's observer to the new model's LiveData.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration. Slots 0, 1, 2 and 3 map to
    // bits 0x1, 0x2, 0x4 and 0x8.
    switch (localFieldId) {
      case 0 :
        return onChangeTodayUseFlow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeMonthlyDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeMonthlyFlowAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeRentFlow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTodayUseFlow(MutableLiveData<String> ViewModelTodayFlowText, int fieldId) {
    // Only BR._all counts as a change. Returning true tells the framework to schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeMonthlyDistance(MutableLiveData<String> ViewModelTotalFlowText,
      int fieldId) {
    // Slot 1 (total text) maps to bit 0x2, which feeds the monthly distance text.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeMonthlyFlowAmount(MutableLiveData<String> ViewModelMonthFlowText,
      int fieldId) {
    // Slot 2 (month text) maps to bit 0x4, which feeds the monthly flow amount text.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeRentFlow(MutableLiveData<String> ViewModelLastUsedFlowText, int fieldId) {
    // Slot 3 (last used text) maps to bit 0x8, which feeds the rent flow text.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a LiveData change arriving during this
    // pass sets a fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String javaLangStringStringJavaLangStringMonthDistance = null;
    com.garrilix.jxll.viewmodel.FlowMonitorViewModel viewModel = this.viewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalFlowText = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMonthFlowText = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastUsedFlowText = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTodayFlowText = null;
    java.lang.String viewModelTotalFlowTextGetValue = null;
    java.lang.String javaLangStringStringJavaLangStringTodayAmount = null;
    java.lang.String viewModelMonthFlowTextGetValue = null;
    java.lang.String javaLangStringStringJavaLangStringMonthAmount = null;
    java.lang.String viewModelLastUsedFlowTextGetValue = null;
    java.lang.String javaLangStringStringJavaLangStringRentedAmount = null;
    java.lang.String viewModelTodayFlowTextGetValue = null;

    // Mask 0x3f covers all six bits, so any pending change enters here.
    if ((dirtyFlags & 0x3fL) != 0) {


        // Mask 0x32 is the total-text bit 0x2 plus 0x10 and 0x20. For example, a change only to
        // the month text (0x4) skips this branch.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTotalFlowText()
                    viewModelTotalFlowText = viewModel.getTotalFlowText();
                }
                // Runs even when the LiveData is null; registering null drops any earlier observer
                // in slot 1.
                updateLiveDataRegistration(1, viewModelTotalFlowText);


                // With a null view model or LiveData, the value stays null and is still passed to
                // getString as the format argument.
                if (viewModelTotalFlowText != null) {
                    // read viewModel.getTotalFlowText().getValue()
                    viewModelTotalFlowTextGetValue = viewModelTotalFlowText.getValue();
                }


                // read @string/monthly_distance
                javaLangStringStringJavaLangStringMonthDistance = monthlyDistanceText.getResources().getString(R.string.monthly_distance, viewModelTotalFlowTextGetValue);
        }
        // Mask 0x34 is the month-text bit 0x4 plus 0x10 and 0x20.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMonthFlowText()
                    viewModelMonthFlowText = viewModel.getMonthFlowText();
                }
                // Slot 2 must match the case 2 dispatch in onFieldChange.
                updateLiveDataRegistration(2, viewModelMonthFlowText);


                if (viewModelMonthFlowText != null) {
                    // read viewModel.getMonthFlowText().getValue()
                    viewModelMonthFlowTextGetValue = viewModelMonthFlowText.getValue();
                }


                // read @string/monthly_flow_amount_text
                javaLangStringStringJavaLangStringMonthAmount = monthlyFlowAmountText.getResources().getString(R.string.monthly_flow_amount_text, viewModelMonthFlowTextGetValue);
        }
        // Mask 0x38 is the last-used bit 0x8 plus 0x10 and 0x20.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLastUsedFlowText()
                    viewModelLastUsedFlowText = viewModel.getLastUsedFlowText();
                }
                // Slot 3 must match the case 3 dispatch in onFieldChange.
                updateLiveDataRegistration(3, viewModelLastUsedFlowText);


                if (viewModelLastUsedFlowText != null) {
                    // read viewModel.getLastUsedFlowText().getValue()
                    viewModelLastUsedFlowTextGetValue = viewModelLastUsedFlowText.getValue();
                }


                // read @string/rent_flow_text
                javaLangStringStringJavaLangStringRentedAmount = rentFlowText.getResources().getString(R.string.rent_flow_text, viewModelLastUsedFlowTextGetValue);
        }
        // Mask 0x31 is the today bit 0x1 plus 0x10 and 0x20.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTodayFlowText()
                    viewModelTodayFlowText = viewModel.getTodayFlowText();
                }
                // Slot 0 must match the case 0 dispatch in onFieldChange.
                updateLiveDataRegistration(0, viewModelTodayFlowText);


                if (viewModelTodayFlowText != null) {
                    // read viewModel.getTodayFlowText().getValue()
                    viewModelTodayFlowTextGetValue = viewModelTodayFlowText.getValue();
                }


                // read @string/today_use_flow_text
                javaLangStringStringJavaLangStringTodayAmount = todayUseFlowText.getResources().getString(R.string.today_use_flow_text, viewModelTodayFlowTextGetValue);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x32L) != 0) {

        // Each setText block uses the same mask as the branch that built its string, so the string
        // passed to Html.fromHtml was always computed in this pass. Flag 0 is
        // FROM_HTML_MODE_LEGACY.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyDistanceText, Html.fromHtml(javaLangStringStringJavaLangStringMonthDistance, 0));
    }
    if ((dirtyFlags & 0x34L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyFlowAmountText, Html.fromHtml(javaLangStringStringJavaLangStringMonthAmount, 0));
    }
    if ((dirtyFlags & 0x38L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rentFlowText, Html.fromHtml(javaLangStringStringJavaLangStringRentedAmount, 0));
    }
    if ((dirtyFlags & 0x31L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayUseFlowText, Html.fromHtml(javaLangStringStringJavaLangStringTodayAmount, 0));
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.todayFlowText
      flag 1 (0x2L): viewModel.totalFlowText
      flag 2 (0x4L): viewModel.monthFlowText
      flag 3 (0x8L): viewModel.lastUsedFlowText
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
}
