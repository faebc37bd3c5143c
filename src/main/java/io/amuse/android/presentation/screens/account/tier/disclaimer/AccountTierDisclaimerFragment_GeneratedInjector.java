/*
 * Declares the one method that injects dependencies into an AccountTierDisclaimerFragment.
 */
package io.amuse.android.presentation.screens.account.tier.disclaimer;

public interface AccountTierDisclaimerFragment_GeneratedInjector {
  void injectAccountTierDisclaimerFragment(AccountTierDisclaimerFragment accountTierDisclaimerFragment);
}
