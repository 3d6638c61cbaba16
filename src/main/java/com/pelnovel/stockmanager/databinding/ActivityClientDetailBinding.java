/*
 * Holds the sixteen views of the client-detail layout as public final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate or bind overload without a component argument forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). Those counterparts ask ViewDataBinding for the binding of
 * R.layout.activity_client_detail and return it as this type. Views are only read through the
 * fields; nothing here sets data on them.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.pelnovel.stockmanager.R;

public abstract class ActivityClientDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewClients;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvClientLogo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEmailAddr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSms;

  /**
   * Only a subclass can call this, passing views it has already found in the inflated tree.
   * Because the fields are final, they point at the same views for the binding's whole life.
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it.
   */
  protected ActivityClientDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewClients, TextView ivBack, TextView ivMore, LinearLayout llAddress,
      LinearLayout llCall, LinearLayout llEmail, LinearLayout llSms, ProgressBar progressBar,
      ScrollView scrollView, TextView tvAddress, TextView tvCall, TextView tvClientLogo,
      TextView tvCompanyName, TextView tvEmailAddr, TextView tvName, TextView tvSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewClients = adViewClients;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llAddress = llAddress;
    this.llCall = llCall;
    this.llEmail = llEmail;
    this.llSms = llSms;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvCall = tvCall;
    this.tvClientLogo = tvClientLogo;
    this.tvCompanyName = tvCompanyName;
    this.tvEmailAddr = tvEmailAddr;
    this.tvName = tvName;
    this.tvSms = tvSms;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container and the caller must add it to a window or view itself.
   */
  @NonNull
  public static ActivityClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The null parent and false flag are what the single-argument overload relies on; the
    // component is passed through untouched.
    return ViewDataBinding.<ActivityClientDetailBinding>inflateInternal(inflater, R.layout.activity_client_detail, null, false, component);
  }

  /**
   * With attachToParent true the root is added to parent. With false, parent only supplies the
   * layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static ActivityClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ActivityClientDetailBinding>inflateInternal(inflater, R.layout.activity_client_detail, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_client_detail, since the lookup is
   * made by that layout id.
   */
  public static ActivityClientDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClientDetailBinding bind(@NonNull View view, Object component) {
    // The library returns a general ViewDataBinding, so it is cast to this type; a view from a
    // different layout would not give a binding of this type.
    return (ActivityClientDetailBinding)bind(component, view, R.layout.activity_client_detail);
  }
}
