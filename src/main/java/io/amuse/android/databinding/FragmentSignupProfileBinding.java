/*
 * Declares the views and the view-model slot for a signup profile step: an age checkbox, country,
 * first-name and last-name inputs, a phone-number view, a scroll view and two text views. The
 * constructor stores each passed view once in a public final field.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.ui.custom.views.InputTextUpdated;
import io.amuse.android.ui.custom.views.phone_view.PhoneView;
import io.amuse.android.ui.screens.authentication.signup.SignupViewModel;

public abstract class FragmentSignupProfileBinding extends ViewDataBinding {

  @NonNull public final CheckBox checkBoxAge;

  @NonNull public final InputTextUpdated inputCountry;

  @NonNull public final InputTextUpdated inputFirstName;

  @NonNull public final InputTextUpdated inputLastName;

  /**
   * Unlike the other inputs this is a PhoneView, not an InputTextUpdated.
   */
  @NonNull public final PhoneView inputPhoneNumber;

  @NonNull public final ScrollView scrollView;

  @NonNull public final TextView textView29;

  @NonNull public final TextView txtTitle;

  /**
   * Bindable SignupViewModel reference, which is null until assigned.
   */
  @Bindable protected SignupViewModel mViewModel;

  protected FragmentSignupProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxAge, InputTextUpdated inputCountry, InputTextUpdated inputFirstName,
      InputTextUpdated inputLastName, PhoneView inputPhoneNumber, ScrollView scrollView,
      TextView textView29, TextView txtTitle) {
    // _localFieldCount sizes the base class's table of observed fields for whatever implementation
    // extends this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxAge = checkBoxAge;
    this.inputCountry = inputCountry;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.scrollView = scrollView;
    this.textView29 = textView29;
    this.txtTitle = txtTitle;
  }
}
