/*
 * Declares the typed handles for the six text views of the phone-location history row and the item
 * variable they display, plus static factories that create a binding for that row. The inflate
 * overloads build the row from R.layout.item_phone_belong_query, and bind wraps a view already
 * inflated from it. Both routes end in ViewDataBinding's shared machinery, which supplies the
 * concrete subclass for that layout id. Overloads without a component pass DataBindingUtil's
 * default component. Callers then pass a history item to the abstract setItem to fill the text
 * views.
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

import com.garrilix.common.bean.jxll.PhoneBelongQueryHistoryBean;
import com.garrilix.jxll.R;

public abstract class ItemPhoneBelongQueryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView areaCodeView;

  @NonNull
  public final AppCompatTextView locationView;

  @NonNull
  public final AppCompatTextView datetimeView;

  @NonNull
  public final AppCompatTextView ispView;

  @NonNull
  public final AppCompatTextView phoneView;

  @NonNull
  public final AppCompatTextView zipView;

  @Bindable
  protected PhoneBelongQueryHistoryBean.ListItemBean mItem;

  protected ItemPhoneBelongQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView areaCodeView, AppCompatTextView locationView,
      AppCompatTextView datetimeView, AppCompatTextView ispView, AppCompatTextView phoneView,
      AppCompatTextView zipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCodeView = areaCodeView;
    this.locationView = locationView;
    this.datetimeView = datetimeView;
    this.ispView = ispView;
    this.phoneView = phoneView;
    this.zipView = zipView;
  }

  public abstract void setItem(@Nullable PhoneBelongQueryHistoryBean.ListItemBean item);

  @NonNull
  public static ItemPhoneBelongQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneBelongQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the row takes layout params from the parent
    // without being added to it, which is what list adapters need.
    return ViewDataBinding.<ItemPhoneBelongQueryBinding>inflateInternal(inflater, R.layout.item_phone_belong_query, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneBelongQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneBelongQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPhoneBelongQueryBinding>inflateInternal(inflater, R.layout.item_phone_belong_query, null, false, component);
  }

  public static ItemPhoneBelongQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhoneBelongQueryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPhoneBelongQueryBinding)bind(component, view, R.layout.item_phone_belong_query);
  }
}
