/*
 * Binding for login_activity_forgot_password, exposing a toolbar, an email input and a next
 * button. Inflation goes through inflateInternal with no parent and no attachment, so the returned
 * root is detached. The one-argument inflate uses the default component registered on
 * DataBindingUtil.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;

public abstract class LoginActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final InputTextUpdatedView inputEmail;

  @NonNull
  public final Toolbar toolbar;

  protected LoginActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, InputTextUpdatedView inputEmail, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.inputEmail = inputEmail;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoginActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // An explicit component here overrides the default binding adapters for this inflation only;
    // the layout resource and the detached-root behaviour are the same as in the one-argument
    // form.
    return ViewDataBinding.<LoginActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.login_activity_forgot_password, null, false, component);
  }
}
