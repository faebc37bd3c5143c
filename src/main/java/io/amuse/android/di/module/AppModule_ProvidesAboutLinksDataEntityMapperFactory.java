/*
 * Fetches the AboutLinksDataEntityMapper from AppModule with no inputs. The GetAboutLinksUseCase
 * factory takes it as its third argument.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntityMapper;

import javax.inject.Provider;

public abstract class AppModule_ProvidesAboutLinksDataEntityMapperFactory implements Provider {
    public static AboutLinksDataEntityMapper providesAboutLinksDataEntityMapper() {
        // A null from the module method raises NullPointerException at this point.
        return (AboutLinksDataEntityMapper) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAboutLinksDataEntityMapper());
    }
}
