/*
 * Holds a contributor artist that can be passed as a Parcelable or serialized, and maps it to the
 * release builder's contributor model.
 */
package io.amuse.android.domain.model.contributorArtist

import android.os.Parcelable
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * When hasOwner is omitted, in code or in serialized input, it is false.
 */
@Parcelize
@Serializable
data class ContributorArtist(
    val id: Long,
    val name: String,
    val appleId: String?,
    val spotifyId: String?,
    val hasOwner: Boolean = false,
    val photoUrl: String?,
    val spotifyImage: String?,
) : Parcelable {
    /**
     * Copies all seven fields one-to-one, with no transformation.
     */
    fun toViewData(): ContributorBuilderModel {
        return ContributorBuilderModel(
            id = id,
            name = name,
            appleId = appleId,
            spotifyId = spotifyId,
            hasOwner = hasOwner,
            photoUrl = photoUrl,
            spotifyImage = spotifyImage,
        )
    }
}
