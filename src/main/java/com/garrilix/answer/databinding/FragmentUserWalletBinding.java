/*
 * Exposes the wallet screen's views as public final fields and holds two layout variables: a
 * Resource of withdraw results and the UserWalletFragment that handles clicks. The static inflate
 * and bind methods build an instance through ViewDataBinding, which chooses the concrete subclass
 * for the layout. FragmentUserWalletBindingImpl supplies the constructor arguments from its slot
 * array and implements both setters. The getters only return what the last setter call stored.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.network.Resource;

/**
 * Base binding for R.layout.fragment_user_wallet. proxy receives the retry click on tvNoData.
 */
public abstract class FragmentUserWalletBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final IncludeWalletTitleBinding includeTitle;

  @NonNull
  public final AppCompatTextView ivBack;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvBtnWithdraw;

  @NonNull
  public final AppCompatTextView tvLevelDesc;

  @NonNull
  public final AppCompatTextView tvLevelTitle;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvWithdrawDetail;

  /**
   * Holds the last value given to setResponse and stays null until a setter or setVariable stores
   * one.
   */
  @Bindable
  protected Resource<AnswerWithdrawBean.Result> mResponse;
  /**
   * This is read when tvNoData is clicked, and while it is null that click does nothing.
   */
  @Bindable
  protected UserWalletFragment mProxy;

  /**
   * Each view argument comes from a fixed slot of the array that the subclass unpacks, so this
   * order must match that slot order. The subclass passes 0 for _localFieldCount because it
   * watches no observable fields.
   */
  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar,
      IncludeWalletTitleBinding includeTitle,
      AppCompatTextView ivBack,
      LinearLayout levelLayout,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout,
      AppCompatTextView tvBtnWithdraw,
      AppCompatTextView tvLevelDesc,
      AppCompatTextView tvLevelTitle,
      AppCompatTextView tvMoney,
      AppCompatTextView tvNoData,
      AppCompatTextView tvWithdrawDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.includeTitle = includeTitle;
    this.ivBack = ivBack;
    this.levelLayout = levelLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelTitle = tvLevelTitle;
    this.tvMoney = tvMoney;
    this.tvNoData = tvNoData;
    this.tvWithdrawDetail = tvWithdrawDetail;
  }

  public abstract void setResponse(@Nullable Resource<AnswerWithdrawBean.Result> response);

  @Nullable
  public Resource<AnswerWithdrawBean.Result> getResponse() {
    return mResponse;
  }

  public abstract void setProxy(@Nullable UserWalletFragment proxy);

  @Nullable
  public UserWalletFragment getProxy() {
    return mProxy;
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_user_wallet with root as the parent, and attaches to it only when
    // attachToRoot is true; otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserWalletBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_user_wallet, and the result is
    // cast on the assumption that the layout matches.
    return (FragmentUserWalletBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_wallet);
  }
}
