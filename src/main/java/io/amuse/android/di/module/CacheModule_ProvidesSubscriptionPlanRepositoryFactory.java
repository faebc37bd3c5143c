/*
 * Builds a SubscriptionPlanRepository from the API service, the Google Play billing helper, the
 * subscription DAO, the dispatch wrapper and the action-bus middleware. It does so by forwarding
 * all five to CacheModule.INSTANCE.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper;
import io.amuse.android.core.data.repository.googleplaybilling.SubscriptionPlanRepository;
import io.amuse.android.data.cache.dao.SubscriptionDao;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.domain.redux.base.DispatchWrapper;
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesSubscriptionPlanRepositoryFactory implements Provider {
  public static SubscriptionPlanRepository providesSubscriptionPlanRepository(
      ApiService apiService, GooglePlayBillingHelper billingHelper,
      SubscriptionDao subscriptionDao, DispatchWrapper dispatchWrapper,
      ActionBusMiddleware actionBusMiddleware) {
    // The parameter order here must line up with the module method. checkNotNullFromProvides
    // throws NullPointerException if the module yields null, so a missing repository surfaces at
    // creation time rather than on first use.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesSubscriptionPlanRepository(apiService, billingHelper, subscriptionDao, dispatchWrapper, actionBusMiddleware));
  }
}
