/*
 * Supplies the RBDateCalculator from AppModule.providesReleaseDateCalculator, feeding it the
 * FirebaseVariables read from variablesProvider. Only the provider is stored, and the variables
 * are fetched inside get(), so each request uses whatever instance the provider returns at that
 * moment.
 */
package io.amuse.android.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.core.repository.misc.FirebaseVariables;
import io.amuse.android.ui.screens.release_builder.RBDateCalculator;

import javax.inject.Provider;

public final class AppModule_ProvidesReleaseDateCalculatorFactory implements Factory<RBDateCalculator> {
  private final AppModule module;

  private final Provider<FirebaseVariables> variablesProvider;

  public AppModule_ProvidesReleaseDateCalculatorFactory(AppModule module,
      Provider<FirebaseVariables> variablesProvider) {
    this.module = module;
    this.variablesProvider = variablesProvider;
  }

  @Override
  public RBDateCalculator get() {
    return proxyProvidesReleaseDateCalculator(module, variablesProvider.get());
  }

  public static AppModule_ProvidesReleaseDateCalculatorFactory create(AppModule module,
      Provider<FirebaseVariables> variablesProvider) {
    return new AppModule_ProvidesReleaseDateCalculatorFactory(module, variablesProvider);
  }

  public static RBDateCalculator proxyProvidesReleaseDateCalculator(AppModule instance,
      FirebaseVariables variables) {
    // A null calculator from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesReleaseDateCalculator(variables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
