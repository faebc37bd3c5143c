/*
 * Turns a TypedStore into a DispatchWrapper by calling
 * StoreModule.INSTANCE.provideStoreDispatchWrapper with it, and throws NullPointerException if
 * that call returns null.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.domain.redux.base.DispatchWrapper;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class StoreModule_ProvideStoreDispatchWrapperFactory implements Provider {
    public static DispatchWrapper provideStoreDispatchWrapper(TypedStore store) {
        return (DispatchWrapper) Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideStoreDispatchWrapper(store));
    }
}
