/*
 * Builds SplitUserModel values for the splits screens from four source types. The three
 * account-backed sources pass their id twice, as the first argument and as userId, along with name
 * and profile photo. A person source carries only contact details.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.ArtistOwnerModel
import io.amuse.android.core.repository.api.model.PersonModel
import io.amuse.android.core.repository.api.model.RelatedUserModel
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.ui.SplitUserModel

class RBSplitsModelMapper {
    fun fromUser(userModel: UserModel): SplitUserModel {
        return SplitUserModel(
            userModel.id,
            userModel.name,
            photo = userModel.profilePhoto,
            userId = userModel.id
        )
    }

    fun fromArtistOwner(model: ArtistOwnerModel): SplitUserModel {
        // The name here comes from getName() rather than from a name property.
        return SplitUserModel(model.id, model.getName(), photo = model.profilePhoto, userId = model.id)
    }

    fun fromRelatedUser(userModel: RelatedUserModel): SplitUserModel {
        return SplitUserModel(
            userModel.id,
            userModel.name,
            photo = userModel.profilePhoto,
            userId = userModel.id
        )
    }

    fun fromPerson(personModel: PersonModel): SplitUserModel {
        // No id, userId or photo is passed, so those take the constructor's defaults; only name,
        // email and phone are set.
        return SplitUserModel(name = personModel.name, email = personModel.email, phone = personModel.phone)
    }

    fun fromRelatedUsers(models: List<RelatedUserModel>) = models.map { fromRelatedUser(it) }
}
