/*
 * Gives typed access to the IP query screen's inflated layout and holds its two bindable
 * variables, a view model and a query handler. Every static inflate and bind method ends in
 * ViewDataBinding with the fragment_ip_query layout id, and the library returns the concrete
 * subclass that implements the abstract setters. Callers set the view model and handler after
 * inflating. The getters return whatever was last stored.
 */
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
import com.garrilix.jxll.R;
import com.garrilix.jxll.ui.fragment.IPQueryFragment;
import com.garrilix.jxll.viewmodel.IPQueryViewModel;

public abstract class FragmentIpQueryBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flStatusBar;

    @NonNull
    public final Group gpNoData;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ShapeEditText etInput;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvQuery;
  /**
   * Written by the subclass setter and read by the subclass on each rebind and in its two-way text
   * listener, so it may be null at any point.
   */
  @Bindable
  protected IPQueryViewModel mViewModel;
  /**
   * The subclass reads this at click time, so a replaced handler takes effect on the next tap
   * without a rebind.
   */
  @Bindable
  protected IPQueryFragment.QueryHandler mCallback;

  /**
   * The subclass passes the views in exactly this parameter order from its bindings array, so
   * reordering these parameters must be mirrored in its casts. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected FragmentIpQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierNoDataBottom,
      FrameLayout flStatusBar,
      Group gpNoData,
      AppCompatImageView ivBgShadow,
      AppCompatImageView ivNoData,
      RecyclerView rvList,
      ShapeEditText etInput,
      ShapeView svBg,
      TitleBar titleBar,
      AppCompatTextView tvHistoryRecord,
      AppCompatTextView tvNoData,
      AppCompatTextView tvQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only these six views become public fields. Code that needs another view from the list above
    // must add a field and an assignment.
    this.flStatusBar = flStatusBar;
    this.gpNoData = gpNoData;
    this.rvList = rvList;
    this.etInput = etInput;
    this.titleBar = titleBar;
    this.tvQuery = tvQuery;
  }

  public abstract void setViewModel(@Nullable IPQueryViewModel viewModel);

  public abstract void setCallback(@Nullable IPQueryFragment.QueryHandler callback);

  @Nullable
  public IPQueryViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public IPQueryFragment.QueryHandler getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentIpQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIpQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIpQueryBinding>inflateInternal(inflater, R.layout.fragment_ip_query, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIpQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIpQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // applied until the caller adds it to a parent.
    return ViewDataBinding.<FragmentIpQueryBinding>inflateInternal(inflater, R.layout.fragment_ip_query, null, false, component);
  }

  public static FragmentIpQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIpQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding class by the layout id.
    return (FragmentIpQueryBinding)bind(component, view, R.layout.fragment_ip_query);
  }
}
