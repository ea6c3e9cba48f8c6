/*
 * Gives typed access to the seventeen views of R.layout.fragment_test_speed. These are the
 * network, ping, result and speed texts, the dashboard and live speed views, the loading and
 * result panels, two buttons and an ad container. The layout has no binding variables, so callers
 * reach the views through these fields and set their content in code. Every inflate and bind
 * overload goes through ViewDataBinding with R.layout.fragment_test_speed, and
 * DataBinderMapperImpl builds FragmentTestSpeedBindingImpl once the root tag matches.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.SpeedDashboardView;
import com.garrilix.jxll.ui.widget.ToolNoiseboardView;
import com.garrilix.walk.R;

public abstract class FragmentTestSpeedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView bandwidthText;

  @NonNull
  public final TextView downloadResultText;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView networkNameText;

  @NonNull
  public final TextView networkTypeText;

  @NonNull
  public final TextView pingValueText;

  @NonNull
  public final ToolNoiseboardView realTimeSpeedView;

  @NonNull
  public final LinearLayout resultPanel;

  @NonNull
  public final SpeedDashboardView speedDashboard;

  @NonNull
  public final TextView speedUnitText;

  @NonNull
  public final TextView speedValueText;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView uploadResultText;

  /**
   * The views arrive in field order, which is alphabetical by name, not in layout order.
   * FragmentTestSpeedBindingImpl picks each one from its own slot.
   */
  protected FragmentTestSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView bandwidthText, TextView downloadResultText,
      TextView finishButton, FrameLayout flTranslucent, LinearLayout loadingLayout,
      TextView networkNameText, TextView networkTypeText, TextView pingValueText,
      ToolNoiseboardView realTimeSpeedView, LinearLayout resultPanel,
      SpeedDashboardView speedDashboard, TextView speedUnitText, TextView speedValueText,
      TextView startButton, TextView statusText, TextView uploadResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bandwidthText = bandwidthText;
    this.downloadResultText = downloadResultText;
    this.finishButton = finishButton;
    this.flTranslucent = flTranslucent;
    this.loadingLayout = loadingLayout;
    this.networkNameText = networkNameText;
    this.networkTypeText = networkTypeText;
    this.pingValueText = pingValueText;
    this.realTimeSpeedView = realTimeSpeedView;
    this.resultPanel = resultPanel;
    this.speedDashboard = speedDashboard;
    this.speedUnitText = speedUnitText;
    this.speedValueText = speedValueText;
    this.startButton = startButton;
    this.statusText = statusText;
    this.uploadResultText = uploadResultText;
  }

  /**
   * BaseDbFragment finds this three-argument form by reflection when a page gives no layoutId.
   */
  @NonNull
  public static FragmentTestSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view comes back unattached, and the caller adds it.
    return ViewDataBinding.<FragmentTestSpeedBinding>inflateInternal(inflater, R.layout.fragment_test_speed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, like the three-argument form called with a null
    // root.
    return ViewDataBinding.<FragmentTestSpeedBinding>inflateInternal(inflater, R.layout.fragment_test_speed, null, false, component);
  }

  public static FragmentTestSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the layout's root tag. DataBinderMapperImpl throws if the tag is missing
    // or does not match.
    return (FragmentTestSpeedBinding)bind(component, view, R.layout.fragment_test_speed);
  }
}
