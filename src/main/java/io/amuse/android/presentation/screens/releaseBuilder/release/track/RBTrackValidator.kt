/*
 * Holds companion-object rules for the track step of the release builder: one caps how many
 * artists a track can carry, and one checks a track's name and version against other tracks. Both
 * are pure functions of their arguments, so they need no instance and keep no state.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release.track

import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.util.extensions.exists
import io.amuse.android.presentation.screens.releaseBuilder.RBNameValidator
import io.amuse.android.presentation.screens.releaseBuilder.model.RBTrackModel

class RBTrackValidator : RBNameValidator() {
    companion object {
        /**
         * For non-negative counts this is true exactly when selected plus collaborators reaches 3.
         * For example, 2 selected and 1 collaborator gives true, while 1 and 1 gives false.
         */
        fun isArtistAddLimitEnabled(
            selectedArtistsCount: Int,
            validCollaboratorsCount: Int,
        ): Boolean {
            return selectedArtistsCount >= 3 ||
                selectedArtistsCount >= 2 && validCollaboratorsCount >= 1 ||
                selectedArtistsCount >= 1 && validCollaboratorsCount >= 2 ||
                validCollaboratorsCount >= 3
        }

        // A track clashes with another when name and version match, unless one is the explicit and the other the clean variant
        fun isNameUnique(
            item: RBTrackModel,
            items: List<RBTrackModel>,
        ): Boolean {
            // A blank name or version on item matches any value. An empty list yields true.
            // Callers should leave item out of items, because an entry equal to item always counts
            // as a clash.
            return items.none {
                (!item.trackName.exists() || item.trackName == it.trackName) &&
                    (!item.trackVersion.exists() || item.trackVersion == it.trackVersion) &&
                    !(
                        (item.explicitType == TrackExplicitType.EXPLICIT && it.explicitType == TrackExplicitType.CLEAN) ||
                            (it.explicitType == TrackExplicitType.EXPLICIT && item.explicitType == TrackExplicitType.CLEAN)
                    )
            }
        }

    }
}
