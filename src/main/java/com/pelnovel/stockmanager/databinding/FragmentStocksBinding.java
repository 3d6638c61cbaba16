/*
 * Holds typed references to the fifteen views with ids in the fragment_stocks layout. These are
 * four Buttons, five TextViews (including ibHelp, ibSettings and ivMenu), four LinearLayouts, a
 * ProgressBar and the stock RecyclerView. inflate creates the tree from R.layout.fragment_stocks,
 * and bind wraps an existing one. Either way, a concrete subclass supplies every view to the
 * constructor, which assigns the final fields once. The overloads without a component delegate to
 * the deprecated variants, passing DataBindingUtil.getDefaultComponent(), so all paths meet in
 * inflateInternal or the base bind.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.stockmanager.R;

/**
 * Fields are non-null and final, so a caller can use them right after inflate or bind without
 * checks.
 */
public abstract class FragmentStocksBinding extends ViewDataBinding {
  @NonNull
  public final Button bItems;

  @NonNull
  public final Button bPro;

  @NonNull
  public final Button bPurchase;

  @NonNull
  public final Button bSale;

  @NonNull
  public final TextView ibHelp;

  @NonNull
  public final TextView ibSettings;

  @NonNull
  public final TextView ivMenu;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llSales;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView stockList;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountLogo;

  /**
   * Parameters are in alphabetical field order, not the order the views appear in the layout. A
   * subclass must match this order exactly, because several parameters share a type and a swap
   * would still compile.
   */
  protected FragmentStocksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bItems, Button bPro, Button bPurchase, Button bSale, TextView ibHelp,
      TextView ibSettings, TextView ivMenu, LinearLayout layoutNew, LinearLayout llItems,
      LinearLayout llPurchase, LinearLayout llSales, ProgressBar progressBar,
      RecyclerView stockList, TextView tvAccount, TextView tvAccountLogo) {
    // _localFieldCount sets how many observable fields the base class watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.bItems = bItems;
    this.bPro = bPro;
    this.bPurchase = bPurchase;
    this.bSale = bSale;
    this.ibHelp = ibHelp;
    this.ibSettings = ibSettings;
    this.ivMenu = ivMenu;
    this.layoutNew = layoutNew;
    this.llItems = llItems;
    this.llPurchase = llPurchase;
    this.llSales = llSales;
    this.progressBar = progressBar;
    this.stockList = stockList;
    this.tvAccount = tvAccount;
    this.tvAccountLogo = tvAccountLogo;
  }

  @NonNull
  public static FragmentStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStocksBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Passing a null parent with attachToParent false yields a detached root whose layout params
    // are not resolved against a container.
    return ViewDataBinding.<FragmentStocksBinding>inflateInternal(inflater, R.layout.fragment_stocks, null, false, component);
  }

  @NonNull
  public static FragmentStocksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStocksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // A supplied parent resolves the root's layout params, and attachToParent decides whether the
    // root is also added to it.
    return ViewDataBinding.<FragmentStocksBinding>inflateInternal(inflater, R.layout.fragment_stocks, parent, attachToParent, component);
  }

  public static FragmentStocksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStocksBinding bind(@NonNull View view, Object component) {
    // Calls the base bind with this layout's id, then casts the result to the stocks binding type.
    return (FragmentStocksBinding)bind(component, view, R.layout.fragment_stocks);
  }
}
