/*
 * Supplies the fully qualified class name of RBActivityViewModel as a string key.
 */
package io.amuse.android.presentation.screens.releaseBuilder;

public abstract class RBActivityViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.releaseBuilder.RBActivityViewModel";
  }
}
