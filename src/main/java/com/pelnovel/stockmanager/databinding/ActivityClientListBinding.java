/*
 * Exposes the eight views of the client-list layout, among them the search field, the RecyclerView
 * and the add button, as public final fields. Its static factories inflate activity_client_list or
 * attach to an existing tree from it. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward to the ones that do. Those call
 * ViewDataBinding with the layout id and return the result as this type.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.pelnovel.stockmanager.R;

public abstract class ActivityClientListBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewClients;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Button fbAddClient;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivPdf;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvClients;

  /**
   * Meant for a subclass that has already located every view in the tree; the final fields then
   * stay tied to those views. The count is passed unchanged to ViewDataBinding.
   */
  protected ActivityClientListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewClients, EditText etSearch, Button fbAddClient, TextView ivBack, TextView ivPdf,
      LinearLayout layoutNew, ProgressBar progressBar, RecyclerView rvClients) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewClients = adViewClients;
    this.etSearch = etSearch;
    this.fbAddClient = fbAddClient;
    this.ivBack = ivBack;
    this.ivPdf = ivPdf;
    this.layoutNew = layoutNew;
    this.progressBar = progressBar;
    this.rvClients = rvClients;
  }

  /**
   * Inflates detached, with a null parent, so the caller places the root itself, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityClientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClientListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityClientListBinding>inflateInternal(inflater, R.layout.activity_client_list, null, false, component);
  }

  /**
   * The parent gives the root its layout parameters; the root is added to the parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityClientListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClientListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // All inflation paths end here or in the detached variant above, with the layout id fixed to
    // activity_client_list.
    return ViewDataBinding.<ActivityClientListBinding>inflateInternal(inflater, R.layout.activity_client_list, parent, attachToParent, component);
  }

  /**
   * Expects the root view of an activity_client_list tree and returns the binding the library
   * associates with it.
   */
  public static ActivityClientListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClientListBinding bind(@NonNull View view, Object component) {
    // The cast narrows the library's general binding type to this class for callers.
    return (ActivityClientListBinding)bind(component, view, R.layout.activity_client_list);
  }
}
