/*
 * Obtains the ActionBusMiddleware from the StoreModule singleton without any inputs, and fails
 * with NullPointerException on a null result instead of returning null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;

import javax.inject.Provider;

public abstract class StoreModule_ProvidesActionBusMiddlwareFactory implements Provider {
    public static ActionBusMiddleware providesActionBusMiddlware() {
        return (ActionBusMiddleware) Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.providesActionBusMiddlware());
    }
}
