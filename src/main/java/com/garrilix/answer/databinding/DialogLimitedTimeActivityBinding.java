package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog;

/**
 * Base binding for R.layout.dialog_limited_time_activity. Its three buttons go to click.
 */
public abstract class DialogLimitedTimeActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView animatedImageView;

  @NonNull
  public final AppCompatTextView delayedImageView;

  @NonNull
  public final AppCompatTextView tvPlay;

  @NonNull
  public final ViewFlipper viewFlipper;

  @Bindable
  protected LimitedActivityDialog.LimitedActivityClickHandler mClick;

  protected DialogLimitedTimeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView animatedImageView,
      AppCompatTextView delayedImageView,
      AppCompatTextView tvPlay,
      ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedImageView = animatedImageView;
    this.delayedImageView = delayedImageView;
    this.tvPlay = tvPlay;
    this.viewFlipper = viewFlipper;
  }

  public abstract void setClick(@Nullable LimitedActivityDialog.LimitedActivityClickHandler click);

  @Nullable
  public LimitedActivityDialog.LimitedActivityClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLimitedTimeActivityBinding bind(@NonNull View view) {
    return (DialogLimitedTimeActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_limited_time_activity);
  }
}
