/*
 * Creates GetAdvertisingInfoIdUseCase through UseCaseModule without arguments; a null return is
 * turned into a NullPointerException.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.domain.interactors.appsflyer.GetAdvertisingInfoIdUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvideGetAdvertisingInfoIdUseCaseFactory implements Provider {

  public static GetAdvertisingInfoIdUseCase provideGetAdvertisingInfoIdUseCase() {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetAdvertisingInfoIdUseCase());
  }
}
