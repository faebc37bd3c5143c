/*
 * Base binding for the lifetime-earnings row. It exposes the single TextView as a public field and
 * holds the bound LifetimeEarningsItem in mItem, which subclasses fill and read. The constructor
 * passes the observed-field count straight to ViewDataBinding.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class WalletLifetimeEarningsItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView txtLifetimeEarnings;

    @Bindable
    protected io.amuse.android.presentation.screens.wallet.view.items.LifetimeEarningsItem mItem;

    protected WalletLifetimeEarningsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView txtLifetimeEarnings
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtLifetimeEarnings = txtLifetimeEarnings;
    }
}
