/*
 * Holds the views of the fragment_wifi_connection layout and two binding variables, a click proxy
 * and a view model, and offers static ways to get an instance. The inflate overloads inflate that
 * layout, and bind wraps a view already inflated from it; both hand the work to ViewDataBinding's
 * static helpers. Each view field is set once in the constructor and never changes afterwards. The
 * variables are written by the setters that FragmentWifiConnectionBindingImpl implements and read
 * back through the getters here.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.walk.R;
import com.garrilix.walk.wifixld.ui.fragment.WifiConnectionFragment;
import com.garrilix.walk.wifixld.viewmodel.WifiConnectionViewModel;

public abstract class FragmentWifiConnectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView checkRecyclerView;

  @NonNull
  public final TextView delayText;

  @NonNull
  public final View hintTouchView;

  @NonNull
  public final ImageView networkIcon;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final TextView securityText;

  @NonNull
  public final TextView signalText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final View wifiHintView;

  @NonNull
  public final RecyclerView wifiRecyclerView;

  /**
   * Written only by the subclass's setClickProxy; null until one has been set.
   */
  @Bindable
  protected WifiConnectionFragment.ClickProxy mClickProxy;

  @Bindable
  protected WifiConnectionViewModel mViewModel;

  protected FragmentWifiConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView checkRecyclerView, TextView delayText, View hintTouchView, ImageView networkIcon,
      TextView networkName, TextView securityText, TextView signalText, TextView typeText,
      View wifiHintView, RecyclerView wifiRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkRecyclerView = checkRecyclerView;
    this.delayText = delayText;
    this.hintTouchView = hintTouchView;
    this.networkIcon = networkIcon;
    this.networkName = networkName;
    this.securityText = securityText;
    this.signalText = signalText;
    this.typeText = typeText;
    this.wifiHintView = wifiHintView;
    this.wifiRecyclerView = wifiRecyclerView;
  }

  public abstract void setClickProxy(@Nullable WifiConnectionFragment.ClickProxy clickProxy);

  @Nullable
  public WifiConnectionFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  public abstract void setViewModel(@Nullable WifiConnectionViewModel viewModel);

  @Nullable
  public WifiConnectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form below, called with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static FragmentWifiConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_wifi_connection into root, attaching only when
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<FragmentWifiConnectionBinding>inflateInternal(inflater, R.layout.fragment_wifi_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<FragmentWifiConnectionBinding>inflateInternal(inflater, R.layout.fragment_wifi_connection, null, false, component);
  }

  public static FragmentWifiConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_wifi_connection; its layout id is passed so the binding for
    // that layout is the one chosen.
    return (FragmentWifiConnectionBinding)bind(component, view, R.layout.fragment_wifi_connection);
  }
}
