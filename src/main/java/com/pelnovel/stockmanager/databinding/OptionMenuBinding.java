/*
 * Holds the tvDelete and tvEdit TextViews of option_menu, with static factories that inflate that
 * layout or bind a view that already exists. Calls without a component pick up DataBindingUtil's
 * default component and go through the deprecated overloads, which pass R.layout.option_menu to
 * ViewDataBinding.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public abstract class OptionMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * The parameters take tvDelete before tvEdit, and the subclass passes its slots in that order.
   */
  protected OptionMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDelete, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static OptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionMenuBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates detached, so getRoot() must be attached by the caller.
    return ViewDataBinding.<OptionMenuBinding>inflateInternal(inflater, R.layout.option_menu, null, false, component);
  }

  @NonNull
  public static OptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent decides whether the root is added to parent or parent only lends layout
    // parameters.
    return ViewDataBinding.<OptionMenuBinding>inflateInternal(inflater, R.layout.option_menu, parent, attachToParent, component);
  }

  public static OptionMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionMenuBinding bind(@NonNull View view, Object component) {
    // Casts the result of ViewDataBinding.bind for the option_menu id to this type.
    return (OptionMenuBinding)bind(component, view, R.layout.option_menu);
  }
}
