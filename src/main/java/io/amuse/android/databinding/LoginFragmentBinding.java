/*
 * Abstract binding for the login screen's views: Facebook and Google buttons, email and password
 * inputs, sign-in and forgot-password controls, a progress bar and a title. It also holds the
 * LoginViewModel in mViewModel, which the subclass assigns and reads to move values between the
 * view model and the inputs and progress bar. No setter or inflate method is declared here.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.screens.authentication.login.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFacebook;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final MaterialButton btnGoogle;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final InputTextUpdatedView inputEmail;

  @NonNull
  public final InputTextUpdatedView inputPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Protected so the Impl can assign it in setViewModel and read it from its inverse listeners; it
   * is null until a view model is set.
   */
  protected LoginViewModel mViewModel;

  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFacebook, TextView btnForgotPassword, MaterialButton btnGoogle,
      Button btnSignIn, InputTextUpdatedView inputEmail, InputTextUpdatedView inputPassword,
      ProgressBar progressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnForgotPassword = btnForgotPassword;
    this.btnGoogle = btnGoogle;
    this.btnSignIn = btnSignIn;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.progressBar = progressBar;
    this.title = title;
  }
}
