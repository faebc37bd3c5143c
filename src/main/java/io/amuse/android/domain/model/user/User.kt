/*
 * Holds the app's user record, serializes it with kotlinx.serialization, and converts it to a
 * fresh User, to the network UserDto, and to a phone-verifying update request body. Every
 * conversion reads the current values of the mutable properties, so a change made through a setter
 * shows up in any object built afterwards. Changing the phone number goes through copy, which
 * returns a new User and leaves this one unchanged. The update body then sends that phone number
 * with the SMS code and verifyPhone set to true, while password and the third-party tokens are
 * sent as null.
 */
package io.amuse.android.domain.model.user

import io.amuse.android.data.network.adapters.DateTypeConverter
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.data.network.request_body.user.UserUpdateBody
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.util.extension.orDefault
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Every property except hyperwalletIntegration has a default, so a serialized form may leave those
 * keys out and the decoder fills in the default; hyperwalletIntegration has no default, so it must
 * be present in the input and must be passed by every constructor call. The id and royaltyAdvance
 * properties default to -1. Both phoneVerified and shouldEnableOtp default to true, while every
 * other Boolean defaults to false. The created date is read and written through DateTypeConverter
 * and defaults to the moment of construction.
 */
@Serializable
data class User(
    var id: Long = -1L,
    var authToken: String = "",
    var firebaseToken: String = "",
    var firebaseAnalyticsInstanceId: String? = null,
    var facebookId: String = "",
    var googleId: String = "",
    var profileLink: String = "",
    var country: String = "",
    var language: String = "",
    var email: String = "",
    var phone: String? = "",
    var firstName: String = "",
    var lastName: String = "",
    var artistName: String = "",
    var profilePhoto: String = "",
    var emailVerified: Boolean = false,
    var newsletter: Boolean = false,
    var category: UserCategory = UserCategory.DEFAULT,
    var royaltyAdvance: Long = -1,
    var royaltyAdvanceTos: Boolean = false,
    var spotifyId: String = "",
    var tier: Tier = Tier.FREE,
    val mainArtistProfile: Long? = null,
    @Serializable(with = DateTypeConverter::class) var created: Date = Date(),
    var hasHyperwalletToken: Boolean = false,
    var isFreeTrialActive: Boolean = false,
    var isFreeTrialEligible: Boolean = false,
    var isFrozen: Boolean = false,
    var hyperwalletIntegration: HyperwalletIntegration,
    var phoneVerified: Boolean = true,
    var shouldEnableOtp: Boolean = true,
    var canAccessPayouts: Boolean = false,
    var isFreeTierRestricted: Boolean = false,
    var intercomUserHash: String? = null,
) {

    /**
     * Builds a separate User from named arguments, so later changes to either object do not reach
     * the other. The authToken property is not passed, so the result always holds the empty-string
     * default. Some properties go through the orDefault extension and the rest are copied as they
     * stand. For example, a user with id 7 and authToken "x" yields a user with id 7 and authToken
     * "".
     */
    fun toDomainModel() = User(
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
        emailVerified = emailVerified.orDefault(),
        newsletter = newsletter.orDefault(),
        category = category.orDefault(),
        royaltyAdvance = royaltyAdvance,
        royaltyAdvanceTos = royaltyAdvanceTos,
        spotifyId = spotifyId,
        tier = tier,
        mainArtistProfile = mainArtistProfile.orDefault(),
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
        intercomUserHash = intercomUserHash
    )

    /**
     * Maps each property by name onto the UserDto constructor, so the different argument order,
     * such as phoneVerified placed before newsletter, has no effect. The authToken property is not
     * passed, and only hyperwalletIntegration goes through orDefault here. Every other value,
     * including the nullable phone, mainArtistProfile and intercomUserHash, is handed over as it
     * stands.
     */
    fun toDtoModel() = UserDto(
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
        category = category,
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
        hyperwalletIntegration = hyperwalletIntegration.orDefault(),
        shouldEnableOtp = shouldEnableOtp,
        canAccessPayouts = canAccessPayouts,
        intercomUserHash = intercomUserHash
    )

    /**
     * This user with the phone number entered in the account flow.
     */
    fun getUserWithUpdatedAccountData(accountStateData: AccountStateData) =
        copy(phone = accountStateData.dataPhoneNumber)

    /**
     * The update body for this user; the verification code confirms the phone number.
     */
    fun getUserRequestBody(verificationCode: String) = UserUpdateBody(
        artistName = artistName,
        email = email,
        newsletter = newsletter,
        password = null,
        firstName = firstName,
        lastName = lastName,
        country = country,
        phone = phone,
        royaltyToken = null,
        userArtistRoleToken = null,
        profilePhoto = profilePhoto,
        language = language,
        googleId = googleId,
        googleIdToken = null,
        firebaseToken = firebaseToken,
        facebookId = facebookId,
        facebookAccessToken = null,
        profileLink = profileLink,
        smsCode = verificationCode,
        verifyPhone = true,
    )
}
