/*
 * Converts related-user, user and artist-owner DTOs, as well as a domain Person, into
 * SplitUserModel entries for splits. Each DTO mapping reuses the source id as both id and
 * artistId, while a Person carries only name, email and phone number, so the remaining fields take
 * SplitUserModel's defaults.
 */
package io.amuse.android.core.data.db.mapper

import io.amuse.android.core.data.models.SplitUserModel
import io.amuse.android.data.network.model.artist.ArtistOwnerDto
import io.amuse.android.data.network.model.related_user.RelatedUserDto
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.model.person.Person

class RBSplitsModelMapper {
    fun fromRelatedUser(userModel: RelatedUserDto) = SplitUserModel(
        id = userModel.id,
        name = userModel.name,
        artistId = userModel.id,
        imageUrl = userModel.profilePhoto,
    )

    fun fromRelatedUsers(models: List<RelatedUserDto>) = models.map { fromRelatedUser(it) }

    fun fromUser(userModel: UserDto) = SplitUserModel(
        id = userModel.id,
        name = userModel.getName(),
        artistId = userModel.id,
        imageUrl = userModel.profilePhoto,
    )

    /**
     * A null owner id becomes 0 for id but stays null for artistId.
     */
    fun fromArtistOwner(model: ArtistOwnerDto) = SplitUserModel(
        id = model.id ?: 0,
        name = model.getName(),
        artistId = model.id,
        imageUrl = model.profilePhoto,
    )

    fun fromPerson(person: Person) = SplitUserModel(
        name = person.name,
        email = person.email,
        phoneNumber = person.phone
    )
}
