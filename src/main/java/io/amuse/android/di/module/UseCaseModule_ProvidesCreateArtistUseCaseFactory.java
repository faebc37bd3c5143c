/*
 * Supplies a CreateArtistUseCase by handing the ApiService and the SignupArtistMapper to
 * UseCaseModule.INSTANCE in that order.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.network.model.signup.SignupArtistMapper;
import io.amuse.android.domain.interactors.signup.CreateArtistUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesCreateArtistUseCaseFactory implements Provider {
    public static CreateArtistUseCase providesCreateArtistUseCase(ApiService apiService, SignupArtistMapper signupArtistMapper) {
        // Nothing is cached here, so each call reaches the module method again; a null result
        // throws NullPointerException before the cast.
        return (CreateArtistUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesCreateArtistUseCase(apiService, signupArtistMapper));
    }
}
