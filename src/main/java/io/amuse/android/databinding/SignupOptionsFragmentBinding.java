/*
 * Holds the sign-up options screen's three buttons, email input and terms text, each assigned once
 * from the constructor, together with a bindable SignupOptionsViewModel slot. setViewModel is left
 * to a subclass, which decides how the model is observed. getViewModel returns whatever was
 * stored, or null before that.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.screens.authentication.signup.options.SignupOptionsViewModel;

/**
 * Binding of signup_options_fragment: the sign-up buttons, the terms text, and the email input bound
 * both ways to the view model's email and emailError.
 */
public abstract class SignupOptionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final InputTextUpdatedView emailInput;

  @NonNull
  public final TextView termsConditionsPrivacy;

  /**
   * Protected so the subclass can assign it after registering for the model's property changes.
   */
  @Bindable
  protected SignupOptionsViewModel mViewModel;

  /**
   * The parameter order here fixes the order in which a subclass must pass the views it looked up.
   */
  protected SignupOptionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFacebook, Button btnGoogle, Button btnSignUp,
      InputTextUpdatedView emailInput, TextView termsConditionsPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnSignUp = btnSignUp;
    this.emailInput = emailInput;
    this.termsConditionsPrivacy = termsConditionsPrivacy;
  }

  public abstract void setViewModel(@Nullable SignupOptionsViewModel viewModel);

  @Nullable
  public SignupOptionsViewModel getViewModel() {
    return mViewModel;
  }
}
