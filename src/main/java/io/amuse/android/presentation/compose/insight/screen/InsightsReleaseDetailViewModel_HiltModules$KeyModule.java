package io.amuse.android.presentation.compose.insight.screen;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers InsightsReleaseDetailViewModel's fully qualified class name as both key and value in a
 * string-keyed map in the singleton component.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = InsightsReleaseDetailViewModel.class
)
public final class InsightsReleaseDetailViewModel_HiltModules$KeyModule {
  private InsightsReleaseDetailViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoMap
  @StringKey("io.amuse.android.presentation.compose.insight.screen.InsightsReleaseDetailViewModel")
  public static String provide() {
    // Must equal the StringKey above; renaming or moving the class without changing both leaves
    // them inconsistent.
    return "io.amuse.android.presentation.compose.insight.screen.InsightsReleaseDetailViewModel";
  }
}
