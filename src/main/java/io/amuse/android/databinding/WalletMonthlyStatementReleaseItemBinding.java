/*
 * Base binding for a release row of a monthly statement. It exposes no view fields and only holds
 * the bound MonthlyStatementItem in mItem for subclasses.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class WalletMonthlyStatementReleaseItemBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementItem mItem;

    protected WalletMonthlyStatementReleaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
