/*
 * Builds SplashRepository from FirebaseVariables, the DispatchWrapper and the UserSessionDao. It
 * depends on the session DAO directly rather than on any session repository.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.SplashRepository;
import io.amuse.android.data.cache.dao.UserSessionDao;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.firebase.FirebaseVariables;

import javax.inject.Provider;

public abstract class CacheModule_ProvideSplashRepositoryFactory implements Provider {
    public static SplashRepository provideSplashRepository(FirebaseVariables firebaseVariables, DispatchWrapper dispatchWrapper, UserSessionDao userSessionDao) {
        // The three inputs pass in order to CacheModule, and a null result throws
        // NullPointerException.
        return (SplashRepository) Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideSplashRepository(firebaseVariables, dispatchWrapper, userSessionDao));
    }
}
