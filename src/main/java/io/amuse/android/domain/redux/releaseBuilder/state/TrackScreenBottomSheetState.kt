/*
 * Models which track-screen bottom sheet is open as a serializable sealed hierarchy, where Nothing
 * means none and each picker variant carries its own data.
 */
package io.amuse.android.domain.redux.releaseBuilder.state

import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.TrackOrigin
import kotlinx.serialization.Serializable

@Serializable
sealed class TrackScreenBottomSheetState {

    @Serializable
    data object Nothing : TrackScreenBottomSheetState()

    /**
     * The origin may be null.
     */
    @Serializable
    data class TrackOriginPicker(
        val trackOrigin: TrackOrigin?
    ): TrackScreenBottomSheetState()

    @Serializable
    data class ExplicitTypePicker(
        val explicitType: TrackExplicitType?
    ): TrackScreenBottomSheetState()

    /**
     * Artist and contributor role pickers both carry only an artist id.
     */
    @Serializable
    data class ArtistRolePicker(val artistId: Long) : TrackScreenBottomSheetState()

    @Serializable
    data class ContributorRolePicker(val artistId: Long) : TrackScreenBottomSheetState()
}
