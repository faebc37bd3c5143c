package io.amuse.android.data.cache.entity.user

import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.model.user.HyperwalletIntegration
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.model.user.UserCategory
import io.amuse.android.util.extension.orDefault
import java.util.Date

/**
 * tier falls back to Tier.FREE when the constructor omits it. royaltyAdvance, royaltyAdvanceTos,
 * the trial, frozen and payout flags, and intercomUserHash are non-null here, so both mappings
 * pass them through without any fallback.
 */
data class UserEntity(
    val id: Long,
    val firebaseToken: String?,
    val firebaseAnalyticsInstanceId: String?,
    val facebookId: String?,
    val googleId: String?,
    val profileLink: String?,
    val country: String?,
    val language: String?,
    val email: String?,
    val phone: String?,
    val firstName: String?,
    val lastName: String?,
    val artistName: String?,
    val profilePhoto: String?,
    val emailVerified: Boolean?,
    val phoneVerified: Boolean?,
    val newsletter: Boolean?,
    val category: UserCategory?,
    val royaltyAdvance: Long,
    val royaltyAdvanceTos: Boolean,
    val spotifyId: String?,
    var tier: Tier = Tier.FREE,
    val mainArtistProfile: Long?,
    val created: Date?,
    var hasHyperwalletToken: Boolean,
    val isFreeTrialActive: Boolean,
    val isFreeTrialEligible: Boolean,
    val isFrozen: Boolean,
    val hyperwalletIntegration: String?,
    val shouldEnableOtp: Boolean,
    val canAccessPayouts: Boolean,
    val isFreeTierRestricted: Boolean,
    val intercomUserHash: String,
) {

    var authToken: String? = null

    /**
     * Maps the cache row to the domain user. Nullable strings become empty strings, so the domain
     * model cannot tell an absent value from an empty one. firebaseAnalyticsInstanceId and
     * intercomUserHash are carried over as stored. Nullable flags, created and the Hyperwallet
     * integration fall back through orDefault().
     */
    fun toDomainModel(): User {
        // A null category becomes UserCategory.DEFAULT. The stored hyperwalletIntegration string
        // goes to HyperwalletIntegration.valueOf first, and that result then passes through
        // orDefault(). Named arguments make the order of fields in this call irrelevant.
        return User(
            id = id,
            firebaseAnalyticsInstanceId = firebaseAnalyticsInstanceId,
            firebaseToken = firebaseToken ?: "",
            facebookId = facebookId ?: "",
            googleId = googleId ?: "",
            profileLink = profileLink ?: "",
            country = country ?: "",
            language = language ?: "",
            email = email ?: "",
            phone = phone ?: "",
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            artistName = artistName ?: "",
            profilePhoto = profilePhoto ?: "",
            emailVerified = emailVerified.orDefault(),
            newsletter = newsletter.orDefault(),
            category = category ?: UserCategory.DEFAULT,
            royaltyAdvance = royaltyAdvance,
            royaltyAdvanceTos = royaltyAdvanceTos,
            spotifyId = spotifyId ?: "",
            tier = tier,
            mainArtistProfile = mainArtistProfile,
            created = created.orDefault(),
            hasHyperwalletToken = hasHyperwalletToken,
            isFreeTrialActive = isFreeTrialActive,
            isFreeTrialEligible = isFreeTrialEligible,
            isFrozen = isFrozen,
            hyperwalletIntegration = HyperwalletIntegration.valueOf(hyperwalletIntegration).orDefault(),
            phoneVerified = phoneVerified.orDefault(),
            shouldEnableOtp = shouldEnableOtp,
            canAccessPayouts = canAccessPayouts,
            isFreeTierRestricted = isFreeTierRestricted,
            intercomUserHash = intercomUserHash,
        )
    }

    fun toUserDto(): UserDto {
        return UserDto(
            id = id,
            firebaseToken = firebaseToken,
            firebaseAnalyticsInstanceId = firebaseAnalyticsInstanceId,
            facebookId = facebookId,
            googleId = googleId,
            profileLink = profileLink,
            country = country,
            language = language,
            email = email,
            phone = phone,
            firstName = firstName,
            lastName = lastName,
            artistName = artistName,
            profilePhoto = profilePhoto,
            emailVerified = emailVerified,
            phoneVerified = phoneVerified,
            newsletter = newsletter,
            category = category ?: UserCategory.DEFAULT,
            royaltyAdvance = royaltyAdvance,
            royaltyAdvanceTos = royaltyAdvanceTos,
            spotifyId = spotifyId,
            tier = tier,
            mainArtistProfile = mainArtistProfile,
            created = created,
            hasHyperwalletToken = hasHyperwalletToken,
            isFreeTrialActive = isFreeTrialActive,
            isFreeTrialEligible = isFreeTrialEligible,
            isFreeTierRestricted = isFreeTierRestricted,
            isFrozen = isFrozen,
            hyperwalletIntegration = HyperwalletIntegration.valueOf(hyperwalletIntegration),
            shouldEnableOtp = shouldEnableOtp,
            canAccessPayouts = canAccessPayouts,
            intercomUserHash = intercomUserHash,
        )
    }
}
