/*
 * Declares the binding type for the fragment_flow_setting layout. It keeps twelve of its views as
 * public final fields and holds a FlowSettingFragment.Presenter, which a concrete subclass sets
 * through setPresenter. The static inflate and bind helpers route to ViewDataBinding with this
 * layout's id, and use the default binding component when none is passed.
 */
package com.garrilix.jxll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.SwitchButton;
import com.garrilix.jxll.R;
import com.garrilix.jxll.ui.fragment.FlowSettingFragment;

public abstract class FragmentFlowSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextFirst;

  @NonNull
  public final EditText editTextSecond;

  @NonNull
  public final EditText editTextThird;

  @NonNull
  public final EditText editTextFourth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton switchFirst;

  @NonNull
  public final SwitchButton switchSecond;

  @NonNull
  public final SwitchButton switchThird;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ShapeTextView confirmText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @Bindable
  protected FlowSettingFragment.Presenter presenter;

  /**
   * Takes 25 views in the order the subclass casts them from the bindings array, so adding or
   * reordering a parameter means changing that subclass too. Only twelve of them are stored as
   * fields.
   */
  protected FragmentFlowSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout clContent, ShapeConstraintLayout clFirst, ShapeConstraintLayout clFirstDesc,
      ShapeConstraintLayout clFourth, ShapeConstraintLayout clSecond, ShapeConstraintLayout clThird,
      ShapeConstraintLayout clVpnState, EditText editTextFirst, EditText editTextSecond,
      EditText editTextThird, EditText editTextFourth, ImageView ivSwitch,
      RecyclerView recyclerView, SwitchButton switchFirst, SwitchButton switchSecond,
      SwitchButton switchThird, TextView statusText, ShapeTextView confirmText,
      TextView textFirst, TextView textSecond, TextView textSecondDesc, TextView textThird,
      TextView tvVpnState, View dividerTop, View dividerBottom) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextFirst = editTextFirst;
    this.editTextSecond = editTextSecond;
    this.editTextThird = editTextThird;
    this.editTextFourth = editTextFourth;
    this.recyclerView = recyclerView;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.statusText = statusText;
    this.confirmText = confirmText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public static FragmentFlowSettingBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which may be null if none was set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFlowSettingBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentFlowSettingBinding>inflateInternal(inflater, R.layout.fragment_flow_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFlowSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent's layout params are applied.
    return ViewDataBinding.<FragmentFlowSettingBinding>inflateInternal(inflater, R.layout.fragment_flow_setting, null, false, component);
  }

  @NonNull
  public static FragmentFlowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component to the grouped inflate call.
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFlowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlowSettingBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_flow_setting.
    return (FragmentFlowSettingBinding)bind(component, view, R.layout.fragment_flow_setting);
  }

  /**
   * Implemented by the generated subclass, which is expected to mark its dirty bit and request a
   * rebind as the other bindings here do.
   */
  public abstract void setPresenter(@Nullable FlowSettingFragment.Presenter presenter);

  @Nullable
  public FlowSettingFragment.Presenter getPresenter() {
    // Returns null until a presenter has been set.
    return presenter;
  }
}
