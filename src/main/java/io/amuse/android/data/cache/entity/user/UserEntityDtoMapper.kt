/*
 * Converts a user between the cached record, UserEntity, and the network shape, UserDto, field by
 * field in both directions. Most fields copy across unchanged. Only category,
 * hyperwalletIntegration and intercomUserHash are transformed on the way. The list methods call
 * the single-object methods, so a change to one field mapping applies to lists as well.
 */
package io.amuse.android.data.cache.entity.user

import com.google.gson.Gson
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.user.HyperwalletIntegration
import io.amuse.android.domain.model.user.UserCategory
import io.amuse.android.domain.utils.mapOrEmpty

class UserEntityDtoMapper : DomainMapper<UserDto, UserEntity> {
    /**
     * Nullable values stay nullable here, with one exception: a null category becomes
     * UserCategory.DEFAULT. The entity holds the Hyperwallet integration in raw form, and
     * HyperwalletIntegration.Companion.valueOf rebuilds it. Whatever valueOf returns is passed on
     * with no fallback.
     */
    override fun toDomainModel(dataSourceModel: UserEntity): UserDto =
        UserDto(
            id = dataSourceModel.id,
            firebaseAnalyticsInstanceId = dataSourceModel.firebaseAnalyticsInstanceId,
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
            category = dataSourceModel.category ?: UserCategory.DEFAULT,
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
            shouldEnableOtp = dataSourceModel.shouldEnableOtp,
            canAccessPayouts = dataSourceModel.canAccessPayouts,
            isFreeTierRestricted = dataSourceModel.isFreeTierRestricted,
            intercomUserHash = dataSourceModel.intercomUserHash,
        )

    override fun fromDomainModel(domainModel: UserDto): UserEntity =
        UserEntity(
            id = domainModel.id,
            firebaseAnalyticsInstanceId = domainModel.firebaseAnalyticsInstanceId,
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
            category = domainModel.category,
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
            hyperwalletIntegration = domainModel.hyperwalletIntegration?.value,
            shouldEnableOtp = domainModel.shouldEnableOtp,
            canAccessPayouts = domainModel.canAccessPayouts,
            isFreeTierRestricted = domainModel.isFreeTierRestricted,
            intercomUserHash = domainModel.intercomUserHash.orEmpty(),
        )

    override fun toDomainList(dataSourceModels: List<UserEntity>): List<UserDto> =
        dataSourceModels.mapOrEmpty { toDomainModel(it) }

    /**
     * Applies fromDomainModel to each element via mapOrEmpty, so the same null-to-empty handling
     * of intercomUserHash applies per element.
     */
    override fun fromDomainList(domainModels: List<UserDto>): List<UserEntity> =
        domainModels.mapOrEmpty { fromDomainModel(it) }
}
