/*
 * Holds the eight views of the items screen as public final fields, including a search field, a
 * list, an add button and a progress bar. Static factories inflate activity_items or attach to a
 * tree inflated from it. The overloads that take no component add
 * DataBindingUtil.getDefaultComponent() and forward to their counterparts, which call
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

public abstract class ActivityItemsBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewStock;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Button fbAddItem;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivPdf;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Used by a subclass that has already found each view; the final fields keep those references
   * for the binding's life. _localFieldCount is passed on to ViewDataBinding.
   */
  protected ActivityItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewStock, EditText etSearch, Button fbAddItem, RecyclerView itemsList,
      TextView ivBack, TextView ivPdf, LinearLayout layoutNew, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewStock = adViewStock;
    this.etSearch = etSearch;
    this.fbAddItem = fbAddItem;
    this.itemsList = itemsList;
    this.ivBack = ivBack;
    this.ivPdf = ivPdf;
    this.layoutNew = layoutNew;
    this.progressBar = progressBar;
  }

  /**
   * The detached form: no parent and no attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static ActivityItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityItemsBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityItemsBinding>inflateInternal(inflater, R.layout.activity_items, null, false, component);
  }

  /**
   * attachToParent true adds the root to parent; false only takes layout parameters from it.
   */
  @NonNull
  public static ActivityItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // All inflation ends here or in the detached overload, with the layout id fixed to
    // activity_items.
    return ViewDataBinding.<ActivityItemsBinding>inflateInternal(inflater, R.layout.activity_items, parent, attachToParent, component);
  }

  /**
   * Needs the root of an activity_items tree, because the binding is looked up by that layout id.
   */
  public static ActivityItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemsBinding bind(@NonNull View view, Object component) {
    // The general binding returned by the library is narrowed to this class.
    return (ActivityItemsBinding)bind(component, view, R.layout.activity_items);
  }
}
