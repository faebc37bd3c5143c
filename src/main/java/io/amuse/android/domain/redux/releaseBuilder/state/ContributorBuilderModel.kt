/*
 * Holds one contributor's details for release-builder state, storable in a Bundle via Parcelable
 * or encoded with kotlinx.serialization.
 */
package io.amuse.android.domain.redux.releaseBuilder.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only name is required; the other fields default to null or false.
 */
@Parcelize
@Serializable
data class ContributorBuilderModel(
    val id: Long? = null,
    val name: String,
    val appleId: String? = null,
    val spotifyId: String? = null,
    val hasOwner: Boolean = false,
    val photoUrl: String? = null,
    val spotifyImage: String? = null,
): Parcelable
