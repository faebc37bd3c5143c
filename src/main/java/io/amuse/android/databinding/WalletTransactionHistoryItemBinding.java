/*
 * Declares the data-binding class for one transaction-history row: it exposes the row's title and
 * subtitle text views and holds the bound item, while a subclass supplies the binding logic.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.wallet.transactions.items.TransactionHistoryItem;

public abstract class WalletTransactionHistoryItemBinding extends ViewDataBinding {

  protected TransactionHistoryItem mItem;

  public final TextView txtSubtitle;

  public final TextView txtTitle;

  protected WalletTransactionHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtSubtitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }
}
