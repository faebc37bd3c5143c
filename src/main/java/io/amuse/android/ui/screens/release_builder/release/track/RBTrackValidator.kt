/*
 * Decides whether a track differs from each given track in name, version or explicit/clean
 * pairing, and whether a track's primary and featured artist counts have reached the add limit.
 */
package io.amuse.android.ui.screens.release_builder.release.track

import io.amuse.android.core.repository.api.model.TrackExplicitType
import io.amuse.android.misc.exists
import io.amuse.android.ui.screens.release_builder.RBNameValidator

class RBTrackValidator : RBNameValidator() {

    companion object {

        /**
         * Returns false at the first element that the item fails to differ from by set name, set
         * version or an explicit/clean pair; an empty list gives true.
         */
        fun isNameUnique(item: RBTrackModel, items: List<RBTrackModel>): Boolean {
            items.forEach {
                if ((item.trackName.exists() && item.trackName != it.trackName) ||
                        (item.trackVersion.exists() && item.trackVersion != it.trackVersion) ||
                        (TrackExplicitType.EXPLICIT == item.explicitType && TrackExplicitType.CLEAN == it.explicitType) ||
                        (TrackExplicitType.EXPLICIT == it.explicitType && TrackExplicitType.CLEAN == item.explicitType)) {
                    // ok
                } else {
                    // duplicate
                    return false
                }
            }
            return true
        }

        /**
         * For non-negative counts this is true exactly when primary plus featured is at least 3,
         * e.g. 2 and 1 gives true, 1 and 1 false.
         */
        fun isArtistAddLimitEnabled(primaryArtists: Int, featuredArtists: Int): Boolean {
            return primaryArtists >= 3 ||
                    primaryArtists >= 2 && featuredArtists >= 1 ||
                    primaryArtists >= 1 && featuredArtists >= 2 ||
                    featuredArtists >= 3
        }
    }
}
