/*
 * Holds the views of an edit dialog: cancel and update Buttons, a ConstraintLayout Flow helper for
 * the buttons, an InputTextUpdatedView for the URL and two TextViews. The protected constructor
 * passes the root and observed-field count to ViewDataBinding and stores each view in a public
 * final field.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.InputTextUpdatedView;

public abstract class DialogUpdateSocialBinding extends ViewDataBinding {

  public final Button btnCancel;

  public final Button btnUpdate;

  public final Flow flowButtons;

  public final InputTextUpdatedView inputUrl;

  public final TextView txtDescription;

  public final TextView txtSocial;

  /**
   * Views must be passed in the declared parameter order, because each argument is assigned
   * directly to the field of the same name.
   */
  protected DialogUpdateSocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnUpdate, Flow flowButtons, InputTextUpdatedView inputUrl,
      TextView txtDescription, TextView txtSocial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.flowButtons = flowButtons;
    this.inputUrl = inputUrl;
    this.txtDescription = txtDescription;
    this.txtSocial = txtSocial;
  }
}
