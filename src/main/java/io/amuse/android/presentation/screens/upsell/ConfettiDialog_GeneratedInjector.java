/*
 * Declares one method that takes a ConfettiDialog so an implementer can inject its dependencies.
 */
package io.amuse.android.presentation.screens.upsell;

public interface ConfettiDialog_GeneratedInjector {
  void injectConfettiDialog(ConfettiDialog confettiDialog);
}
