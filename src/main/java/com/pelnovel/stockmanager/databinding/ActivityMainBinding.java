/*
 * Exposes the main screen's views as typed public fields, among them the drawer, a bottom
 * navigation bar, an ad banner, a recycler list of accounts, a side bar and the side menu's text
 * entries. Callers obtain an instance through inflate, which builds the activity_main layout, or
 * through bind, which attaches to a view tree already built from it. Both routes hand the default
 * component to the deprecated overload that does the work. All fields are final and set once by
 * the constructor, so each refers to the same view for the binding's whole life.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelnovel.stockmanager.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewStock;

  @NonNull
  public final TextView bFeedback;

  @NonNull
  public final TextView bLogout;

  @NonNull
  public final TextView bPro;

  @NonNull
  public final TextView bRateUs;

  @NonNull
  public final TextView bShare;

  /**
   * The drawer is the layout root, so it is the same view getRoot() returns.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout fragmentMain;

  @NonNull
  public final RecyclerView listAccounts;

  @NonNull
  public final BottomNavigationView navBar;

  @NonNull
  public final LinearLayout navMenu;

  @NonNull
  public final LinearLayout navSideBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvClients;

  @NonNull
  public final TextView tvNewAccount;

  /**
   * Stores its sixteen view arguments in declaration order; the subclass chooses which mapped slot
   * feeds each parameter, so reordering parameters here needs the same reordering in its super
   * call.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewStock, TextView bFeedback, TextView bLogout, TextView bPro, TextView bRateUs,
      TextView bShare, DrawerLayout drawer, FrameLayout fragmentMain, RecyclerView listAccounts,
      BottomNavigationView navBar, LinearLayout navMenu, LinearLayout navSideBar,
      ProgressBar progressBar, TextView tvAccountName, TextView tvClients, TextView tvNewAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewStock = adViewStock;
    this.bFeedback = bFeedback;
    this.bLogout = bLogout;
    this.bPro = bPro;
    this.bRateUs = bRateUs;
    this.bShare = bShare;
    this.drawer = drawer;
    this.fragmentMain = fragmentMain;
    this.listAccounts = listAccounts;
    this.navBar = navBar;
    this.navMenu = navMenu;
    this.navSideBar = navSideBar;
    this.progressBar = progressBar;
    this.tvAccountName = tvAccountName;
    this.tvClients = tvClients;
    this.tvNewAccount = tvNewAccount;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent at once; with false, parent
    // only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, Object component) {
    // The lookup is keyed by the activity_main layout id, and its result is cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
