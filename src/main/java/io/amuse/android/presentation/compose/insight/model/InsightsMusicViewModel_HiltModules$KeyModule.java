package io.amuse.android.presentation.compose.insight.model;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds this view model's fully qualified class name into a string-keyed map in the singleton
 * component, so the name can be looked up as a key.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = InsightsMusicViewModel.class
)
public final class InsightsMusicViewModel_HiltModules$KeyModule {
  /**
   * Private constructor: only the static provider is used, so the class is never instantiated.
   */
  private InsightsMusicViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoMap
  @StringKey("io.amuse.android.presentation.compose.insight.model.InsightsMusicViewModel")
  public static String provide() {
    // The returned value must equal the map key above; a mismatch would make the entry disagree
    // with its own key.
    return "io.amuse.android.presentation.compose.insight.model.InsightsMusicViewModel";
  }
}
