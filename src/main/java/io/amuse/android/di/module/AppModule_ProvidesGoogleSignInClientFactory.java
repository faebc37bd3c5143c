/*
 * Creates the Google Play services GoogleSignInClient from the Application through AppModule, and
 * rejects a null client with NullPointerException.
 */
package io.amuse.android.di.module;

import android.app.Application;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AppModule_ProvidesGoogleSignInClientFactory implements Provider {
    public static GoogleSignInClient providesGoogleSignInClient(Application application) {
        return (GoogleSignInClient) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGoogleSignInClient(application));
    }
}
