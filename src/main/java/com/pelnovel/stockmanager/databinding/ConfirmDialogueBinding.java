/*
 * Declares the typed view handles for the confirm_dialogue layout and the static ways to obtain
 * them. The inflate and bind overloads that take no component pass the library's default component
 * to the overloads that do. Those overloads inflate or wrap R.layout.confirm_dialogue and return
 * the binding. A subclass fills the five final fields once in the constructor, so callers can use
 * them as soon as inflate or bind returns.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public abstract class ConfirmDialogueBinding extends ViewDataBinding {
  @NonNull
  public final Button bCancel;

  @NonNull
  public final Button bDelete;

  @NonNull
  public final EditText etAdNum;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAdTitle;

  protected ConfirmDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bCancel, Button bDelete, EditText etAdNum, TextView tvAccount, TextView tvAdTitle) {
    // The base class is set up before any view field is assigned. The local field count tells it
    // how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bCancel = bCancel;
    this.bDelete = bDelete;
    this.etAdNum = etAdNum;
    this.tvAccount = tvAccount;
    this.tvAdTitle = tvAdTitle;
  }

  @NonNull
  public static ConfirmDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form ends in inflateInternal with a null parent and attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmDialogueBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With no parent the returned root is unattached, and the caller must add it somewhere, for
    // example as a dialog's content view.
    return ViewDataBinding.<ConfirmDialogueBinding>inflateInternal(inflater, R.layout.confirm_dialogue, null, false, component);
  }

  @NonNull
  public static ConfirmDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true, the root is added to parent during inflation.
    return ViewDataBinding.<ConfirmDialogueBinding>inflateInternal(inflater, R.layout.confirm_dialogue, parent, attachToParent, component);
  }

  public static ConfirmDialogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmDialogueBinding bind(@NonNull View view, Object component) {
    // Wraps a view that already holds this layout, and casts the result to this type.
    return (ConfirmDialogueBinding)bind(component, view, R.layout.confirm_dialogue);
  }
}
