/*
 * Declares the binding type for the fragment_flow_monitor layout. It exposes eight views as public
 * final fields and holds the FlowMonitorViewModel, which a concrete subclass binds through
 * setViewModel. The static inflate and bind helpers all reach ViewDataBinding.inflateInternal or
 * bind with this layout's id, using DataBindingUtil's default component when none is passed.
 */
package com.garrilix.jxll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeView;
import com.garrilix.jxll.R;
import com.garrilix.jxll.ui.widget.FlowUseFoldView;
import com.garrilix.jxll.viewmodel.FlowMonitorViewModel;
import com.yangp.ypwaveview.YPWaveView;

public abstract class FragmentFlowMonitorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final FlowUseFoldView flowFoldView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView monthlyDistanceText;

  @NonNull
  public final AppCompatTextView monthlyFlowAmountText;

  @NonNull
  public final AppCompatTextView rentFlowText;

  @NonNull
  public final AppCompatTextView todayUseFlowText;

  @NonNull
  public final YPWaveView waveView;

  @Bindable
  protected FlowMonitorViewModel viewModel;

  /**
   * Parameter order must match the casts in the subclass constructor, which passes views by
   * bindings-array index in exactly this order. Several arguments are accepted but not kept as
   * fields.
   */
  protected FragmentFlowMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierListBottom, FrameLayout statusBarLayout, FlowUseFoldView flowFoldView,
      AppCompatImageView ivBgShadow, AppCompatImageView ivCircle, RecyclerView rvList,
      ShapeView svBg, AppCompatTextView tvFlowUnit, AppCompatTextView monthlyDistanceText,
      AppCompatTextView monthlyFlowAmountText, AppCompatTextView rentFlowText,
      AppCompatTextView tvSevenDaysFlowTitle, AppCompatTextView todayUseFlowText, View vLineListBottom,
      YPWaveView waveView) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = statusBarLayout;
    this.flowFoldView = flowFoldView;
    this.rvList = rvList;
    this.monthlyDistanceText = monthlyDistanceText;
    this.monthlyFlowAmountText = monthlyFlowAmountText;
    this.rentFlowText = rentFlowText;
    this.todayUseFlowText = todayUseFlowText;
    this.waveView = waveView;
  }

  public static FragmentFlowMonitorBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which may be null if none was set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFlowMonitorBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentFlowMonitorBinding>inflateInternal(inflater, R.layout.fragment_flow_monitor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFlowMonitorBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no layout params from a parent.
    return ViewDataBinding.<FragmentFlowMonitorBinding>inflateInternal(inflater, R.layout.fragment_flow_monitor, null, false, component);
  }

  @NonNull
  public static FragmentFlowMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFlowMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlowMonitorBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_flow_monitor.
    return (FragmentFlowMonitorBinding)bind(component, view, R.layout.fragment_flow_monitor);
  }

  /**
   * Implemented by the generated subclass, which also marks its view model dirty bit and requests
   * a rebind.
   */
  public abstract void setViewModel(@Nullable FlowMonitorViewModel viewModel);

  @Nullable
  public FlowMonitorViewModel getViewModel() {
    // Returns null until a view model has been set.
    return viewModel;
  }
}
