/*
 * Converts a user between the cached record, UserEntity, and the app's domain User in both
 * directions. Reading from the cache fills gaps: most nullable strings become empty through
 * orEmpty, and several flags and values fall back through orDefault. Writing back copies fields
 * directly and stores the Hyperwallet integration by its value. Both directions carry the auth
 * token, which is set in an apply block after construction.
 */
package io.amuse.android.data.cache.entity.user

import com.google.gson.Gson
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.user.HyperwalletIntegration
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.model.user.UserCategory
import io.amuse.android.util.extensions.orDefault

/**
 * Takes User as the domain side and UserEntity as the data-source side of DomainMapper.
 */
class UserEntityMapper : DomainMapper<User, UserEntity> {
    /**
     * Some fields get neither orEmpty nor orDefault, for example firebaseAnalyticsInstanceId,
     * royaltyAdvance, tier, isFrozen and intercomUserHash. These are copied unchanged, so their
     * types must agree between UserEntity and User. A null category falls back to
     * UserCategory.DEFAULT. The result of valueOf goes through orDefault, so User always receives
     * a HyperwalletIntegration. authToken is assigned inside apply; without that line the returned
     * User would not carry the cached token.
     */
    override fun toDomainModel(dataSourceModel: UserEntity): User =
        User(
            id = dataSourceModel.id,
            firebaseAnalyticsInstanceId = dataSourceModel.firebaseAnalyticsInstanceId,
            firebaseToken = dataSourceModel.firebaseToken.orEmpty(),
            facebookId = dataSourceModel.facebookId.orEmpty(),
            googleId = dataSourceModel.googleId.orEmpty(),
            profileLink = dataSourceModel.profileLink.orEmpty(),
            country = dataSourceModel.country.orEmpty(),
            language = dataSourceModel.language.orEmpty(),
            email = dataSourceModel.email.orEmpty(),
            phone = dataSourceModel.phone.orEmpty(),
            firstName = dataSourceModel.firstName.orEmpty(),
            lastName = dataSourceModel.lastName.orEmpty(),
            artistName = dataSourceModel.artistName.orEmpty(),
            profilePhoto = dataSourceModel.profilePhoto.orEmpty(),
            emailVerified = dataSourceModel.emailVerified.orDefault(),
            phoneVerified = dataSourceModel.phoneVerified.orDefault(),
            newsletter = dataSourceModel.newsletter.orDefault(),
            category = dataSourceModel.category ?: UserCategory.DEFAULT,
            royaltyAdvance = dataSourceModel.royaltyAdvance,
            royaltyAdvanceTos = dataSourceModel.royaltyAdvanceTos,
            spotifyId = dataSourceModel.spotifyId.orEmpty(),
            tier = dataSourceModel.tier,
            mainArtistProfile = dataSourceModel.mainArtistProfile.orDefault(),
            created = dataSourceModel.created.orDefault(),
            hasHyperwalletToken = dataSourceModel.hasHyperwalletToken,
            isFreeTrialActive = dataSourceModel.isFreeTrialActive,
            isFreeTrialEligible = dataSourceModel.isFreeTrialEligible,
            isFrozen = dataSourceModel.isFrozen,
            hyperwalletIntegration = HyperwalletIntegration.Companion.valueOf(dataSourceModel.hyperwalletIntegration).orDefault(),
            shouldEnableOtp = dataSourceModel.shouldEnableOtp.orDefault(),
            canAccessPayouts = dataSourceModel.canAccessPayouts.orDefault(),
            isFreeTierRestricted = dataSourceModel.isFreeTierRestricted,
            intercomUserHash = dataSourceModel.intercomUserHash,
        ).apply { authToken = dataSourceModel.authToken.orEmpty() }

    override fun fromDomainModel(domainModel: User): UserEntity =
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
            hyperwalletIntegration = domainModel.hyperwalletIntegration.value,
            shouldEnableOtp = domainModel.shouldEnableOtp,
            canAccessPayouts = domainModel.canAccessPayouts,
            isFreeTierRestricted = domainModel.isFreeTierRestricted,
            intercomUserHash = domainModel.intercomUserHash.orEmpty(),
        ).apply { authToken = domainModel.authToken }
}
