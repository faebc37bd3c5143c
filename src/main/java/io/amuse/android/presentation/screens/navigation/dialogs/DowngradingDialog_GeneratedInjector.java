/*
 * Declares one method through which a component injects a DowngradingDialog's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.dialogs;

public interface DowngradingDialog_GeneratedInjector {
  void injectDowngradingDialog(DowngradingDialog downgradingDialog);
}
