/*
 * Abstract binding for a layout with no id-bound views, so it exposes no fields and callers reach
 * the view through getRoot(). Both factories pass DataBindingUtil's default component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Base binding for R.layout.include_wallet_title, the wallet's title bar. Only the root is used.
 */
public abstract class IncludeWalletTitleBinding extends ViewDataBinding {

  /**
   * The local field count is passed straight through; nothing is observed.
   */
  protected IncludeWalletTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeWalletTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<IncludeWalletTitleBinding>inflateInternal(inflater, R.layout.include_wallet_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated title view instead of inflating a new one.
   */
  public static IncludeWalletTitleBinding bind(@NonNull View view) {
    return (IncludeWalletTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_wallet_title);
  }
}
