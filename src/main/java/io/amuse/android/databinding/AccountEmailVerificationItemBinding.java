/*
 * Declares the binding type for a layout with one button for sending a verification email; a
 * subclass supplies that button and its observed-field count through the constructor.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AccountEmailVerificationItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendVerificationEmail;

  protected AccountEmailVerificationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSendVerificationEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendVerificationEmail = btnSendVerificationEmail;
  }
}
