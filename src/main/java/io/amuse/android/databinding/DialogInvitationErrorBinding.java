/*
 * Holds the only view that this dialog layout exposes, a Button, in a public final field set by
 * the protected constructor.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class DialogInvitationErrorBinding extends ViewDataBinding {

  public final Button btnOk;

  protected DialogInvitationErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
  }
}
