/*
 * Declares the view fields and the two bindable variables of the dialog_ip_query_result layout,
 * and leaves the setters to a generated implementation. Each static inflate method funnels into
 * ViewDataBinding.inflateInternal with R.layout.dialog_ip_query_result. bind goes through the
 * mapper lookup for that same layout, so both paths end at the implementation chosen by the root
 * view's tag.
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

import com.garrilix.common.bean.jxll.QueryIPResultBean;
import com.garrilix.jxll.R;
import com.garrilix.jxll.ui.dialog.IPQueryResultDialog;

public abstract class DialogIpQueryResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cityText;

  @NonNull
  public final AppCompatTextView countryText;

  @NonNull
  public final AppCompatTextView ispText;

  @NonNull
  public final AppCompatTextView provinceText;

  /**
   * The implementation reads this at click time, not during executeBindings, so changing it
   * updates no view.
   */
  @Bindable
  protected IPQueryResultDialog.DismissHandler controller;

  /**
   * Supplies the four text values; setting it marks all four texts for a rebind in the
   * implementation.
   */
  @Bindable
  protected QueryIPResultBean bean;

  /**
   * The four text views come from the implementation's mapped bindings array and are stored as
   * public final fields.
   */
  protected DialogIpQueryResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cityText, AppCompatTextView countryText, AppCompatTextView ispText,
      AppCompatTextView provinceText, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityText = cityText;
    this.countryText = countryText;
    this.ispText = ispText;
    this.provinceText = provinceText;
  }

  public abstract void setController(@Nullable IPQueryResultDialog.DismissHandler controller);

  public abstract void setBean(@Nullable QueryIPResultBean bean);

  @Nullable
  public IPQueryResultDialog.DismissHandler getController() {
    return controller;
  }

  @Nullable
  public QueryIPResultBean getBean() {
    return bean;
  }

  /**
   * Uses the default component and no parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static DialogIpQueryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogIpQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIpQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the layout id is fixed, so only the parent, the attach
    // flag and the component vary.
    return ViewDataBinding.<DialogIpQueryResultBinding>inflateInternal(inflater, R.layout.dialog_ip_query_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogIpQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIpQueryResultBinding>inflateInternal(inflater, R.layout.dialog_ip_query_result, null, false, component);
  }

  public static DialogIpQueryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIpQueryResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the data binding mapper for this layout id, which returns
    // DialogIpQueryResultBindingImpl when the root tag matches and throws otherwise.
    return (DialogIpQueryResultBinding)bind(component, view, R.layout.dialog_ip_query_result);
  }
}
