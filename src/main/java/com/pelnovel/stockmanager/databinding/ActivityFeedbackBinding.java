/*
 * Gives the feedback layout's three views, a send button, a text field for the message and a back
 * control, as public final fields. Static factories create or attach the binding for
 * activity_feedback. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the overloads that take one, and those call ViewDataBinding with the layout id.
 */
package com.pelnovel.stockmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelnovel.stockmanager.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button bSend;

  @NonNull
  public final TextInputEditText etMailDetails;

  @NonNull
  public final TextView ivBack;

  /**
   * A subclass supplies the three views it found in the tree; because they are final, they cannot
   * be swapped afterwards.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bSend, TextInputEditText etMailDetails, TextView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bSend = bSend;
    this.etMailDetails = etMailDetails;
    this.ivBack = ivBack;
  }

  /**
   * The detached form: no parent is given, so the root is created with no container and not
   * attached.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * With attachToParent false, parent only shapes the root's layout parameters; with true, the
   * root is added to it as well.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, parent, attachToParent, component);
  }

  /**
   * The view passed in must be the root of an activity_feedback tree, because the lookup uses that
   * layout id.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, Object component) {
    // The result comes back as a general ViewDataBinding and is cast to this type.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
