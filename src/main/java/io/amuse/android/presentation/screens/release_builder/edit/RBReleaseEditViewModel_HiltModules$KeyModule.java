/*
 * Returns the fully qualified RBReleaseEditViewModel class name as a fixed string used as its key.
 */
package io.amuse.android.presentation.screens.release_builder.edit;

public final class RBReleaseEditViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.release_builder.edit.RBReleaseEditViewModel";
  }
}
