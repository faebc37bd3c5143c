/*
 * Builds the ValidationManager from a Context, FirebaseVariables, the ActionBusMiddleware, the
 * redux-kotlin TypedStore and the DispatchWrapper. It shares the TypedStore and DispatchWrapper
 * inputs with the billing helper factory, and FirebaseVariables with the date calculator factory.
 */
package io.amuse.android.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;
import io.amuse.android.domain.redux.validation.ValidationManager;
import io.amuse.android.firebase.FirebaseVariables;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class AppModule_ProvidesValidationManagerFactory implements Provider {
    public static ValidationManager providesValidationManager(Context context, FirebaseVariables firebaseVariables, ActionBusMiddleware actionBusMiddleware, TypedStore typedStore, DispatchWrapper dispatchWrapper) {
        // The five arguments reach AppModule in order, and a null manager raises
        // NullPointerException.
        return (ValidationManager) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesValidationManager(context, firebaseVariables, actionBusMiddleware, typedStore, dispatchWrapper));
    }
}
