/*
 * Declares typed references to the views of a signup-details layout and a slot for its bindable
 * view model. A concrete subclass finds the views, passes them to the constructor and does the
 * binding. The ten views are exposed as public final fields, so callers can reach them without
 * lookups. The view model sits in a protected field that the subclass reads both when it pushes
 * values into views and when user edits flow back.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.screens.authentication.signup.details.SignupDetailsViewModel;
import io.amuse.android.presentation.views.PhoneInputView;

public abstract class SignupDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox confirmAgeCheckBox;

  @NonNull
  public final InputTextUpdatedView country;

  @NonNull
  public final InputTextUpdatedView emailInput;

  @NonNull
  public final InputTextUpdatedView firstName;

  @NonNull
  public final InputTextUpdatedView lastName;

  @NonNull
  public final InputTextUpdatedView password;

  @NonNull
  public final PhoneInputView phone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CheckBox sendUpdatesCheckbox;

  @Bindable
  protected SignupDetailsViewModel mViewModel;

  protected SignupDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button btnNext, CheckBox confirmAgeCheckBox, InputTextUpdatedView country,
      InputTextUpdatedView emailInput, InputTextUpdatedView firstName,
      InputTextUpdatedView lastName, InputTextUpdatedView password, PhoneInputView phone,
      ProgressBar progressBar, CheckBox sendUpdatesCheckbox) {
    // The local field count passed up sets how many observables this binding can listen to at
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnNext = btnNext;
    this.confirmAgeCheckBox = confirmAgeCheckBox;
    this.country = country;
    this.emailInput = emailInput;
    this.firstName = firstName;
    this.lastName = lastName;
    this.password = password;
    this.phone = phone;
    this.progressBar = progressBar;
    this.sendUpdatesCheckbox = sendUpdatesCheckbox;
  }
}
