/*
 * Declares the views of the login layout: social sign-in buttons, a forgot-password text, the
 * sign-in button and the email and password inputs. It also declares a protected LoginViewModel
 * for a subclass to assign. The constructor stores each view, already cast, in a public final
 * field.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.ui.custom.views.InputTextUpdated;
import io.amuse.android.ui.screens.authentication.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final Button btnFacebook;

  public final TextView btnForgotPassword;

  public final Button btnGoogle;

  public final Button btnSignIn;

  public final InputTextUpdated inputEmail;

  public final InputTextUpdated inputPassword;

  /**
   * Left unset here; a subclass assigns it when the view model variable is bound.
   */
  protected LoginViewModel mViewModel;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFacebook, TextView btnForgotPassword, Button btnGoogle, Button btnSignIn,
      InputTextUpdated inputEmail, InputTextUpdated inputPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnForgotPassword = btnForgotPassword;
    this.btnGoogle = btnGoogle;
    this.btnSignIn = btnSignIn;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
  }
}
