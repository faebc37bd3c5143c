/*
 * Holds one user's account record as a plain data class: identity and login tokens, contact and
 * profile details, subscription tier and trial flags, and royalty advance figures, with nullable
 * types wherever a value may be absent.
 */
package io.amuse.android.core.repository.room.entity

import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.repository.api.model.UserCategoryType
import java.util.Date

/**
 * Every property is read-only except hasHyperwalletToken, which can be changed on an existing
 * instance.
 */
data class UserEntity(
    val id: Long,
    val authToken: String?,
    val firebaseToken: String?,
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
    val emailVerified: Boolean,
    val newsletter: Boolean?,
    val category: UserCategoryType?,
    val royaltyAdvance: Long,
    val royaltyAdvanceTos: Boolean,
    val spotifyId: String?,
    val isPro: Boolean,
    val tier: Tier,
    val mainArtistProfile: Long?,
    val created: Date?,
    var hasHyperwalletToken: Boolean,
    val isFreeTrialActive: Boolean,
    val isEligibleForFreeTrial: Boolean,
)
