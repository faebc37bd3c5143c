/*
 * Declares one method through which a component injects a RateUsDialog's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.dialogs;

public interface RateUsDialog_GeneratedInjector {
  void injectRateUsDialog(RateUsDialog rateUsDialog);
}
