/*
 * Dagger factory that supplies a DelaySingleUseCase by calling
 * ActivityInteractors.INSTANCE.providesDelayUseCase(). It takes no dependencies, so create()
 * returns one shared instance kept in a holder class.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.domain.interactors.DelaySingleUseCase;

public final class ActivityInteractors_ProvidesDelayUseCaseFactory implements Factory<DelaySingleUseCase> {
  @Override
  public DelaySingleUseCase get() {
    return providesDelayUseCase();
  }

  public static ActivityInteractors_ProvidesDelayUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DelaySingleUseCase providesDelayUseCase() {
    // checkNotNullFromProvides throws if the module returns null, so a caller never receives a
    // null use case.
    return Preconditions.checkNotNullFromProvides(ActivityInteractors.INSTANCE.providesDelayUseCase());
  }

  /**
   * The JVM initialises this holder only when create() first touches it, so the shared instance is
   * built lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ActivityInteractors_ProvidesDelayUseCaseFactory INSTANCE = new ActivityInteractors_ProvidesDelayUseCaseFactory();
  }
}
