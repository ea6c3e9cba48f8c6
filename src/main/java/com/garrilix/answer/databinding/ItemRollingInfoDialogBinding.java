/*
 * Abstract binding for one line of the dialog's rolling broadcast, holding the Broadcast message
 * whose content the subclass shows. It has the same shape as the home-page line binding, but the
 * variable is named message, so setVariable needs BR.message rather than BR.item.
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
 * Base binding for R.layout.item_rolling_info_dialog, one line of the limited-activity dialog's rolling broadcast. The root text view shows message.content.
 */
public abstract class ItemRollingInfoDialogBinding extends ViewDataBinding {

  /**
   * Bindable, giving the BR.message id that the subclass uses when it announces a change.
   */
  @Bindable
  protected AnswerRollingBean.Result.Broadcast mMessage;

  protected ItemRollingInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable AnswerRollingBean.Result.Broadcast message);

  @Nullable
  public AnswerRollingBean.Result.Broadcast getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent means the layout root's params are dropped; the caller attaches the returned root.
   */
  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRollingInfoDialogBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout.
    return (ItemRollingInfoDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rolling_info_dialog);
  }
}
