/*
 * Obtains the ReleaseDataDraftDao from the AmuseDatabase through CacheModule. The release draft
 * repository factory takes this DAO as its first argument.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.ReleaseDataDraftDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvideReleaseDataDraftDaoFactory implements Provider {
    public static ReleaseDataDraftDao provideReleaseDataDraftDao(AmuseDatabase amuseDatabase) {
        // A null DAO throws NullPointerException.
        return (ReleaseDataDraftDao) Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideReleaseDataDraftDao(amuseDatabase));
    }
}
