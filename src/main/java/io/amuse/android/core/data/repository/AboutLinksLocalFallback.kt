/*
 * Returns the about-links data held locally through the repository's DAO.
 */
package io.amuse.android.core.data.repository

internal suspend fun ArtistRepository.fallbackAboutLinksFromLocal(e: Throwable) =
    aboutLinksDataDao.getAboutLinksData()
