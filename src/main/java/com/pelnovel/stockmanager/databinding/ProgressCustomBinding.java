/*
 * Exposes the single TextView tv of progress_custom, plus static helpers that inflate that layout
 * or bind a view to it. Overloads without a component use DataBindingUtil's default component and
 * defer to the deprecated overloads, which pass R.layout.progress_custom to ViewDataBinding.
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

public abstract class ProgressCustomBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * Stores the one view it is given after the parent constructor has taken the root.
   */
  protected ProgressCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static ProgressCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressCustomBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With a null parent and no attaching, the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ProgressCustomBinding>inflateInternal(inflater, R.layout.progress_custom, null, false, component);
  }

  @NonNull
  public static ProgressCustomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressCustomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // If attachToParent is true the root joins parent; otherwise parent only supplies layout
    // parameters.
    return ViewDataBinding.<ProgressCustomBinding>inflateInternal(inflater, R.layout.progress_custom, parent, attachToParent, component);
  }

  public static ProgressCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressCustomBinding bind(@NonNull View view, Object component) {
    // Casts what ViewDataBinding.bind returns for progress_custom to this type.
    return (ProgressCustomBinding)bind(component, view, R.layout.progress_custom);
  }
}
