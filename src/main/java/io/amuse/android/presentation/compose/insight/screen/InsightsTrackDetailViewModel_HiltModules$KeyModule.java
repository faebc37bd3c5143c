package io.amuse.android.presentation.compose.insight.screen;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers InsightsTrackDetailViewModel's fully qualified class name in a string-keyed multibound
 * map in the singleton component.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = InsightsTrackDetailViewModel.class
)
public final class InsightsTrackDetailViewModel_HiltModules$KeyModule {
  private InsightsTrackDetailViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoMap
  @StringKey("io.amuse.android.presentation.compose.insight.screen.InsightsTrackDetailViewModel")
  public static String provide() {
    // Must stay identical to the StringKey above so the key and its value agree.
    return "io.amuse.android.presentation.compose.insight.screen.InsightsTrackDetailViewModel";
  }
}
