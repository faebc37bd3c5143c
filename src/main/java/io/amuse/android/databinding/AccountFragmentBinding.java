/*
 * Holds the account screen's progress bar and its AccountViewModel variable. The view is fixed at
 * construction; a concrete subclass supplies setViewModel, and getViewModel returns whatever
 * mViewModel holds, which is null until it is set.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.account.view.AccountViewModel;

public abstract class AccountFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    protected AccountViewModel mViewModel;

    protected AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
    ) {
        // _localFieldCount is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable AccountViewModel viewModel);

    @Nullable
    public AccountViewModel getViewModel() {
        return mViewModel;
    }
}
