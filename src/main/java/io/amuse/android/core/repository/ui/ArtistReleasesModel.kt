package io.amuse.android.core.repository.ui

import io.amuse.android.domain.model.release.Release

/**
 * Groups an artist's own releases, contributor releases and a pending count.
 */
data class ArtistReleasesModel(
    val releases: List<Release>,
    val contributors: List<Release>,
    val pendingReleasesCount: Int,
)
