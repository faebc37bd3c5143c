/*
 * Fetches about-links remotely and mirrors any non-null result into the local cache.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntity

internal suspend fun ArtistRepository.fetchAboutLinksRemote(): AboutLinksDataEntity? {
    // A null response leaves the cache untouched.
    return apiService.getAboutLinksSuspend()
        ?.also { entity ->
            aboutLinksDataDao.deleteAllAndInsert(entity)
        }
}
