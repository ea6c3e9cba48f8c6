package com.garrilix.jxll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeView;
import com.garrilix.jxll.ui.fragment.PhoneBelongQueryFragment;
import com.garrilix.jxll.viewmodel.PhoneBelongQueryViewModel;

/**
 * Exposes only six views as fields. The barrier, shadow and no-data image, background,
 * history-record text and no-data text are accepted by the constructor but not kept.
 */
public abstract class FragmentPhoneBelongQueryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeEditText phoneInput;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView queryButton;

  /**
   * The two bindable variables. Subclass setters store them, mark dirty flags and request a
   * rebind.
   */
  @Bindable
  protected PhoneBelongQueryFragment.QueryClickHandler listener;

  @Bindable
  protected PhoneBelongQueryViewModel viewModel;

  protected FragmentPhoneBelongQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, FrameLayout statusBarLayout, Group noDataGroup,
      AppCompatImageView ivBgShadow, AppCompatImageView ivNoData, RecyclerView recyclerView,
      ShapeEditText phoneInput, ShapeView svBg, TitleBar titleBar, AppCompatTextView tvHistoryRecord,
      AppCompatTextView tvNoData, AppCompatTextView queryButton) {
    // _localFieldCount is the number of observable slots the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = statusBarLayout;
    this.gpNoData = noDataGroup;
    this.rvList = recyclerView;
    this.phoneInput = phoneInput;
    this.titleBar = titleBar;
    this.queryButton = queryButton;
  }

  /**
   * This method receives a view and sets it as the owner view of the Binding.  The view must
   * have an associated layout that was already used to create an instance of this Binding.
   * @param rootView The view corresponding to the root tag of the inflated layout associated with this Binding.
   * @return bound binding
   */
  public static FragmentPhoneBelongQueryBinding bind(@NonNull View rootView) {
    // Uses the default binding component. The view must come from fragment_phone_belong_query.
    return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhoneBelongQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup hostView, boolean attach) {
    // Delegates to the component variant with the default component.
    return inflateWithComponent(inflater, hostView, attach, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneBelongQueryBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup hostView, boolean attach,
      @Nullable Object bindingComponent) {
    // Every inflate path uses this layout. With attach false the view is inflated against hostView
    // but not added to it.
    return ViewDataBinding.<FragmentPhoneBelongQueryBinding>inflateInternal(inflater,
        com.garrilix.jxll.R.layout.fragment_phone_belong_query, hostView, attach, bindingComponent);
  }

  /**
   * Inflates a new view and binds to it.
   * @param inflater LayoutInflater object.
   */
  @Deprecated
  @NonNull
  public static FragmentPhoneBelongQueryBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so layout params from the root tag are not resolved against a container.
    return ViewDataBinding.<FragmentPhoneBelongQueryBinding>inflateInternal(inflater, com.garrilix.jxll.R.layout.fragment_phone_belong_query, null, false, bindingComponent);
  }

  /**
   * This method receives a view and sets it as the owner view of the Binding.  The view must
   * have an associated layout that was already used to create an instance of this Binding.
   * @param rootView The view corresponding to the root tag of the inflated layout associated with this Binding.
   * @return bound binding
   */
  @Deprecated
  public static FragmentPhoneBelongQueryBinding bindWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    // The cast assumes the layout check in bind succeeded for fragment_phone_belong_query.
    return (FragmentPhoneBelongQueryBinding)bind(bindingComponent, rootView, com.garrilix.jxll.R.layout.fragment_phone_belong_query);
  }

  @NonNull
  public static FragmentPhoneBelongQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null listener makes query clicks do nothing.
   */
  public abstract void setListener(@Nullable PhoneBelongQueryFragment.QueryClickHandler listener);

  /**
   * A null view model stops text syncing in both directions.
   */
  public abstract void setViewModel(@Nullable PhoneBelongQueryViewModel viewModel);

  @Nullable
  public PhoneBelongQueryFragment.QueryClickHandler getListener() {
    return listener;
  }

  @Nullable
  public PhoneBelongQueryViewModel getViewModel() {
    return viewModel;
  }
}
