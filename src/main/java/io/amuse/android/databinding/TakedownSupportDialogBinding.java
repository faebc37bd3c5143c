/*
 * Holds the dismiss button, support button and message text view of the takedown support dialog
 * layout as final fields, each assigned once in the constructor after the root and local field
 * count reach ViewDataBinding.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TakedownSupportDialogBinding extends ViewDataBinding {
  public final Button btnDismiss;

  public final Button btnSupport;

  public final TextView txtMessage;

  protected TakedownSupportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDismiss, Button btnSupport, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.btnSupport = btnSupport;
    this.txtMessage = txtMessage;
  }
}
