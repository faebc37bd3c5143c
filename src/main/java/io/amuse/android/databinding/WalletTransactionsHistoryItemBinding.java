/*
 * Declares the binding for the wallet's transactions-history entry: it exposes the clickable
 * container, an arrow image and two text views and holds the bound TransactionsHistoryItem,
 * leaving the binding logic to a subclass.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.wallet.view.items.TransactionsHistoryItem;

public abstract class WalletTransactionsHistoryItemBinding extends ViewDataBinding {

  protected TransactionsHistoryItem mItem;

  /**
   * Root layout of the entry; the subclass makes its clickability and click listener depend on the
   * bound item.
   */
  public final ConstraintLayout btnWithDrawHistory;

  public final AppCompatImageView imgArrow;

  public final TextView txtSubtitle;

  public final TextView txtTitle;

  protected WalletTransactionsHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnWithDrawHistory, AppCompatImageView imgArrow,
      TextView txtSubtitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithDrawHistory = btnWithDrawHistory;
    this.imgArrow = imgArrow;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }
}
