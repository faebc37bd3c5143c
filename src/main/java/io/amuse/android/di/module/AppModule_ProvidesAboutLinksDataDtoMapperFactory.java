/*
 * Fetches the AboutLinksDataDtoMapper from the shared AppModule INSTANCE with no inputs.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.model.aboutLinksData.AboutLinksDataDtoMapper;

import javax.inject.Provider;

public abstract class AppModule_ProvidesAboutLinksDataDtoMapperFactory implements Provider {
    public static AboutLinksDataDtoMapper providesAboutLinksDataDtoMapper() {
        // Dagger's null check runs before the result is returned, so a null mapper fails here
        // rather than later.
        return (AboutLinksDataDtoMapper) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAboutLinksDataDtoMapper());
    }
}
