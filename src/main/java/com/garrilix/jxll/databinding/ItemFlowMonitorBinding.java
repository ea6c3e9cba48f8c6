/*
 * Base for the flow-monitor list row. It exposes the icon, description and name views, keeps the
 * bound FlowMonitorListBean.ListItemBean in a @Bindable field that setItem fills, and supplies
 * inflate and bind factories for R.layout.item_flow_monitor. Factories without a component pass
 * DataBindingUtil's default component.
 */
package com.garrilix.jxll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.jxll.FlowMonitorListBean;
import com.garrilix.jxll.R;

public abstract class ItemFlowMonitorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @Bindable
  protected FlowMonitorListBean.ListItemBean mItem;

  protected ItemFlowMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvDesc, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  /**
   * ItemFlowMonitorBindingImpl stores the item, marks it dirty and schedules a rebind; null is
   * accepted.
   */
  public abstract void setItem(@Nullable FlowMonitorListBean.ListItemBean item);

  @NonNull
  public static ItemFlowMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlowMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlowMonitorBinding>inflateInternal(inflater, R.layout.item_flow_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlowMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlowMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached, and its root layout
    // params are not applied to any container.
    return ViewDataBinding.<ItemFlowMonitorBinding>inflateInternal(inflater, R.layout.item_flow_monitor, null, false, component);
  }

  public static ItemFlowMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlowMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_flow_monitor layout for this cast to hold.
    return (ItemFlowMonitorBinding)bind(component, view, R.layout.item_flow_monitor);
  }
}
