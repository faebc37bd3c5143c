/*
 * Holds the single text view of a wallet last-update row and the LastUpdateItem whose date-time it
 * shows.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WalletLastUpdateItemBinding extends ViewDataBinding {

    public final android.widget.TextView txtUpdated;
    protected io.amuse.android.presentation.screens.wallet.view.items.LastUpdateItem mItem;
    protected WalletLastUpdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView txtUpdated
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtUpdated = txtUpdated;
    }

}
