package io.amuse.android.data.cache.entity.user

import com.google.gson.Gson
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.user.HyperwalletIntegration
import io.amuse.android.domain.model.user.UserCategory
import io.amuse.android.domain.utils.mapOrEmpty

/**
 * Maps the cached user row to and from the network user model, keeping nullable fields nullable
 * rather than filling defaults. The category is stored as a JSON string and the
 * Hyperwalletintegration as its raw value.
 */
class UserEntityDtoMapper : DomainMapper<UserDto, UserEntity> {
    /**
     * The hyperwalletIntegration value is passed through HyperwalletIntegration.Companion.valueOf
     * with no default, so what an unknown or null stored value becomes depends on that function
     * alone.
     */
    override fun toDomainModel(dataSourceModel: UserEntity): UserDto =
        UserDto(
            id = dataSourceModel.id,
            authToken = dataSourceModel.authToken,
            firebaseToken = dataSourceModel.firebaseToken,
            facebookId = dataSourceModel.facebookId,
            googleId = dataSourceModel.googleId,
            profileLink = dataSourceModel.profileLink,
            country = dataSourceModel.country,
            language = dataSourceModel.language,
            email = dataSourceModel.email,
            phone = dataSourceModel.phone,
            firstName = dataSourceModel.firstName,
            lastName = dataSourceModel.lastName,
            artistName = dataSourceModel.artistName,
            profilePhoto = dataSourceModel.profilePhoto,
            emailVerified = dataSourceModel.emailVerified,
            phoneVerified = dataSourceModel.phoneVerified,
            newsletter = dataSourceModel.newsletter,
            category = dataSourceModel.category?.let {
                // A null stored category falls back to UserCategory.DEFAULT, and so does a stored
                // JSON null, since Gson returns null for it. Malformed JSON makes Gson throw, and
                // this is not caught here.
                Gson().fromJson(it, UserCategory::class.java)
            } ?: UserCategory.DEFAULT,
            royaltyAdvance = dataSourceModel.royaltyAdvance,
            royaltyAdvanceTos = dataSourceModel.royaltyAdvanceTos,
            spotifyId = dataSourceModel.spotifyId,
            tier = dataSourceModel.tier,
            mainArtistProfile = dataSourceModel.mainArtistProfile,
            created = dataSourceModel.created,
            hasHyperwalletToken = dataSourceModel.hasHyperwalletToken,
            isFreeTrialActive = dataSourceModel.isFreeTrialActive,
            isFreeTrialEligible = dataSourceModel.isFreeTrialEligible,
            isFrozen = dataSourceModel.isFrozen,
            hyperwalletIntegration = HyperwalletIntegration.Companion.valueOf(dataSourceModel.hyperwalletIntegration),
        )

    override fun fromDomainModel(domainModel: UserDto): UserEntity =
        UserEntity(
            id = domainModel.id,
            authToken = domainModel.authToken,
            firebaseToken = domainModel.firebaseToken,
            facebookId = domainModel.facebookId,
            googleId = domainModel.googleId,
            profileLink = domainModel.profileLink,
            country = domainModel.country,
            language = domainModel.language,
            email = domainModel.email,
            phone = domainModel.phone,
            firstName = domainModel.firstName,
            lastName = domainModel.lastName,
            artistName = domainModel.artistName,
            profilePhoto = domainModel.profilePhoto,
            emailVerified = domainModel.emailVerified,
            phoneVerified = domainModel.phoneVerified,
            newsletter = domainModel.newsletter,
            category = domainModel.category?.let {
                // A null category stays a null column, so reading it back yields
                // UserCategory.DEFAULT rather than null. The round trip does not preserve the
                // absence of a category.
                Gson().toJson(it, UserCategory::class.java)
            },
            royaltyAdvance = domainModel.royaltyAdvance,
            royaltyAdvanceTos = domainModel.royaltyAdvanceTos,
            spotifyId = domainModel.spotifyId,
            tier = domainModel.tier,
            mainArtistProfile = domainModel.mainArtistProfile,
            created = domainModel.created,
            hasHyperwalletToken = domainModel.hasHyperwalletToken,
            isFreeTrialActive = domainModel.isFreeTrialActive,
            isFreeTrialEligible = domainModel.isFreeTrialEligible,
            isFrozen = domainModel.isFrozen,
            hyperwalletIntegration = domainModel.hyperwalletIntegration?.value
        )

    override fun toDomainList(dataSourceModels: List<UserEntity>): List<UserDto> =
        dataSourceModels.mapOrEmpty { toDomainModel(it) }

    override fun fromDomainList(domainModels: List<UserDto>): List<UserEntity> =
        domainModels.mapOrEmpty { fromDomainModel(it) }
}
