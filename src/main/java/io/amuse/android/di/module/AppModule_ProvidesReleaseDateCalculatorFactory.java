/*
 * Builds the ReleaseDateCalculator from FirebaseVariables alone through AppModule. This is the
 * type AmuseEntrypoint exposes through provideDateCalculator.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.domain.redux.util.ReleaseDateCalculator;
import io.amuse.android.firebase.FirebaseVariables;

import javax.inject.Provider;

public abstract class AppModule_ProvidesReleaseDateCalculatorFactory implements Provider {
    public static ReleaseDateCalculator providesReleaseDateCalculator(FirebaseVariables firebaseVariables) {
        // Dagger's check throws if the module yields null.
        return (ReleaseDateCalculator) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesReleaseDateCalculator(firebaseVariables));
    }
}
