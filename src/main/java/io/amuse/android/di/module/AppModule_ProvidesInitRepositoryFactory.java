/*
 * Builds InitRepository from the Firebase Remote Config instance and the DispatchWrapper through
 * AppModule, and rejects a null result.
 */
package io.amuse.android.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.InitRepository;
import io.amuse.android.domain.redux.base.DispatchWrapper;

import javax.inject.Provider;

public abstract class AppModule_ProvidesInitRepositoryFactory implements Provider {
    public static InitRepository providesInitRepository(FirebaseRemoteConfig firebaseRemoteConfig, DispatchWrapper dispatchWrapper) {
        // The arguments keep the module method's order: remote config first, then the dispatch
        // wrapper.
        return (InitRepository) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesInitRepository(firebaseRemoteConfig, dispatchWrapper));
    }
}
