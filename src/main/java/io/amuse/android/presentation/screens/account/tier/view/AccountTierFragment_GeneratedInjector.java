/*
 * Declares one method that receives an AccountTierFragment instance for member injection.
 */
package io.amuse.android.presentation.screens.account.tier.view;

public interface AccountTierFragment_GeneratedInjector {
  void injectAccountTierFragment(AccountTierFragment accountTierFragment);
}
