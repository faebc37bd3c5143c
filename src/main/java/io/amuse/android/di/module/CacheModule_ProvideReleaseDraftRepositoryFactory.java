/*
 * Combines the release draft DAO and the track draft DAO into ReleaseDraftRepository through
 * CacheModule. Each of the two DAOs comes from AmuseDatabase through its own factory in this
 * package.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.core.data.repository.releaseBuilder.ReleaseDraftRepository;
import io.amuse.android.data.cache.dao.ReleaseDataDraftDao;
import io.amuse.android.data.cache.dao.TrackDataDraftDao;

import javax.inject.Provider;

public abstract class CacheModule_ProvideReleaseDraftRepositoryFactory implements Provider {
    public static ReleaseDraftRepository provideReleaseDraftRepository(ReleaseDataDraftDao releaseDataDraftDao, TrackDataDraftDao trackDataDraftDao) {
        // The release DAO comes first, then the track DAO. A null repository stops here with
        // NullPointerException.
        return (ReleaseDraftRepository) Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideReleaseDraftRepository(releaseDataDraftDao, trackDataDraftDao));
    }
}
