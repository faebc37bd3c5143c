/*
 * Holds the tier disclaimer screen's downgrade button and its AccountTierDisclaimerViewModel
 * variable, which is referred to by its full name rather than imported. The button is fixed at
 * construction; setViewModel is left to a concrete subclass, and getViewModel returns mViewModel,
 * which is null until it is set.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AccountTierDisclaimerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnDowngrade;

    @Bindable
    protected io.amuse.android.presentation.screens.account.tier.disclaimer.AccountTierDisclaimerViewModel mViewModel;

    protected AccountTierDisclaimerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnDowngrade) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDowngrade = btnDowngrade;
    }

    public abstract void setViewModel(@Nullable io.amuse.android.presentation.screens.account.tier.disclaimer.AccountTierDisclaimerViewModel viewModel);

    @Nullable
    public io.amuse.android.presentation.screens.account.tier.disclaimer.AccountTierDisclaimerViewModel getViewModel() {
        return mViewModel;
    }
}
