/*
 * Builds the UserSessionRepository from the Application, the user-session and user DAOs, the
 * dispatch wrapper, the typed store, the AmuseDatabase itself, a GoogleSignInClient and
 * AppAnalytics. It delegates to CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import android.app.Application;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.UserSessionRepository;
import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.cache.dao.UserSessionDao;
import io.amuse.android.data.cache.database.AmuseDatabase;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.misc.analytics.AppAnalytics;

import javax.inject.Provider;

import org.reduxkotlin.TypedStore;

public abstract class CacheModule_ProvidesAuthRepositoryFactory implements Provider {
  public static UserSessionRepository providesAuthRepository(Application app,
      UserSessionDao userSessionDao, UserDao userDao, DispatchWrapper dispatchWrapper,
      TypedStore typedStore, AmuseDatabase amuseDatabase,
      GoogleSignInClient googleSignInClient, AppAnalytics appAnalytics) {
    // The two DAOs and the AmuseDatabase are passed as separate arguments. A null repository from
    // the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesAuthRepository(app, userSessionDao, userDao, dispatchWrapper, typedStore, amuseDatabase, googleSignInClient, appAnalytics));
  }
}
