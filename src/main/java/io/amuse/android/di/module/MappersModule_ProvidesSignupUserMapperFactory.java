/*
 * Builds the SignupUserDtoMapper through MappersModule from a GetAppsflyerIdUseCase, its only
 * dependency here, and throws a NullPointerException if the module returns null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.model.signup.SignupUserDtoMapper;
import io.amuse.android.domain.interactors.appsflyer.GetAppsflyerIdUseCase;

import javax.inject.Provider;

public abstract class MappersModule_ProvidesSignupUserMapperFactory implements Provider {

  public static SignupUserDtoMapper providesSignupUserMapper(
      GetAppsflyerIdUseCase getAppsflyerIdUseCase) {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesSignupUserMapper(getAppsflyerIdUseCase));
  }
}
