/*
 * Abstract base binding for the wallet screen. It exposes the nested binding of an OTP-enable
 * item, a SwipeRefreshLayout, and a WalletViewModel variable for its implementation to bind.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.amuse.android.presentation.screens.wallet.view.WalletViewModel;

public abstract class WalletFragmentBinding extends ViewDataBinding {
    /**
     * A nested binding object for the OTP-enable section rather than a plain view, so that
     * section's own views are reached through it.
     */
    @NonNull
    public final WalletOtpEnableItemBinding otpEnableTab;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    protected WalletViewModel mViewModel;

    protected WalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WalletOtpEnableItemBinding otpEnableTab, SwipeRefreshLayout swipeToRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otpEnableTab = otpEnableTab;
        this.swipeToRefresh = swipeToRefresh;
    }
}
