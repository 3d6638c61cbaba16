/*
 * Holds typed, non-null references to a client item layout's five views: a call view, the
 * container, a logo text, a company name and a name. Static inflate overloads build the tree from
 * client_item_layout, optionally under a parent. bind wraps a tree that already exists. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public abstract class ClientItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivCall;

  @NonNull
  public final LinearLayout layoutClient;

  @NonNull
  public final TextView tvClientLogo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters are in alphabetical field-name order, ivCall through tvName, and each is stored
   * unchanged after the superclass is initialised.
   */
  protected ClientItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivCall, LinearLayout layoutClient, TextView tvClientLogo, TextView tvCompanyName,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCall = ivCall;
    this.layoutClient = layoutClient;
    this.tvClientLogo = tvClientLogo;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
  }

  @NonNull
  public static ClientItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClientItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // inflateInternal builds R.layout.client_item_layout and returns the binding for that tree as
    // this type.
    return ViewDataBinding.<ClientItemLayoutBinding>inflateInternal(inflater, R.layout.client_item_layout, null, false, component);
  }

  @NonNull
  public static ClientItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent through unchanged. With false, the root is created but not
    // added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClientItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ClientItemLayoutBinding>inflateInternal(inflater, R.layout.client_item_layout, parent, attachToParent, component);
  }

  public static ClientItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from client_item_layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientItemLayoutBinding bind(@NonNull View view, Object component) {
    // The cast relies on the view having been inflated from client_item_layout, whose id is passed
    // to the lookup.
    return (ClientItemLayoutBinding)bind(component, view, R.layout.client_item_layout);
  }
}
