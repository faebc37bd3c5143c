/*
 * Declares the views and the view-model slot for the email-and-password signup step: a consent
 * checkbox, two custom text inputs, a progress bar, a scroll view and a title. The constructor
 * stores each view once in a public final field.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.ui.custom.views.InputTextUpdated;
import io.amuse.android.ui.screens.authentication.signup.SignupViewModel;

public abstract class FragmentSignupEmailBinding extends ViewDataBinding {

  @NonNull public final CheckBox btnConsent;

  @NonNull public final InputTextUpdated inputEmail;

  @NonNull public final InputTextUpdated inputPassword;

  @NonNull public final ProgressBar progressBar3;

  @NonNull public final ScrollView scrollView;

  @NonNull public final TextView txtTitle;

  /**
   * Current view model, written by the implementation's setViewModel and read on each binding
   * pass. It may be null.
   */
  @Bindable protected SignupViewModel mViewModel;

  protected FragmentSignupEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox btnConsent, InputTextUpdated inputEmail, InputTextUpdated inputPassword,
      ProgressBar progressBar3, ScrollView scrollView, TextView txtTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the email implementation
    // passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConsent = btnConsent;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.progressBar3 = progressBar3;
    this.scrollView = scrollView;
    this.txtTitle = txtTitle;
  }
}
