/*
 * Declares the method Hilt calls to inject the debug dialog's fields.
 */
package io.amuse.android.presentation.screens.debug;

public interface DebugDialog_GeneratedInjector {
  void injectDebugDialog(DebugDialog debugDialog);
}
