/*
 * Gives typed access to the network check screen's inflated layout and holds one bindable
 * variable, a StartCheckHandler callback. The inflate overloads and bind methods all pass the
 * fragment_network_check layout id to ViewDataBinding, which creates the concrete subclass. That
 * subclass implements setCallback, and getCallback returns what it last stored. The twelve public
 * view fields are the only views exposed by name.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.jxll.R;
import com.garrilix.jxll.ui.fragment.NetworkCheckFragment;

public abstract class FragmentNetworkCheckBinding extends ViewDataBinding {

    /**
     * Each public view field is final and set once in the constructor, so it refers to the same
     * view for the binding's whole lifetime.
     */
    @NonNull
    public final FrameLayout flStatusBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ShapeTextView tvAction;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContentNetworkConnectivity;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContentNetworkSet;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContentNetworkSignalStrength;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContentServerCommunicate;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNetworkConnectivityStatus;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNetworkSetStatus;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNetworkSignalStrengthStatus;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvServerCommunicateStatus;
  /**
   * Stored through the subclass setter and may be null. getCallback returns it unchanged.
   */
  @Bindable
  protected NetworkCheckFragment.StartCheckHandler mCallback;

  /**
   * The 27 views arrive in this fixed order, together with the local field count that is passed to
   * ViewDataBinding. A caller that reorders its arguments would hand a view to the wrong
   * parameter.
   */
  protected FragmentNetworkCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar,
      androidx.appcompat.widget.AppCompatImageView ivError,
      androidx.appcompat.widget.AppCompatImageView ivError1,
      androidx.appcompat.widget.AppCompatImageView ivError2,
      androidx.appcompat.widget.AppCompatImageView ivError3,
      androidx.appcompat.widget.AppCompatImageView ivError4,
      androidx.appcompat.widget.AppCompatImageView ivError5,
      AppCompatImageView ivBack,
      ShapeConstraintLayout clDelay,
      ShapeConstraintLayout clJitter,
      ShapeConstraintLayout clLoss,
      ShapeConstraintLayout containerNetworkCheck,
      ShapeTextView tvAction,
      ShapeView vBg,
      TitleBar titleBar,
      androidx.appcompat.widget.AppCompatTextView tvContentNetworkConnectivity,
      androidx.appcompat.widget.AppCompatTextView tvContentNetworkSet,
      androidx.appcompat.widget.AppCompatTextView tvContentNetworkSignalStrength,
      androidx.appcompat.widget.AppCompatTextView tvContentServerCommunicate,
      androidx.appcompat.widget.AppCompatTextView tvNetworkConnectivityStatus,
      androidx.appcompat.widget.AppCompatTextView tvNetworkSetStatus,
      androidx.appcompat.widget.AppCompatTextView tvNetworkSignalStrengthStatus,
      androidx.appcompat.widget.AppCompatTextView tvServerCommunicateStatus,
      androidx.appcompat.widget.AppCompatTextView tvNumber4,
      AppCompatTextView tvResult,
      AppCompatTextView tvStatus,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only 12 of the 27 views become fields. Code that needs another one, such as ivError or
    // tvResult, must add a field and an assignment here.
    this.flStatusBar = flStatusBar;
    this.ivBack = ivBack;
    this.tvAction = tvAction;
    this.titleBar = titleBar;
    this.tvContentNetworkConnectivity = tvContentNetworkConnectivity;
    this.tvContentNetworkSet = tvContentNetworkSet;
    this.tvContentNetworkSignalStrength = tvContentNetworkSignalStrength;
    this.tvContentServerCommunicate = tvContentServerCommunicate;
    this.tvNetworkConnectivityStatus = tvNetworkConnectivityStatus;
    this.tvNetworkSetStatus = tvNetworkSetStatus;
    this.tvNetworkSignalStrengthStatus = tvNetworkSignalStrengthStatus;
    this.tvServerCommunicateStatus = tvServerCommunicateStatus;
  }

  /**
   * Abstract here. The concrete binding returned by inflate or bind supplies the body, while this
   * class only reads the stored value.
   */
  public abstract void setCallback(@Nullable NetworkCheckFragment.StartCheckHandler callback);

  @Nullable
  public NetworkCheckFragment.StartCheckHandler getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentNetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_network_check under root, attaching only when
    // attachToRoot is true, and returns the binding for the new views.
    return ViewDataBinding.<FragmentNetworkCheckBinding>inflateInternal(inflater, R.layout.fragment_network_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetworkCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is not attached and the root's XML layout params
    // wait until it gets a parent.
    return ViewDataBinding.<FragmentNetworkCheckBinding>inflateInternal(inflater, R.layout.fragment_network_check, null, false, component);
  }

  public static FragmentNetworkCheckBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetworkCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the binding class by the layout id.
    return (FragmentNetworkCheckBinding)bind(component, view, R.layout.fragment_network_check);
  }
}
