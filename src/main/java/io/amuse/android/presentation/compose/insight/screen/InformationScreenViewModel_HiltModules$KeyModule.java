package io.amuse.android.presentation.compose.insight.screen;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds InformationScreenViewModel's fully qualified class name to a string-keyed multibound map in
 * the singleton component.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = InformationScreenViewModel.class
)
public final class InformationScreenViewModel_HiltModules$KeyModule {
  private InformationScreenViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoMap
  @StringKey("io.amuse.android.presentation.compose.insight.screen.InformationScreenViewModel")
  public static String provide() {
    // Must match the StringKey above exactly, including the screen package segment, or key and
    // value diverge.
    return "io.amuse.android.presentation.compose.insight.screen.InformationScreenViewModel";
  }
}
