/*
 * Obtains the TierManager from AppModule, built from the given FirebaseVariables, and turns a null
 * result into a NullPointerException.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.domain.redux.util.TierManager;
import io.amuse.android.firebase.FirebaseVariables;

import javax.inject.Provider;

public abstract class AppModule_ProvidesTierManagerFactory implements Provider {

  public static TierManager providesTierManager(FirebaseVariables firebaseVariables) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesTierManager(firebaseVariables));
  }
}
