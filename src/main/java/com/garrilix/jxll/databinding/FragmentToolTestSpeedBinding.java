package com.garrilix.jxll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.SpeedDashboardView;
import com.garrilix.jxll.ui.widget.ToolNoiseboardView;

/**
 * Declares no bindable variables or setters, so it only offers direct references to views in
 * fragment_tool_test_speed.
 */
public abstract class FragmentToolTestSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SpeedDashboardView speedDashboard;

  @NonNull
  public final TextView pingText;

  @NonNull
  public final TextView jitterText;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final ToolNoiseboardView noiseBoard;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final ShapeTextView startButton;

  @NonNull
  public final ShapeTextView stopButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final TextView caption;

  /**
   * glMid, tvJitterValue and tvDownloadValue are accepted but not stored. Parameter order must
   * match the subclass's casts.
   */
  protected FragmentToolTestSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusImage, TextView speedText, Space glMid, TextView unitText, TextView valueText,
      FrameLayout flTranslucent, TextView statusText, SpeedDashboardView speedDashboard, TextView pingText,
      TextView tvJitterValue, TextView jitterText, ConstraintLayout resultLayout,
      ToolNoiseboardView noiseBoard, TextView downloadText, TextView uploadText,
      ShapeTextView startButton, ShapeTextView stopButton, TextView hintText,
      ConstraintLayout footerLayout, TextView tvDownloadValue, TextView unitLabel,
      TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.speedText = speedText;
    this.unitText = unitText;
    this.valueText = valueText;
    this.flTranslucent = flTranslucent;
    this.statusText = statusText;
    this.speedDashboard = speedDashboard;
    this.pingText = pingText;
    this.jitterText = jitterText;
    this.resultLayout = resultLayout;
    this.noiseBoard = noiseBoard;
    this.downloadText = downloadText;
    this.uploadText = uploadText;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.hintText = hintText;
    this.footerLayout = footerLayout;
    this.unitLabel = unitLabel;
    this.caption = caption;
  }

  /**
   * This method receives a view and sets it as the owner view of the Binding.  The view must
   * have an associated layout that was already used to create an instance of this Binding.
   * @param rootView The view corresponding to the root tag of the inflated layout associated with this Binding.
   * @return bound binding
   */
  public static FragmentToolTestSpeedBinding bind(@NonNull View rootView) {
    // Uses the default component. The view must come from fragment_tool_test_speed, or bind fails.
    return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolTestSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup hostView, boolean attach) {
    // Delegates to the component variant with the default component.
    return inflateWithComponent(inflater, hostView, attach, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolTestSpeedBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup hostView, boolean attach,
      @Nullable Object bindingComponent) {
    // Every inflate path uses this layout id. With attach false, hostView only supplies layout
    // params.
    return ViewDataBinding.<FragmentToolTestSpeedBinding>inflateInternal(inflater,
        com.garrilix.jxll.R.layout.fragment_tool_test_speed, hostView, attach, bindingComponent);
  }

  /**
   * Inflates a new view and binds to it.
   * @param inflater LayoutInflater object.
   */
  @Deprecated
  @NonNull
  public static FragmentToolTestSpeedBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so root layout params are not resolved against a container.
    return ViewDataBinding.<FragmentToolTestSpeedBinding>inflateInternal(inflater, com.garrilix.jxll.R.layout.fragment_tool_test_speed, null, false, bindingComponent);
  }

  /**
   * This method receives a view and sets it as the owner view of the Binding.  The view must
   * have an associated layout that was already used to create an instance of this Binding.
   * @param rootView The view corresponding to the root tag of the inflated layout associated with this Binding.
   * @return bound binding
   */
  @Deprecated
  public static FragmentToolTestSpeedBinding bindWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    // The cast relies on the layout id check inside bind.
    return (FragmentToolTestSpeedBinding)bind(bindingComponent, rootView, com.garrilix.jxll.R.layout.fragment_tool_test_speed);
  }

  @NonNull
  public static FragmentToolTestSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateNoParent with the default component.
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
