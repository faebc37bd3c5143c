/*
 * Wraps the release view-model key in Dagger's Factory interface. get() delegates to the static
 * provide(), which null-checks the KeyModule string and returns it.
 */
package io.amuse.android.presentation.screens.release_builder.release;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RBReleaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RBReleaseViewModel_HiltModules$KeyModule.provide());
  }
}
