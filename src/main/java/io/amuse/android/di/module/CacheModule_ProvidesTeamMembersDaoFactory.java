/*
 * Delegates to CacheModule.INSTANCE to pull the TeamMembersDao out of the given AmuseDatabase. A
 * null return is turned into NullPointerException by checkNotNullFromProvides.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.TeamMembersDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvidesTeamMembersDaoFactory implements Provider {
  public static TeamMembersDao providesTeamMembersDao(AmuseDatabase db) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesTeamMembersDao(db));
  }
}
