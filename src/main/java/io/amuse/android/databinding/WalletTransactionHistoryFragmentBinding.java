/*
 * Abstract data binding class for the wallet transaction history fragment; it declares the view
 * model variable that the generated implementation sets and observes.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WalletTransactionHistoryFragmentBinding extends ViewDataBinding {
    /**
     * Written by the implementation's setViewModel; getViewModel returns it, or null before any
     * model is set.
     */
    @Bindable
    protected io.amuse.android.presentation.screens.wallet.transactions.TransactionHistoryViewModel mViewModel;

    protected WalletTransactionHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable io.amuse.android.presentation.screens.wallet.transactions.TransactionHistoryViewModel viewModel);

    @Nullable
    public io.amuse.android.presentation.screens.wallet.transactions.TransactionHistoryViewModel getViewModel() {
        return mViewModel;
    }
}
