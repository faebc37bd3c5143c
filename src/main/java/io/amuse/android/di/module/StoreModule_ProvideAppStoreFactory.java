/*
 * Creates the app's TypedStore by forwarding the Context, the ActionBusMiddleware and two
 * NavHostControllerWrapper instances to StoreModule.INSTANCE, then null-checking the result.
 */
package io.amuse.android.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import io.amuse.android.di.NavHostControllerWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class StoreModule_ProvideAppStoreFactory implements Provider {
    public static TypedStore provideAppStore(Context context, ActionBusMiddleware actionBusMiddleware,
        NavHostControllerWrapper navHostControllerWrapper,
        NavHostControllerWrapper rbNavHostControllerWrapper) {
        // Both wrappers share one type, so the compiler cannot catch a swap: the third argument
        // must stay navHostControllerWrapper and the fourth rbNavHostControllerWrapper.
        return (TypedStore) Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideAppStore(context, actionBusMiddleware, navHostControllerWrapper, rbNavHostControllerWrapper));
    }
}
