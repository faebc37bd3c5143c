package io.amuse.android.domain.redux.mapper

import io.amuse.android.data.network.model.artist.ArtistOwnerDto
import io.amuse.android.data.network.model.related_user.RelatedUserDto
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist
import io.amuse.android.domain.model.user.User

/**
 * The people a new track's splits start from: the user, the artist's owner and the users related
 * to the artist. Only the related users can be taken off the splits.
 */
fun User.toSplitArtist() = SplitArtist(
    userId = id,
    name = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" "),
    deletable = false,
    profilePhoto = profilePhoto.ifBlank { null },
)

fun ArtistOwnerDto.toSplitArtist() = SplitArtist(
    userId = id,
    name = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" "),
    deletable = false,
    profilePhoto = profilePhoto,
)

fun RelatedUserDto.toSplitArtist() = SplitArtist(
    userId = id,
    name = name,
    profilePhoto = profilePhoto,
)
