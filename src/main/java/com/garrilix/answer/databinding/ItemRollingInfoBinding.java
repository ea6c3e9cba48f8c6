/*
 * Abstract binding for one rolling-broadcast line, holding the Broadcast item whose content the
 * subclass writes into the root text view. Callers set the item through setItem or through
 * setVariable with BR.item; both end in the subclass, which stores it and schedules a rebind.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerRollingBean;

/**
 * Base binding for R.layout.item_rolling_info, one line of the challenge home's rolling broadcast. The root text view shows item.content.
 */
public abstract class ItemRollingInfoBinding extends ViewDataBinding {

  /**
   * Marked bindable so BR.item exists for setVariable and notifyPropertyChanged.
   */
  @Bindable
  protected AnswerRollingBean.Result.Broadcast mItem;

  protected ItemRollingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AnswerRollingBean.Result.Broadcast item);

  @Nullable
  public AnswerRollingBean.Result.Broadcast getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemRollingInfoBinding>inflateInternal(inflater, R.layout.item_rolling_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout params on the layout's root are not applied; the caller
   * must attach the returned view.
   */
  @NonNull
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRollingInfoBinding>inflateInternal(inflater, R.layout.item_rolling_info, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRollingInfoBinding bind(@NonNull View view) {
    return (ItemRollingInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rolling_info);
  }
}
