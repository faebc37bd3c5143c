package io.amuse.android.presentation.screens.paywall.upgrade;

/**
 * Hilt entry point through which the component fills the injected fields of a ConfettiDialog.
 */
public interface ConfettiDialog_GeneratedInjector {
  // Injects dependencies into ConfettiDialog
  void injectConfettiDialog(ConfettiDialog fragment);
}
