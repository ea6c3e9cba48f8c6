/*
 * Serves as the base type for the background include, with no view fields and no variables, only
 * static inflate and bind methods that build the concrete binding for include_answer_bg through
 * ViewDataBinding.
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
 * Base binding for R.layout.include_answer_bg, the challenge home's background. Only the root is used.
 */
public abstract class IncludeAnswerBgBinding extends ViewDataBinding {

  /**
   * Only the root and a local field count are passed up, and the subclass passes 0.
   */
  protected IncludeAnswerBgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeAnswerBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; there is no overload without a parent.
    return ViewDataBinding.<IncludeAnswerBgBinding>inflateInternal(inflater, R.layout.include_answer_bg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeAnswerBgBinding bind(@NonNull View view) {
    // The view must be the root of include_answer_bg.
    return (IncludeAnswerBgBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_answer_bg);
  }
}
