/*
 * Declares view handles for the withdraw-advance screen: a done button and five text views. It
 * also holds a protected WithdrawAdvanceViewModel field for a generated subclass to bind.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.wallet.withdraw.WithdrawAdvanceViewModel;

public abstract class WalletWithdrawAdvanceFragmentBinding extends ViewDataBinding {
  public final Button btnDone;

  public final TextView txtAdvance;

  public final TextView txtBalance;

  public final TextView txtFee;

  public final TextView txtInfoSub2;

  public final TextView txtLegal;

  protected WithdrawAdvanceViewModel mViewModel;

  /**
   * Subclasses pass in views that are already found. The first three arguments go to
   * ViewDataBinding, and each view is stored in its field.
   */
  protected WalletWithdrawAdvanceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone, TextView txtAdvance, TextView txtBalance,
      TextView txtFee, TextView txtInfoSub2, TextView txtLegal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.txtAdvance = txtAdvance;
    this.txtBalance = txtBalance;
    this.txtFee = txtFee;
    this.txtInfoSub2 = txtInfoSub2;
    this.txtLegal = txtLegal;
  }
}
