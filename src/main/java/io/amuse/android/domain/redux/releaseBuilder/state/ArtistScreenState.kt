/*
 * Immutable state holding picked contributor roles, optional search text and optional artist view
 * data, which can be written as an Android parcel or through kotlinx serialization.
 */
package io.amuse.android.domain.redux.releaseBuilder.state

import android.os.Parcelable
import io.amuse.android.domain.model.track.contributor.ContributorRole
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * All defaults give an empty state, and since every property is read-only, changes are made with
 * copy().
 */
@Parcelize
@Serializable
data class ArtistScreenState(
    val pickedRoleList: List<ContributorRole> = emptyList(),
    val searchField: String? = null,
    val contributorArtistViewData: ContributorArtistViewData? = null,
) : Parcelable
