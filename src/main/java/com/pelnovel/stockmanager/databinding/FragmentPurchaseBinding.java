/*
 * Gives typed, non-null access to the five views with ids in the fragment_purchase layout: a
 * search EditText, a date-filter TextView, a LinearLayout, a ProgressBar and the purchase
 * RecyclerView. The static inflate methods build a new view tree from R.layout.fragment_purchase,
 * while bind attaches to a tree that already exists. Both paths end in a concrete subclass whose
 * constructor fills the final fields exactly once. The overloads without a component argument
 * forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent().
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.stockmanager.R;

public abstract class FragmentPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView ivDatefilter;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView purchaseList;

  /**
   * Subclasses pass views they have already located in the inflated tree, so the fields are set
   * once and are final. _localFieldCount is the number of observable fields the base class tracks
   * for change listeners.
   */
  protected FragmentPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, TextView ivDatefilter, LinearLayout layoutNew, ProgressBar progressBar,
      RecyclerView purchaseList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDatefilter = ivDatefilter;
    this.layoutNew = layoutNew;
    this.progressBar = progressBar;
    this.purchaseList = purchaseList;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false gives a detached tree, so the root's layout params
    // are not resolved against any container.
    return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, null, false, component);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // With a parent supplied, the root's layout params are resolved against it, and attachToParent
    // decides whether the root is also added to that parent.
    return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, parent, attachToParent, component);
  }

  public static FragmentPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseBinding bind(@NonNull View view, Object component) {
    // Delegates to the base class with this layout's id, and the cast narrows the returned binding
    // to this type.
    return (FragmentPurchaseBinding)bind(component, view, R.layout.fragment_purchase);
  }
}
