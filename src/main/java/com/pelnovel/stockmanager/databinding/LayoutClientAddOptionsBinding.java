/*
 * Exposes the two TextViews of layout_client_add_options, tvContact and tvManual, together with
 * static helpers that inflate that layout or bind a view that already exists. The overloads
 * without a component fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads pass R.layout.layout_client_add_options to ViewDataBinding, which
 * returns the concrete subclass.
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

public abstract class LayoutClientAddOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvManual;

  /**
   * Both views arrive already found; the constructor only stores them after the parent has taken
   * the root.
   */
  protected LayoutClientAddOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContact, TextView tvManual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContact = tvContact;
    this.tvManual = tvManual;
  }

  @NonNull
  public static LayoutClientAddOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClientAddOptionsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() in a view
    // hierarchy.
    return ViewDataBinding.<LayoutClientAddOptionsBinding>inflateInternal(inflater, R.layout.layout_client_add_options, null, false, component);
  }

  @NonNull
  public static LayoutClientAddOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClientAddOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true the root is added to parent; with false, parent only provides
    // layout parameters.
    return ViewDataBinding.<LayoutClientAddOptionsBinding>inflateInternal(inflater, R.layout.layout_client_add_options, parent, attachToParent, component);
  }

  public static LayoutClientAddOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClientAddOptionsBinding bind(@NonNull View view, Object component) {
    // Casts the binding that ViewDataBinding.bind returns for layout_client_add_options to this
    // type.
    return (LayoutClientAddOptionsBinding)bind(component, view, R.layout.layout_client_add_options);
  }
}
