/*
 * Produces the SubscriptionDao for a supplied AmuseDatabase via CacheModule.INSTANCE. This is the
 * DAO type the subscription plan repository factory requires, and null is rejected with
 * NullPointerException.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.SubscriptionDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesSubscriptionDaoFactory implements Provider {
  public static SubscriptionDao providesSubscriptionDao(AmuseDatabase db) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesSubscriptionDao(db));
  }
}
