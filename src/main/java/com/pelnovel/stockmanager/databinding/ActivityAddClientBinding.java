/*
 * Typed access to the views of the activity_add_client layout: an ad banner, five text fields, a
 * submit button, a progress bar and two text views. As in the other bindings, the short inflate
 * and bind forms pass DataBindingUtil.getDefaultComponent() to the deprecated forms, and every
 * path resolves to R.layout.activity_add_client.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.pelnovel.stockmanager.R;

public abstract class ActivityAddClientBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewClients;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final TextInputEditText etClientAddress;

  @NonNull
  public final TextInputEditText etClientCompany;

  @NonNull
  public final TextInputEditText etClientEmail;

  @NonNull
  public final TextInputEditText etClientNumber;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the fields. The five TextInputEditText arguments
   * share a type, so passing two in the wrong order compiles yet binds each field to the wrong
   * input. The same holds for ivBack and tvTitle.
   */
  protected ActivityAddClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewClients, Button bSubmit, TextInputEditText etClientAddress,
      TextInputEditText etClientCompany, TextInputEditText etClientEmail,
      TextInputEditText etClientNumber, TextInputEditText etName, TextView ivBack,
      ProgressBar progress, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewClients = adViewClients;
    this.bSubmit = bSubmit;
    this.etClientAddress = etClientAddress;
    this.etClientCompany = etClientCompany;
    this.etClientEmail = etClientEmail;
    this.etClientNumber = etClientNumber;
    this.etName = etName;
    this.ivBack = ivBack;
    this.progress = progress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with false for attachToParent returns a detached root without its parent-based
    // layout attributes.
    return ViewDataBinding.<ActivityAddClientBinding>inflateInternal(inflater, R.layout.activity_add_client, null, false, component);
  }

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With a parent, the root gets that parent's layout parameters, and it is added to the parent
    // when attachToParent is true.
    return ViewDataBinding.<ActivityAddClientBinding>inflateInternal(inflater, R.layout.activity_add_client, parent, attachToParent, component);
  }

  public static ActivityAddClientBinding bind(@NonNull View view) {
    // Resolves through the default component, as inflate does when no component is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddClientBinding bind(@NonNull View view, Object component) {
    // The cast succeeds only for the root view of an activity_add_client layout.
    return (ActivityAddClientBinding)bind(component, view, R.layout.activity_add_client);
  }
}
