/*
 * Abstract binding that exposes the progress bar and its three labels as final fields, so callers
 * set progress and text directly rather than through binding variables. The static inflate and
 * bind both pass DataBindingUtil's default component, and the library's layout mapper picks the
 * concrete subclass that fills these fields.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Base binding for R.layout.include_pass_progress_bar, the status-2 challenge progress. Views are found by id; there are no variables.
 */
public abstract class IncludePassProgressBarBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar pbCg;

  @NonNull
  public final AppCompatTextView tvAlready;

  @NonNull
  public final AppCompatTextView tvCgNum;

  @NonNull
  public final AppCompatTextView tvRemaining;

  /**
   * The views arrive already looked up by the subclass, in this fixed order; the fields are final,
   * so this is the only place they are set.
   */
  protected IncludePassProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbCg,
      AppCompatTextView tvAlready,
      AppCompatTextView tvCgNum,
      AppCompatTextView tvRemaining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbCg = pbCg;
    this.tvAlready = tvAlready;
    this.tvCgNum = tvCgNum;
    this.tvRemaining = tvRemaining;
  }

  @NonNull
  public static IncludePassProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root as well as returned.
    return ViewDataBinding.<IncludePassProgressBarBinding>inflateInternal(inflater, R.layout.include_pass_progress_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludePassProgressBarBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout without inflating again; the cast holds
    // because the layout id selects this binding type.
    return (IncludePassProgressBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_pass_progress_bar);
  }
}
