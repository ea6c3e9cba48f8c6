/*
 * Declares the views and the two bindable variables of the dialog_phone_query_result layout, and
 * leaves the setters to a generated implementation. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_phone_query_result. bind goes through the
 * data binding mapper for that layout, which requires the root tag
 * "layout/dialog_phone_query_result_0" and throws IllegalArgumentException for any other tag.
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

import com.garrilix.common.bean.jxll.QueryPhoneResultBean;
import com.garrilix.jxll.R;
import com.garrilix.jxll.ui.dialog.PhoneQueryResultDialog;

public abstract class DialogPhoneQueryResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView detailTextView;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final AppCompatTextView phoneTextView;

  @NonNull
  public final AppCompatTextView typeTextView;

  /**
   * Held here for the implementation to read; getController returns whatever was last stored,
   * which may be null.
   */
  @Bindable
  protected PhoneQueryResultDialog.DismissHandler controller;

  /**
   * getBean returns null until a bean has been stored through setBean.
   */
  @Bindable
  protected QueryPhoneResultBean bean;

  /**
   * Parameters arrive in the order the implementation pulls them from its bindings array; the four
   * stored text views become public final fields.
   */
  protected DialogPhoneQueryResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView detailTextView, AppCompatTextView errorTextView,
      AppCompatTextView phoneTextView, AppCompatTextView tvTitle, AppCompatTextView typeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTextView = detailTextView;
    this.errorTextView = errorTextView;
    this.phoneTextView = phoneTextView;
    this.typeTextView = typeTextView;
  }

  public abstract void setController(@Nullable PhoneQueryResultDialog.DismissHandler controller);

  public abstract void setBean(@Nullable QueryPhoneResultBean bean);

  @Nullable
  public PhoneQueryResultDialog.DismissHandler getController() {
    return controller;
  }

  @Nullable
  public QueryPhoneResultBean getBean() {
    return bean;
  }

  /**
   * Uses the default component, no parent and no attach, going through the two-argument overload.
   */
  @NonNull
  public static DialogPhoneQueryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPhoneQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhoneQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; root and attachToRoot only decide the parent used for layout
    // params and whether the view is added to it.
    return ViewDataBinding.<DialogPhoneQueryResultBinding>inflateInternal(inflater, R.layout.dialog_phone_query_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPhoneQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPhoneQueryResultBinding>inflateInternal(inflater, R.layout.dialog_phone_query_result, null, false, component);
  }

  /**
   * Wraps a root view that is already inflated, using the default component.
   */
  public static DialogPhoneQueryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhoneQueryResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a subclass of this type for this layout id; the
    // mapper throws when the view's tag does not match.
    return (DialogPhoneQueryResultBinding)bind(component, view, R.layout.dialog_phone_query_result);
  }
}
