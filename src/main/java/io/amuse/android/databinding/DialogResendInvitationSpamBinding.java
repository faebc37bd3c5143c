/*
 * Holds a dialog layout's OK Button and its description and title TextViews in public final fields
 * set by the protected constructor.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogResendInvitationSpamBinding extends ViewDataBinding {

  public final Button btnOk;

  public final TextView tvDescription;

  public final TextView tvTitle;

  protected DialogResendInvitationSpamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }
}
