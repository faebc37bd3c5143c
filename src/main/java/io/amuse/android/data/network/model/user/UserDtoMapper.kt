/*
 * Converts between the network user DTO and the domain User in both directions, with the list
 * forms mapping element by element through the single-item methods. Toward the domain, nullable
 * DTO strings become empty strings and several other fields fall back through orDefault, while the
 * rest pass straight through. Toward the DTO, values are copied field by field and the auth token
 * is set after construction.
 */
package io.amuse.android.data.network.model.user

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.user.User
import io.amuse.android.util.extension.orDefault

/**
 * Holds no fields, so one instance can serve any number of conversions.
 */
class UserDtoMapper : DomainMapper<User, UserDto> {
    override fun toDomainList(entityList: List<UserDto>): List<User> {
        return entityList.map { toDomainModel(it) }
    }

    /**
     * Strings use orEmpty, so a missing email or phone arrives as an empty string rather than
     * null, and callers checking for absence must test for blank. Flags such as emailVerified,
     * phoneVerified and newsletter, plus category, mainArtistProfile, created and
     * hyperwalletIntegration, go through orDefault. Royalty advance, tier, Hyperwallet token,
     * free-trial, frozen, OTP and payouts fields keep whatever the DTO holds.
     */
    override fun toDomainModel(entity: UserDto): User {
        return User(
            id = entity.id,
            authToken = entity.authToken.orEmpty(),
            firebaseToken = entity.firebaseToken.orEmpty(),
            facebookId = entity.facebookId.orEmpty(),
            googleId = entity.googleId.orEmpty(),
            profileLink = entity.profileLink.orEmpty(),
            country = entity.country.orEmpty(),
            language = entity.language.orEmpty(),
            email = entity.email.orEmpty(),
            phone = entity.phone.orEmpty(),
            firstName = entity.firstName.orEmpty(),
            lastName = entity.lastName.orEmpty(),
            artistName = entity.artistName.orEmpty(),
            profilePhoto = entity.profilePhoto.orEmpty(),
            emailVerified = entity.emailVerified.orDefault(),
            newsletter = entity.newsletter.orDefault(),
            category = entity.category.orDefault(),
            royaltyAdvance = entity.royaltyAdvance,
            royaltyAdvanceTos = entity.royaltyAdvanceTos,
            spotifyId = entity.spotifyId.orEmpty(),
            tier = entity.tier,
            mainArtistProfile = entity.mainArtistProfile.orDefault(),
            created = entity.created.orDefault(),
            hasHyperwalletToken = entity.hasHyperwalletToken,
            isFreeTrialActive = entity.isFreeTrialActive,
            isFreeTrialEligible = entity.isFreeTrialEligible,
            isFrozen = entity.isFrozen,
            hyperwalletIntegration = entity.hyperwalletIntegration.orDefault(),
            phoneVerified = entity.phoneVerified.orDefault(),
            shouldEnableOtp = entity.shouldEnableOtp,
            canAccessPayouts = entity.canAccessPayouts
        )
    }

    override fun fromDomainList(modelList: List<User>): List<UserDto> {
        return modelList.map { fromDomainModel(it) }
    }

    /**
     * The auth token is assigned in apply on the new instance rather than passed as an argument;
     * dropping that step would leave it off the DTO. hyperwalletIntegration is the only field
     * passed through orDefault in this direction, so every other value is copied as the domain
     * model holds it.
     */
    override fun fromDomainModel(model: User): UserDto {
        return UserDto(
            id = model.id,
            firebaseToken = model.firebaseToken,
            facebookId = model.facebookId,
            googleId = model.googleId,
            profileLink = model.profileLink,
            country = model.country,
            language = model.language,
            email = model.email,
            phone = model.phone,
            firstName = model.firstName,
            lastName = model.lastName,
            artistName = model.artistName,
            profilePhoto = model.profilePhoto,
            emailVerified = model.emailVerified,
            phoneVerified = model.phoneVerified,
            newsletter = model.newsletter,
            category = model.category,
            royaltyAdvance = model.royaltyAdvance,
            royaltyAdvanceTos = model.royaltyAdvanceTos,
            spotifyId = model.spotifyId,
            tier = model.tier,
            mainArtistProfile = model.mainArtistProfile,
            created = model.created,
            hasHyperwalletToken = model.hasHyperwalletToken,
            isFreeTrialActive = model.isFreeTrialActive,
            isFreeTrialEligible = model.isFreeTrialEligible,
            isFrozen = model.isFrozen,
            hyperwalletIntegration = model.hyperwalletIntegration.orDefault(),
            shouldEnableOtp = model.shouldEnableOtp,
            canAccessPayouts = model.canAccessPayouts
        ).apply { authToken = model.authToken }
    }
}
