/*
 * Declares the customer-relations text view of the locked payee item and the bindable
 * PayeeLockedItem it shows, held in mItem.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.wallet.view.items.PayeeLockedItem;

public abstract class WalletPayeeLockedItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCustomerRelations;

  @Bindable
  protected PayeeLockedItem mItem;

  protected WalletPayeeLockedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCustomerRelations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCustomerRelations = txtCustomerRelations;
  }
}
