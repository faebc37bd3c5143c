/*
 * Dagger members injector that writes the given RBDateCalculator straight into an
 * RBReleaseConfirmDialog's non-private dateCalculator field.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs;

import io.amuse.android.presentation.screens.release_builder.RBDateCalculator;

public final class RBReleaseConfirmDialog_MembersInjector {
  public static void injectDateCalculator(RBReleaseConfirmDialog instance,
      RBDateCalculator dateCalculator) {
    instance.dateCalculator = dateCalculator;
  }
}
