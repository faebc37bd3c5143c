/*
 * Returns the tier disclaimer view model's fully qualified class name as a fixed string key.
 */
package io.amuse.android.presentation.screens.account.tier.disclaimer;

public abstract class AccountTierDisclaimerViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.account.tier.disclaimer.AccountTierDisclaimerViewModel";
  }
}
