/*
 * Holds the eight views of a dialog layout: two Buttons, two ConstraintLayout Flow helpers, an
 * InputTextUpdatedView, a PhoneView and two TextViews. The protected constructor passes the root
 * and observed-field count to ViewDataBinding, then stores each view in a public final field.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.custom.views.phoneView.PhoneView;

public abstract class DialogResendInvitationBinding extends ViewDataBinding {

  public final Button btnCancel;

  public final Button btnSend;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references, here named for the
   * buttons and for the text.
   */
  public final Flow flowButtons;

  public final Flow flowText;

  public final InputTextUpdatedView inputEmail;

  public final PhoneView inputPhoneNumber;

  public final TextView tvDescription;

  public final TextView tvTitle;

  /**
   * Arguments arrive in declaration order and are stored without checks, so a caller must pass the
   * views in this exact sequence.
   */
  protected DialogResendInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSend, Flow flowButtons, Flow flowText,
      InputTextUpdatedView inputEmail, PhoneView inputPhoneNumber, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.flowButtons = flowButtons;
    this.flowText = flowText;
    this.inputEmail = inputEmail;
    this.inputPhoneNumber = inputPhoneNumber;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }
}
