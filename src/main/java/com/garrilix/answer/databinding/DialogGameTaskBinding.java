package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.network.Resource;

/**
 * Base binding for R.layout.dialog_game_task. type is the selected tab (1 or 2); message drives the
 * error line, whose click asks click to reload.
 */
public abstract class DialogGameTaskBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTabFirst;

  @NonNull
  public final AppCompatTextView tvTabSecond;

  @Bindable
  protected GameTaskDialog mClick;
  @Bindable
  protected int mType;
  @Bindable
  protected AnswerHomeViewModel mViewModel;
  @Bindable
  protected GameTaskDialog.GameTaskTabClickHandler mTabClick;
  @Bindable
  protected Resource<GameTaskBean.Result> mMessage;

  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout,
      AppCompatTextView tvState,
      AppCompatTextView tvTabFirst,
      AppCompatTextView tvTabSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvState = tvState;
    this.tvTabFirst = tvTabFirst;
    this.tvTabSecond = tvTabSecond;
  }

  public abstract void setClick(@Nullable GameTaskDialog click);

  @Nullable
  public GameTaskDialog getClick() {
    return mClick;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

  @Nullable
  public AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTabClick(@Nullable GameTaskDialog.GameTaskTabClickHandler tabClick);

  @Nullable
  public GameTaskDialog.GameTaskTabClickHandler getTabClick() {
    return mTabClick;
  }

  public abstract void setMessage(@Nullable Resource<GameTaskBean.Result> message);

  @Nullable
  public Resource<GameTaskBean.Result> getMessage() {
    return mMessage;
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGameTaskBinding bind(@NonNull View view) {
    return (DialogGameTaskBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_game_task);
  }
}
