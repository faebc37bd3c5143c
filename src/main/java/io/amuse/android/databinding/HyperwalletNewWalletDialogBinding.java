/*
 * Binding that exposes the single OK button of the new-wallet dialog layout; the button reference
 * is final and is fixed when a concrete subclass constructs it.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HyperwalletNewWalletDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  protected HyperwalletNewWalletDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
  }
}
