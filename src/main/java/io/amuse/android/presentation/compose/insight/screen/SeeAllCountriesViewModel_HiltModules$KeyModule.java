package io.amuse.android.presentation.compose.insight.screen;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers SeeAllCountriesViewModel's fully qualified class name in a string-keyed multibound map
 * in the singleton component.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SeeAllCountriesViewModel.class
)
public final class SeeAllCountriesViewModel_HiltModules$KeyModule {
  private SeeAllCountriesViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoMap
  @StringKey("io.amuse.android.presentation.compose.insight.screen.SeeAllCountriesViewModel")
  public static String provide() {
    // Must match the StringKey above exactly so key and value agree.
    return "io.amuse.android.presentation.compose.insight.screen.SeeAllCountriesViewModel";
  }
}
