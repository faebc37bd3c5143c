/*
 * Produces a GooglePlayBillingHelper by giving AppModule the redux-kotlin TypedStore and the
 * DispatchWrapper. The method and class names say repository, but the type returned is the helper.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper;
import io.amuse.android.domain.redux.base.DispatchWrapper;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class AppModule_ProvidesGooglePlayBillingRepositoryFactory implements Provider {
    public static GooglePlayBillingHelper providesGooglePlayBillingRepository(TypedStore typedStore, DispatchWrapper dispatchWrapper) {
        // A null helper fails here with NullPointerException instead of reaching callers.
        return (GooglePlayBillingHelper) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGooglePlayBillingRepository(typedStore, dispatchWrapper));
    }
}
