/*
 * Builds ActionCollectorRepository from the shared CacheModule INSTANCE, with the
 * ActionBusMiddleware as its only input. The countries repository and validation manager factories
 * take the same middleware type.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.ActionCollectorRepository;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;

import javax.inject.Provider;

public abstract class CacheModule_ProvideActionCollectorRepositoryFactory implements Provider {
    public static ActionCollectorRepository provideActionCollectorRepository(ActionBusMiddleware actionBusMiddleware) {
        // Null from the module throws here.
        return (ActionCollectorRepository) Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideActionCollectorRepository(actionBusMiddleware));
    }
}
