/*
 * Immutable summary of a release that the confirmation dialog receives, serialized to JSON with
 * Gson.
 */
package io.amuse.android.ui.screens.release_builder.dialogs

import io.amuse.android.ui.screens.release_builder.release.track.RBTrackModel
import java.util.Date

data class RBReleaseConfirmModel(
    val isExpressDelivery : Boolean,
    val releaseDate : Date,
    val tracks : List<RBTrackModel>,
    val isFreeSplits : Boolean
)
