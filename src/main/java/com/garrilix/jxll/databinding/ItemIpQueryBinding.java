/*
 * Gives typed access to the six text views of R.layout.item_ip_query and holds the one history
 * entry they display. Callers get an instance from an inflate overload or from bind, and every one
 * of those goes through ViewDataBinding with R.layout.item_ip_query. A caller then hands an entry
 * to setItem. ItemIpQueryBindingImpl turns that entry into the text for each view.
 */
package com.garrilix.jxll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.jxll.IPQueryHistoryBean;
import com.garrilix.jxll.R;

public abstract class ItemIpQueryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cityView;

  @NonNull
  public final AppCompatTextView countryView;

  @NonNull
  public final AppCompatTextView datetimeView;

  @NonNull
  public final AppCompatTextView ipView;

  @NonNull
  public final AppCompatTextView ispView;

  @NonNull
  public final AppCompatTextView provinceView;

  /**
   * Holds the last entry passed to setItem and may be null. The subclass reads it on each rebind
   * pass.
   */
  @Bindable
  protected IPQueryHistoryBean.ListItemBean mItem;

  /**
   * Receives the six views after the subclass has found them. _localFieldCount counts the observed
   * fields, and the subclass passes 0 for it.
   */
  protected ItemIpQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cityView, AppCompatTextView countryView, AppCompatTextView datetimeView,
      AppCompatTextView ipView, AppCompatTextView ispView, AppCompatTextView provinceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityView = cityView;
    this.countryView = countryView;
    this.datetimeView = datetimeView;
    this.ipView = ipView;
    this.ispView = ispView;
    this.provinceView = provinceView;
  }

  /**
   * ItemIpQueryBindingImpl implements this: it stores the entry, marks it dirty and schedules a
   * rebind, so the views change later, not during this call.
   */
  public abstract void setItem(@Nullable IPQueryHistoryBean.ListItemBean item);

  @NonNull
  public static ItemIpQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the app-wide default binding component and lets the deprecated four-argument overload
    // do the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIpQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIpQueryBinding>inflateInternal(inflater, R.layout.item_ip_query, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIpQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIpQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so the caller decides where the row
    // view goes.
    return ViewDataBinding.<ItemIpQueryBinding>inflateInternal(inflater, R.layout.item_ip_query, null, false, component);
  }

  public static ItemIpQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIpQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, and the cast assumes that view came from
    // R.layout.item_ip_query.
    return (ItemIpQueryBinding)bind(component, view, R.layout.item_ip_query);
  }
}
