/*
 * Provides a DisconnectAudiomackUseCase that UseCaseModule.INSTANCE builds from the single
 * ApiService argument.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.artist.DisconnectAudiomackUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesDisconnectAudiomackUseCaseFactory implements Provider {
    public static DisconnectAudiomackUseCase providesDisconnectAudiomackUseCase(ApiService apiService) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so
        // callers never receive null.
        return (DisconnectAudiomackUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesDisconnectAudiomackUseCase(apiService));
    }
}
