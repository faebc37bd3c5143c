package io.amuse.android.presentation.compose.insight.model;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds InsightsSettingsViewModel's fully qualified class name to a string-keyed multibound map in
 * the singleton component.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = InsightsSettingsViewModel.class
)
public final class InsightsSettingsViewModel_HiltModules$KeyModule {
  private InsightsSettingsViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoMap
  @StringKey("io.amuse.android.presentation.compose.insight.model.InsightsSettingsViewModel")
  public static String provide() {
    // Must stay identical to the StringKey above so the entry's key and value agree.
    return "io.amuse.android.presentation.compose.insight.model.InsightsSettingsViewModel";
  }
}
