/*
 * Assembles a UserAndAccountRepository from ten inputs: the API service, the user, user-session
 * and splits DAOs, the AmuseDatabase itself, the preference helper, the action-bus middleware, the
 * dispatch wrapper, Firebase analytics and the Google sign-in client. Construction is left
 * entirely to CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.preferences.PreferenceHelper;
import io.amuse.android.core.data.repository.UserAndAccountRepository;
import io.amuse.android.data.cache.dao.SplitsDao;
import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.cache.dao.UserSessionDao;
import io.amuse.android.data.cache.database.AmuseDatabase;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesUserRepositoryFactory implements Provider {
  public static UserAndAccountRepository providesUserRepository(ApiService apiService,
      UserDao dao, UserSessionDao userSessionDao, SplitsDao splitsDao,
      AmuseDatabase amuseDatabase, PreferenceHelper preferenceHelper,
      ActionBusMiddleware actionBusMiddleware, DispatchWrapper dispatchWrapper,
      FirebaseAnalytics firebaseAnalytics, GoogleSignInClient client) {
    // The arguments are passed positionally, with the middleware placed before the dispatch
    // wrapper, unlike the other repository factories. Any reordering must match the module method.
    // A null return is converted into NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesUserRepository(apiService, dao, userSessionDao, splitsDao, amuseDatabase, preferenceHelper, actionBusMiddleware, dispatchWrapper, firebaseAnalytics, client));
  }
}
