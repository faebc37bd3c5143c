/*
 * Holds the amount, more and title text views of a wallet fast-forward row and the FastForwardItem
 * bound to them; a subclass supplies the views.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WalletFastForwardItemBinding extends ViewDataBinding {

    public final android.widget.TextView txtAmount;
    public final android.widget.TextView txtMore;
    public final android.widget.TextView txtTitle;
    protected io.amuse.android.presentation.screens.wallet.view.items.FastForwardItem mItem;
    protected WalletFastForwardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView txtAmount
        ,android.widget.TextView txtMore
        ,android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtAmount = txtAmount;
        this.txtMore = txtMore;
        this.txtTitle = txtTitle;
    }

}
