/*
 * Obtains a GetAudiomackConnectUrlUseCase from the UseCaseModule singleton, passing along the
 * ApiService it receives.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.interactors.artist.GetAudiomackConnectUrlUseCase;

import javax.inject.Provider;

public abstract class UseCaseModule_ProvidesGetAudiomackConnectUrlUseCaseFactory implements Provider {
    public static GetAudiomackConnectUrlUseCase providesGetAudiomackConnectUrlUseCase(ApiService apiService) {
        // No instance is kept between calls; each call asks the module again and rejects a null
        // answer with NullPointerException.
        return (GetAudiomackConnectUrlUseCase) Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetAudiomackConnectUrlUseCase(apiService));
    }
}
