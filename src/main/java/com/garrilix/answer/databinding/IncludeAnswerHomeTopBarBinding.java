/*
 * Exposes the top bar's eleven views as public final fields, so callers set text, images and
 * listeners on them directly; there are no layout variables. The static inflate and bind methods
 * create the concrete binding for include_answer_home_top_bar through ViewDataBinding. The home
 * binding also holds an instance of it in its includeHomeTopBar field.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Base binding for R.layout.include_answer_home_top_bar, the challenge home's top bar (lives, balance, music, rules). Views are found by id; there are no variables.
 */
public abstract class IncludeAnswerHomeTopBarBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivLive;

  @NonNull
  public final AppCompatTextView tvLives;

  @NonNull
  public final AppCompatTextView tvNextLive;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatImageView ivRedTarget;

  @NonNull
  public final AppCompatTextView toTxIv;

  @NonNull
  public final FrameLayout ivSwitchBg;

  @NonNull
  public final AppCompatImageView ivMusic;

  @NonNull
  public final AppCompatTextView stvRule;

  /**
   * The arguments arrive in slot order 1 to 11 from the subclass, with slot 0 being the root
   * LinearLayout, and this parameter order must match that slot order.
   */
  protected IncludeAnswerHomeTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLive,
      AppCompatTextView tvLives,
      AppCompatTextView tvNextLive,
      LinearLayout llCountdown,
      AppCompatTextView tvCountdown,
      AppCompatTextView tvBalance,
      AppCompatImageView ivRedTarget,
      AppCompatTextView toTxIv,
      FrameLayout ivSwitchBg,
      AppCompatImageView ivMusic,
      AppCompatTextView stvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLive = ivLive;
    this.tvLives = tvLives;
    this.tvNextLive = tvNextLive;
    this.llCountdown = llCountdown;
    this.tvCountdown = tvCountdown;
    this.tvBalance = tvBalance;
    this.ivRedTarget = ivRedTarget;
    this.toTxIv = toTxIv;
    this.ivSwitchBg = ivSwitchBg;
    this.ivMusic = ivMusic;
    this.stvRule = stvRule;
  }

  @NonNull
  public static IncludeAnswerHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates under root and attaches only when attachToRoot is true. Unlike the home binding,
    // there is no overload without a parent here.
    return ViewDataBinding.<IncludeAnswerHomeTopBarBinding>inflateInternal(inflater, R.layout.include_answer_home_top_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeAnswerHomeTopBarBinding bind(@NonNull View view) {
    // The view must be the root of include_answer_home_top_bar, and its child views must carry the
    // ids that the subclass maps.
    return (IncludeAnswerHomeTopBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_answer_home_top_bar);
  }
}
