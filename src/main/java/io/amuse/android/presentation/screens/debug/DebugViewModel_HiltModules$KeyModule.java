/*
 * Returns the debug view model's fully qualified class name as its key.
 */
package io.amuse.android.presentation.screens.debug;

public abstract class DebugViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.debug.DebugViewModel";
  }
}
