/*
 * Immutable data holder that pairs an express-delivery flag and release date with a track list and
 * a private free-splits flag.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs

import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackModel
import java.util.Date

data class RBReleaseConfirmModel(
    val isExpressDelivery: Boolean,
    val releaseDate: Date,
    val tracks: List<RBTrackModel>,
    private val isFreeSplits: Boolean,
)
