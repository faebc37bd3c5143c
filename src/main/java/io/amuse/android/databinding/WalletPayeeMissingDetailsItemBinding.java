/*
 * Holds the TextView and the item field shared by the missing-details payee row binding. The
 * constructor receives the view already looked up by the subclass and keeps it final.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.wallet.view.items.PayeeMissingDetailsItem;

public abstract class WalletPayeeMissingDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCustomerRelations;

  /**
   * Protected so the subclass can store the item from its setItem and read it again on a click.
   */
  protected PayeeMissingDetailsItem mItem;

  protected WalletPayeeMissingDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtCustomerRelations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCustomerRelations = txtCustomerRelations;
  }
}
