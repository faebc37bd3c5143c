/*
 * Dagger factory that supplies a UserSessionUseCase from
 * NetworkModule.INSTANCE.providesUserSessionUseCase(). It needs no inputs, so create() returns one
 * shared instance held in a nested holder class.
 */
package io.amuse.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.domain.interactors.user.UserSessionUseCase;

public final class NetworkModule_ProvidesUserSessionUseCaseFactory implements Factory<UserSessionUseCase> {
  @Override
  public UserSessionUseCase get() {
    return providesUserSessionUseCase();
  }

  public static NetworkModule_ProvidesUserSessionUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSessionUseCase providesUserSessionUseCase() {
    // checkNotNullFromProvides throws when the module gives back null, so a null use case is never
    // returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesUserSessionUseCase());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesUserSessionUseCaseFactory INSTANCE = new NetworkModule_ProvidesUserSessionUseCaseFactory();
  }
}
