/*
 * Holds the RecyclerView that lists a month's statements and the LatestMonthStatementsItem bound
 * to it; a subclass passes the view in and it is stored once in the constructor.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WalletLatestMonthStatementsItemBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView rvCurrentMonth;
    protected io.amuse.android.presentation.screens.wallet.view.items.LatestMonthStatementsItem mItem;
    protected WalletLatestMonthStatementsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.recyclerview.widget.RecyclerView rvCurrentMonth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCurrentMonth = rvCurrentMonth;
    }

}
