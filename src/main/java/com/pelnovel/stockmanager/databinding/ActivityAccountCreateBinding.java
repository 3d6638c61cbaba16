/*
 * Typed access to the save button, account-name field and progress bar of the
 * activity_account_create layout. Each static inflate and bind method resolves to
 * R.layout.activity_account_create, and the short forms supply
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take a component.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelnovel.stockmanager.R;

public abstract class ActivityAccountCreateBinding extends ViewDataBinding {
  @NonNull
  public final Button bSave;

  @NonNull
  public final TextInputEditText etAccountName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Fields are final and set once here, in the order bSave, etAccountName, progressBar, which the
   * concrete binding must follow.
   */
  protected ActivityAccountCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bSave, TextInputEditText etAccountName, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bSave = bSave;
    this.etAccountName = etAccountName;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With no parent the root is returned unattached, so layout attributes that need a parent are
    // ignored.
    return ViewDataBinding.<ActivityAccountCreateBinding>inflateInternal(inflater, R.layout.activity_account_create, null, false, component);
  }

  @NonNull
  public static ActivityAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // Given a parent, its layout parameters apply to the root, and attachToParent true also adds
    // the root to it.
    return ViewDataBinding.<ActivityAccountCreateBinding>inflateInternal(inflater, R.layout.activity_account_create, parent, attachToParent, component);
  }

  public static ActivityAccountCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCreateBinding bind(@NonNull View view, Object component) {
    // Only a view inflated from activity_account_create yields a binding of this type for the
    // cast.
    return (ActivityAccountCreateBinding)bind(component, view, R.layout.activity_account_create);
  }
}
