/*
 * Holds the Button bar and the TextView tvMsg of layout_error, together with the static inflate
 * and bind entry points for that layout. The shorter overloads fill in DataBindingUtil's default
 * component and call the deprecated versions, which pass R.layout.layout_error to ViewDataBinding.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public abstract class LayoutErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button bar;

  @NonNull
  public final TextView tvMsg;

  /**
   * Stores views that the caller has already resolved; the subclass here passes them in from its
   * mapped array.
   */
  protected LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bar, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates detached, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, null, false, component);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true the root joins parent; otherwise parent only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, parent, attachToParent, component);
  }

  public static LayoutErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutErrorBinding bind(@NonNull View view, Object component) {
    // Casts the result of ViewDataBinding.bind for the layout_error id to this type.
    return (LayoutErrorBinding)bind(component, view, R.layout.layout_error);
  }
}
