/*
 * Holds the dismiss button and message text view of the takedown error dialog layout as final
 * fields, assigned once after the root and local field count reach ViewDataBinding.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TakedownErrorDialogBinding extends ViewDataBinding {
  public final Button btnDismiss;

  public final TextView txtMessage;

  protected TakedownErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDismiss, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.txtMessage = txtMessage;
  }
}
