/*
 * Dagger factory that supplies RBWriterViewModel's string key; get delegates to the static
 * provide, which throws if the key module returns null.
 */
package io.amuse.android.presentation.screens.release_builder.contributors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RBWriterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RBWriterViewModel_HiltModules$KeyModule.provide());
  }
}
