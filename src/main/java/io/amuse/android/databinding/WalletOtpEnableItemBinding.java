/*
 * Declares the setup-account button of the wallet OTP item and the WalletViewModel it binds to.
 * setViewModel is abstract; WalletOtpEnableItemBindingImpl stores the model, which the button's
 * click handler reads.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.wallet.view.WalletViewModel;

public abstract class WalletOtpEnableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSetupAccount;

  @Bindable
  protected WalletViewModel mViewModel;

  protected WalletOtpEnableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSetupAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetupAccount = btnSetupAccount;
  }

  public abstract void setViewModel(@Nullable WalletViewModel viewModel);
}
