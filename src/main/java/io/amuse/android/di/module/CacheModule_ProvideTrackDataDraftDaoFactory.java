/*
 * Obtains the TrackDataDraftDao from the AmuseDatabase through CacheModule, in the same way as the
 * release draft DAO factory. The release draft repository factory takes both DAOs.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.cache.dao.TrackDataDraftDao;
import io.amuse.android.data.cache.database.AmuseDatabase;

import javax.inject.Provider;

public abstract class CacheModule_ProvideTrackDataDraftDaoFactory implements Provider {
    public static TrackDataDraftDao provideTrackDataDraftDao(AmuseDatabase amuseDatabase) {
        // A null DAO raises NullPointerException here.
        return (TrackDataDraftDao) Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideTrackDataDraftDao(amuseDatabase));
    }
}
