/*
 * Converts a user between the Room entity and the API model by copying each field with named
 * arguments. The fields include tokens, identity and contact details, tier and free-trial flags.
 * No field is defaulted or transformed. The only difference between the two shapes is the name of
 * the free-trial eligibility flag.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.room.entity.UserEntity

class UserMapper {

    fun mapEntity(userEntity: UserEntity) = UserModel(
        id = userEntity.id,
        authToken = userEntity.authToken,
        firebaseToken = userEntity.firebaseToken,
        facebookId = userEntity.facebookId,
        googleId = userEntity.googleId,
        profileLink = userEntity.profileLink,
        country = userEntity.country,
        language = userEntity.language,
        email = userEntity.email,
        phone = userEntity.phone,
        firstName = userEntity.firstName,
        lastName = userEntity.lastName,
        artistName = userEntity.artistName,
        profilePhoto = userEntity.profilePhoto,
        emailVerified = userEntity.emailVerified,
        newsletter = userEntity.newsletter,
        category = userEntity.category,
        royaltyAdvance = userEntity.royaltyAdvance,
        royaltyAdvanceTos = userEntity.royaltyAdvanceTos,
        spotifyId = userEntity.spotifyId,
        isPro = userEntity.isPro,
        tier = userEntity.tier,
        mainArtistProfile = userEntity.mainArtistProfile,
        created = userEntity.created,
        hasHyperwalletToken = userEntity.hasHyperwalletToken,
        isFreeTrialActive = userEntity.isFreeTrialActive,
        isFreeTrialEligible = userEntity.isEligibleForFreeTrial
    )

    /**
     * This is the reverse copy of mapEntity. A field added to both classes must be added to both
     * methods, because a missing named argument either fails to compile or silently takes the
     * constructor's default.
     */
    fun mapModel(userModel: UserModel) = UserEntity(
        id = userModel.id,
        authToken = userModel.authToken,
        firebaseToken = userModel.firebaseToken,
        facebookId = userModel.facebookId,
        googleId = userModel.googleId,
        profileLink = userModel.profileLink,
        country = userModel.country,
        language = userModel.language,
        email = userModel.email,
        phone = userModel.phone,
        firstName = userModel.firstName,
        lastName = userModel.lastName,
        artistName = userModel.artistName,
        profilePhoto = userModel.profilePhoto,
        emailVerified = userModel.emailVerified,
        newsletter = userModel.newsletter,
        category = userModel.category,
        royaltyAdvance = userModel.royaltyAdvance,
        royaltyAdvanceTos = userModel.royaltyAdvanceTos,
        spotifyId = userModel.spotifyId,
        isPro = userModel.isPro,
        tier = userModel.tier,
        mainArtistProfile = userModel.mainArtistProfile,
        created = userModel.created,
        hasHyperwalletToken = userModel.hasHyperwalletToken,
        isFreeTrialActive = userModel.isFreeTrialActive,
        isEligibleForFreeTrial = userModel.isFreeTrialEligible
    )
}
