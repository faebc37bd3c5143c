/*
 * Declares the method Hilt calls to inject the debug activity's fields.
 */
package io.amuse.android.presentation.screens.debug;

public interface DebugActivity_GeneratedInjector {
  void injectDebugActivity(DebugActivity debugActivity);
}
