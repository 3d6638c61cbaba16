/*
 * Declares the typed view handles for the custom_alert_2 layout, which contains two buttons, a
 * text input, a progress bar and a title. The inflate overloads that take no component fall
 * through to the ones that pass the library's default component to inflateInternal with
 * R.layout.custom_alert_2. bind wraps a view already inflated from that layout. The five final
 * fields are set once by a subclass constructor and can be read immediately after inflate or bind.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.R;

public abstract class CustomAlert2Binding extends ViewDataBinding {
  @NonNull
  public final Button bAdCancel;

  @NonNull
  public final Button bAdSave;

  @NonNull
  public final EditText etAdNum;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAdTitle;

  protected CustomAlert2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bAdCancel, Button bAdSave, EditText etAdNum, ProgressBar progressBar,
      TextView tvAdTitle) {
    // The base class is initialised first. After that each view reference is stored once, since
    // the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.bAdCancel = bAdCancel;
    this.bAdSave = bAdSave;
    this.etAdNum = etAdNum;
    this.progressBar = progressBar;
    this.tvAdTitle = tvAdTitle;
  }

  @NonNull
  public static CustomAlert2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root returned is not attached
    // to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAlert2Binding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CustomAlert2Binding>inflateInternal(inflater, R.layout.custom_alert_2, null, false, component);
  }

  @NonNull
  public static CustomAlert2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Same path as the parent-less form, but the parent provides layout parameters for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAlert2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    // If attachToParent is true, inflation also adds the root to parent.
    return ViewDataBinding.<CustomAlert2Binding>inflateInternal(inflater, R.layout.custom_alert_2, parent, attachToParent, component);
  }

  public static CustomAlert2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAlert2Binding bind(@NonNull View view, Object component) {
    // The cast relies on the view having been inflated from custom_alert_2.
    return (CustomAlert2Binding)bind(component, view, R.layout.custom_alert_2);
  }
}
