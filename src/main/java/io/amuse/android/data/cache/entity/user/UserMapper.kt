package io.amuse.android.data.cache.entity.user

import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.model.user.HyperwalletIntegration
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.model.user.UserCategory
import io.amuse.android.util.extensions.orDefault

/**
 * The conversions between the cached user, the network user and the domain user, under the names
 * the repositories use.
 */
fun UserEntity.toDto(): UserDto = toUserDto()

/**
 * Same call as toViewData below, so both return equal User values for the same entity.
 */
fun UserEntity.toDomain(): User = toDomainModel()

fun UserEntity.toViewData(): User = toDomainModel()

/**
 * Turns the network user into the cached row through toUserEntity, the opposite direction of
 * UserEntity.toDto.
 */
fun UserDto.toEntity(): UserEntity = toUserEntity()

/**
 * Nullable strings become empty strings and nullable flags fall back through orDefault(), as in
 * UserEntity.toDomainModel.
 */
fun UserDto.toDomain(): User =
    User(
        id = id,
        firebaseToken = firebaseToken ?: "",
        firebaseAnalyticsInstanceId = firebaseAnalyticsInstanceId,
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
        hyperwalletIntegration = hyperwalletIntegration.orDefault(),
        phoneVerified = phoneVerified.orDefault(),
        shouldEnableOtp = shouldEnableOtp,
        canAccessPayouts = canAccessPayouts,
        isFreeTierRestricted = isFreeTierRestricted,
        intercomUserHash = intercomUserHash,
    )
