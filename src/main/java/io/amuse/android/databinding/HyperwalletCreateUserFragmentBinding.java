/*
 * Declares the abstract binding for a user-creation form. Its fields are the form's text inputs, a
 * phone input, a continue button and five labels, all supplied by a subclass from the inflated
 * layout. A bindable view-model slot completes it, and a subclass fills that slot through a
 * setter.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.HyperwalletCreateUserViewModel;
import io.amuse.android.presentation.views.PhoneInputView;

public abstract class HyperwalletCreateUserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final InputTextUpdatedView addressLine1;

  @NonNull
  public final InputTextUpdatedView addressLine2;

  @NonNull
  public final InputTextUpdatedView americanState;

  @NonNull
  public final InputTextUpdatedView birthDate;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final InputTextUpdatedView city;

  @NonNull
  public final InputTextUpdatedView country;

  @NonNull
  public final InputTextUpdatedView email;

  @NonNull
  public final InputTextUpdatedView firstName;

  @NonNull
  public final InputTextUpdatedView lastName;

  @NonNull
  public final InputTextUpdatedView middleName;

  /**
   * An InputTextUpdatedView like the other inputs, so it is told apart from them only by which
   * constructor argument it arrives in.
   */
  @NonNull
  public final InputTextUpdatedView personNummer;

  /**
   * The only input of type PhoneInputView. The rest are InputTextUpdatedView, Button or TextView.
   */
  @NonNull
  public final PhoneInputView phone;

  @NonNull
  public final InputTextUpdatedView state;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtPersonalDetails;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final InputTextUpdatedView zipCode;

  @Bindable
  protected HyperwalletCreateUserViewModel mViewModel;

  /**
   * Arguments arrive in the same order as the fields. Many share the type InputTextUpdatedView or
   * TextView, so passing two of them in swapped order still compiles but wires the wrong view to
   * the wrong field.
   */
  protected HyperwalletCreateUserFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InputTextUpdatedView addressLine1, InputTextUpdatedView addressLine2,
      InputTextUpdatedView americanState, InputTextUpdatedView birthDate, Button btnContinue,
      InputTextUpdatedView city, InputTextUpdatedView country, InputTextUpdatedView email,
      InputTextUpdatedView firstName, InputTextUpdatedView lastName,
      InputTextUpdatedView middleName, InputTextUpdatedView personNummer, PhoneInputView phone,
      InputTextUpdatedView state, TextView txtAddress, TextView txtBody, TextView txtHeader,
      TextView txtPersonalDetails, TextView txtTitle, InputTextUpdatedView zipCode) {
    // Passes the root and the observed-field count up before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.americanState = americanState;
    this.birthDate = birthDate;
    this.btnContinue = btnContinue;
    this.city = city;
    this.country = country;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.middleName = middleName;
    this.personNummer = personNummer;
    this.phone = phone;
    this.state = state;
    this.txtAddress = txtAddress;
    this.txtBody = txtBody;
    this.txtHeader = txtHeader;
    this.txtPersonalDetails = txtPersonalDetails;
    this.txtTitle = txtTitle;
    this.zipCode = zipCode;
  }
}
