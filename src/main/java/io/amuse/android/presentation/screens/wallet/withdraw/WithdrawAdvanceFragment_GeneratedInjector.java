/*
 * Declares one method that receives a WithdrawAdvanceFragment instance for member injection.
 */
package io.amuse.android.presentation.screens.wallet.withdraw;

public interface WithdrawAdvanceFragment_GeneratedInjector {
  void injectWithdrawAdvanceFragment(WithdrawAdvanceFragment withdrawAdvanceFragment);
}
