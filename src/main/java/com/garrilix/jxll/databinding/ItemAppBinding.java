/*
 * Base for the app-list row layout. It holds the four row views as public final fields and offers
 * inflate and bind factories, all ending in inflateInternal or bind with R.layout.item_app.
 * Overloads without a component pass DataBindingUtil's default component.
 */
package com.garrilix.jxll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxll.R;

public abstract class ItemAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount is how many observable fields the binding watches; ItemAppBindingImpl passes
   * 0.
   */
  protected ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, ImageView ivIcon, TextView name, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.ivIcon = ivIcon;
    this.name = name;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached, and its root layout
    // params are not resolved against any container.
    return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, null, false, component);
  }

  public static ItemAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ItemAppBinding; view must be the root of an item_app layout.
    return (ItemAppBinding)bind(component, view, R.layout.item_app);
  }
}
