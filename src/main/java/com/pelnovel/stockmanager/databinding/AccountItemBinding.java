/*
 * Typed access to the four views of the account_item layout, with static factories that inflate
 * the layout or bind an existing view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, so both paths end in
 * inflateInternal or bind with R.layout.account_item.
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

public abstract class AccountItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountLogo;

  /**
   * Views arrive in the order ivDelete, layoutAccount, tvAccount, tvAccountLogo. Three of them are
   * TextViews, so swapping two of those still compiles but wires the wrong view to each field.
   */
  protected AccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivDelete, LinearLayout layoutAccount, TextView tvAccount, TextView tvAccountLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.layoutAccount = layoutAccount;
    this.tvAccount = tvAccount;
    this.tvAccountLogo = tvAccountLogo;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false returns a detached root, and the root's layout
    // attributes that need a parent are not applied.
    return ViewDataBinding.<AccountItemBinding>inflateInternal(inflater, R.layout.account_item, null, false, component);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<AccountItemBinding>inflateInternal(inflater, R.layout.account_item, parent, attachToParent, component);
  }

  public static AccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountItemBinding bind(@NonNull View view, Object component) {
    // The cast holds only when view is the root of an account_item layout.
    return (AccountItemBinding)bind(component, view, R.layout.account_item);
  }
}
