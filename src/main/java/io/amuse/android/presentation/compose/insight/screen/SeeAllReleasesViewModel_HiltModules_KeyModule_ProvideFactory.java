/*
 * Dagger factory for the key string; get() delegates to the static provide(), so instances hold no
 * state and each call yields the same value.
 */
package io.amuse.android.presentation.compose.insight.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeeAllReleasesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Throws NullPointerException if the module method ever returns null, since this binding is not
  // nullable.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SeeAllReleasesViewModel_HiltModules$KeyModule.provide());
  }
}
