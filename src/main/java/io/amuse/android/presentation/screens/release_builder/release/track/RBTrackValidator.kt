/*
 * Provides static checks for tracks: whether a track's name and version clash with any track in a
 * list, and whether two artist counts together reach a limit of three.
 */
package io.amuse.android.presentation.screens.release_builder.release.track

import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.presentation.screens.release_builder.RBNameValidator
import io.amuse.android.util.extensions.exists

class RBTrackValidator : RBNameValidator() {

    companion object {
        fun isNameUnique(
            item: RBTrackModel,
            items: List<RBTrackModel>
        ): Boolean {
            var nameUnique = true

            // A track clashes unless a present name or version differs, or one track is explicit
            // and the other clean; any single clash makes the result false, and an empty list
            // gives true.
            items.forEach {
                if (item.trackName.exists() && item.trackName != it.trackName ||
                    item.trackVersion.exists() && item.trackVersion != it.trackVersion
                ) {
                    return@forEach
                }
                if (TrackExplicitType.EXPLICIT == item.explicitType && TrackExplicitType.CLEAN == it.explicitType ||
                    TrackExplicitType.EXPLICIT == it.explicitType && TrackExplicitType.CLEAN == item.explicitType
                ) {
                    return@forEach
                }
                nameUnique = false
            }

            return nameUnique
        }
        fun isArtistAddLimitEnabled(
            count: Int,
            otherCount: Int
        ): Boolean {
            // For non-negative counts this is true once count plus otherCount reaches 3, so (1, 2)
            // gives true and (2, 0) gives false.
            return (count >= 3) ||
                    (count >= 2 && otherCount >= 1) ||
                    (count >= 1 && otherCount >= 2) ||
                    (otherCount >= 3)
        }
    }

}
