/*
 * Typed access to the two layouts included in activity_account_setup, a loading one and an error
 * one, each held as its own binding. The factory methods follow the usual pattern: the short forms
 * add DataBindingUtil.getDefaultComponent(), and every one resolves to
 * R.layout.activity_account_setup.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public abstract class ActivityAccountSetupBinding extends ViewDataBinding {
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  protected ActivityAccountSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutErrorBinding layoutError, LayoutLoadingBinding layoutLoading) {
    // Each include is registered as contained right after it is stored, so a rebind that the
    // include requests goes through this binding and runs in its pass.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    setContainedBinding(this.layoutError);
    this.layoutLoading = layoutLoading;
    setContainedBinding(this.layoutLoading);
  }

  @NonNull
  public static ActivityAccountSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With no parent, the root comes back detached and without its parent-dependent layout
    // attributes.
    return ViewDataBinding.<ActivityAccountSetupBinding>inflateInternal(inflater, R.layout.activity_account_setup, null, false, component);
  }

  @NonNull
  public static ActivityAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // The parent supplies the layout parameters; the root joins the parent only when
    // attachToParent is true.
    return ViewDataBinding.<ActivityAccountSetupBinding>inflateInternal(inflater, R.layout.activity_account_setup, parent, attachToParent, component);
  }

  public static ActivityAccountSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSetupBinding bind(@NonNull View view, Object component) {
    // The cast assumes view is the root of activity_account_setup.
    return (ActivityAccountSetupBinding)bind(component, view, R.layout.activity_account_setup);
  }
}
