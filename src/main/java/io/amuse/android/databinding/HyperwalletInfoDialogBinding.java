/*
 * Exposes the dismiss and understand buttons and the link text view of a dialog layout as final
 * fields. It also keeps a bindable HyperwalletInfoViewModel reference, which its subclass fills in
 * and reads when it refreshes the views.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.wallet.hyperwallet.info.HyperwalletInfoViewModel;

public abstract class HyperwalletInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnUnderstand;

  @NonNull
  public final TextView txtLink;

  /**
   * Assign this only through the subclass's setViewModel. That setter also registers the object
   * for change callbacks, marks it dirty and requests a rebind; a direct write would not be shown.
   */
  @Bindable
  protected HyperwalletInfoViewModel mViewModel;

  protected HyperwalletInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDismiss, Button btnUnderstand, TextView txtLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.btnUnderstand = btnUnderstand;
    this.txtLink = txtLink;
  }
}
