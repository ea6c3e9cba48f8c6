/*
 * Exposes the challenge home's views as public final fields, including three nested include
 * bindings, and holds two layout variables: a ranking click listener and the Resource wrapping the
 * home result. The static inflate and bind methods create an instance through ViewDataBinding.
 * FramentAnswerHomeBindingImpl supplies the views from its slot array and implements both setters.
 * Callers reach the views inside the includes through includeBg, includeHomeTopBar and
 * includePassProgressBar, not through fields of this class.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.common.bean.qcjb.AnswerHomeBean;
import com.garrilix.common.network.Resource;

/**
 * Base binding for R.layout.frament_answer_home (sic). homeResult holds the whole Resource, not its data.
 */
public abstract class FramentAnswerHomeBinding extends ViewDataBinding {

  @NonNull
  public final View anchorView;

  @NonNull
  public final AppCompatImageView btnStart;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpNoWithdraw;

  @NonNull
  public final IncludeAnswerBgBinding includeBg;

  @NonNull
  public final IncludeAnswerHomeTopBarBinding includeHomeTopBar;

  @NonNull
  public final IncludePassProgressBarBinding includePassProgressBar;

  @NonNull
  public final AppCompatTextView lavTask;

  @NonNull
  public final AppCompatTextView lavTaskLookup;

  @NonNull
  public final AppCompatTextView lavTaskTakeAward;

  @NonNull
  public final AppCompatTextView lavUnWithdraw;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final AppCompatTextView tvNoticeInfo;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvThousandsYuanTip;

  @NonNull
  public final ViewFlipper vfRollingInfo;

  @NonNull
  public final View viewAnimEnd;

  /**
   * Read only when tvRank is clicked, so a click does nothing while this is null.
   */
  @Bindable
  protected AnswerHomeFragment.RankingClickListener mRankClick;
  /**
   * getHomeResult returns this unchanged, and it is null until it is set.
   */
  @Bindable
  protected Resource<AnswerHomeBean.Result> mHomeResult;

  /**
   * The argument order must match the slot order that FramentAnswerHomeBindingImpl unpacks. Each
   * view arrives already cast, and the subclass passes 0 for _localFieldCount.
   */
  protected FramentAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorView,
      AppCompatImageView btnStart,
      FrameLayout flStatusBar,
      Group gpNoWithdraw,
      IncludeAnswerBgBinding includeBg,
      IncludeAnswerHomeTopBarBinding includeHomeTopBar,
      IncludePassProgressBarBinding includePassProgressBar,
      AppCompatTextView lavTask,
      AppCompatTextView lavTaskLookup,
      AppCompatTextView lavTaskTakeAward,
      AppCompatTextView lavUnWithdraw,
      NestedScrollView scrollView,
      SwipeRefreshLayout srlRefresh,
      AppCompatTextView tvNoticeInfo,
      AppCompatTextView tvRank,
      AppCompatTextView tvThousandsYuanTip,
      ViewFlipper vfRollingInfo,
      View viewAnimEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.btnStart = btnStart;
    this.flStatusBar = flStatusBar;
    this.gpNoWithdraw = gpNoWithdraw;
    this.includeBg = includeBg;
    this.includeHomeTopBar = includeHomeTopBar;
    this.includePassProgressBar = includePassProgressBar;
    this.lavTask = lavTask;
    this.lavTaskLookup = lavTaskLookup;
    this.lavTaskTakeAward = lavTaskTakeAward;
    this.lavUnWithdraw = lavUnWithdraw;
    this.scrollView = scrollView;
    this.srlRefresh = srlRefresh;
    this.tvNoticeInfo = tvNoticeInfo;
    this.tvRank = tvRank;
    this.tvThousandsYuanTip = tvThousandsYuanTip;
    this.vfRollingInfo = vfRollingInfo;
    this.viewAnimEnd = viewAnimEnd;
  }

  /**
   * The subclass stores the listener and sets a dirty bit. Because the listener is read only at
   * click time, replacing it needs no rebind.
   */
  public abstract void setRankClick(@Nullable AnswerHomeFragment.RankingClickListener rankClick);

  @Nullable
  public AnswerHomeFragment.RankingClickListener getRankClick() {
    return mRankClick;
  }

  /**
   * The subclass stores the value, sets its dirty bit and notifies observers of this binding.
   */
  public abstract void setHomeResult(@Nullable Resource<AnswerHomeBean.Result> homeResult);

  @Nullable
  public Resource<AnswerHomeBean.Result> getHomeResult() {
    return mHomeResult;
  }

  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates frament_answer_home with root as the parent, attaching only when attachToRoot is
    // true. The three includes are inflated and bound along with it.
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FramentAnswerHomeBinding bind(@NonNull View view) {
    // The view must be the root of frame frament_answer_home, and the result is cast to this type.
    return (FramentAnswerHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frament_answer_home);
  }
}
