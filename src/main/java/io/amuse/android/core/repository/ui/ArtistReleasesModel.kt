/*
 * Groups two release lists and a count of pending releases into one immutable value.
 */
package io.amuse.android.core.repository.ui

import io.amuse.android.core.repository.api.model.ReleaseModel

data class ArtistReleasesModel(
    val releases: List<ReleaseModel>,
    val contributors: List<ReleaseModel>,
    val pendingReleasesCount: Int,
)
