/*
 * Adds one string, the fully qualified name of InsightsMusicViewModel, to Dagger's multibound
 * view-model key set through a single static provider; the matching factory calls provide()
 * directly.
 */
package io.amuse.android.presentation.compose.insight.model;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

/**
 * Registers InsightsMusicViewModel's fully qualified class name in the Hilt view-model key set in
 * the activity-retained component.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = InsightsMusicViewModel.class
)
public final class InsightsMusicViewModel_HiltModules$KeyModule {
  /**
   * Private, so the module is never instantiated; Dagger calls the static provider without an
   * instance.
   */
  private InsightsMusicViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must equal the view model's class name exactly, or the key set will not match that class.
    return "io.amuse.android.presentation.compose.insight.model.InsightsMusicViewModel";
  }
}
