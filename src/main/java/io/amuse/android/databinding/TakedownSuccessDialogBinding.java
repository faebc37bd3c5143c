/*
 * Exposes only the dismiss button of the takedown success dialog layout, assigned once after the
 * root and field count reach ViewDataBinding.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class TakedownSuccessDialogBinding extends ViewDataBinding {
  public final Button btnDismiss;

  protected TakedownSuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
  }
}
