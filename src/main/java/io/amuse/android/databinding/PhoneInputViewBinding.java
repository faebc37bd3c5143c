/*
 * Holds typed references to the views of the phone input layout and supplies static inflate
 * methods that return its binding. The three-argument inflate calls the four-argument one with the
 * app's default binding component, and that one inflates R.layout.phone_input_view through
 * ViewDataBinding.inflateInternal. The constructor only stores the views it receives after passing
 * the component, root and observed-field count upward.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import io.amuse.android.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class PhoneInputViewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView imgLock;

  @NonNull
  public final EditText phoneInputEditText;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtFlagEmoji;

  @NonNull
  public final TextView txtLabel;

  /**
   * Several parameters share the TextView type, so the argument order is the only thing tying each
   * field to its view.
   */
  protected PhoneInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ShapeableImageView imgLock, EditText phoneInputEditText, TextView txtCountryCode,
      TextView txtError, TextView txtFlagEmoji, TextView txtLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgLock = imgLock;
    this.phoneInputEditText = phoneInputEditText;
    this.txtCountryCode = txtCountryCode;
    this.txtError = txtError;
    this.txtFlagEmoji = txtFlagEmoji;
    this.txtLabel = txtLabel;
  }

  @NonNull
  public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, so callers need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the inflated layout is added to root, otherwise
    // root at most supplies layout parameters.
    return ViewDataBinding.<PhoneInputViewBinding>inflateInternal(inflater, R.layout.phone_input_view, root, attachToRoot, component);
  }
}
