/*
 * Holds one user's account, profile and subscription data as mutable properties, and derives
 * display values from them. The name, initial, date and country getters recompute from the current
 * fields on each read, so they follow later property changes.
 */
package io.amuse.android.core.repository.api.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class UserModel(

    var id: Long = -1,
    var authToken: String? = null,
    var firebaseToken: String? = null,
    var facebookId: String? = null,
    var googleId: String? = null,
    var profileLink: String? = null,
    var country: String? = null,
    var language: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var artistName: String? = null,
    var profilePhoto: String? = null,
    var emailVerified: Boolean = false,
    var newsletter: Boolean? = false,
    var category: UserCategoryType? = UserCategoryType.DEFAULT,
    var royaltyAdvance: Long = -1,
    var royaltyAdvanceTos: Boolean = false,
    var spotifyId: String? = null,
    var isPro: Boolean = false,
    var tier: Tier = Tier.FREE,
    val mainArtistProfile: Long? = null,
    var created: Date? = null,
    var hasHyperwalletToken: Boolean = false,
    var isFreeTrialActive: Boolean = false,
    var isFreeTrialEligible: Boolean = false,
) {

    /**
     * Null name parts become empty, so a first name of Ana with no last name gives "Ana " and both
     * null gives a single space.
     */
    val name: String
        get() = "${firstName ?: ""} ${lastName ?: ""}"

    fun isCategoryDefault(): Boolean = category == UserCategoryType.DEFAULT

    fun isCategoryFlagged(): Boolean = category == UserCategoryType.FLAGGED

    fun isPriorityOrQualified(): Boolean =
        category == UserCategoryType.PRIORITY || category == UserCategoryType.QUALIFIED

    /**
     * Returns an empty string when firstName is null or empty; otherwise its first character,
     * uppercased with the default locale.
     */
    val letter: String
        get() = if (firstName.isNullOrEmpty()) "" else firstName!!.first().toString().uppercase(Locale.getDefault())

    fun hasProfileImage(): Boolean = profilePhoto.isNullOrEmpty().not()

    val createdDateString: String
        get() = created?.let {
            // Builds a new formatter on each read: day without padding, abbreviated month name in
            // the default locale, four-digit year.
            SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(it)
        } ?: ""

    val fullCountryName: String
        get() = country?.let {
            // The country is used as the region of a locale with no language, and its name is
            // shown in the default locale.
            Locale("", it).displayCountry
        } ?: ""

    /**
     * -1, the default, means no offer.
     */
    fun hasRoyaltyAdvanceOffer() = royaltyAdvance.toInt() != -1

    fun isUpgraded() = tier.isUpgraded

    /**
     * The hash depends only on id.
     */
    override fun hashCode(): Int = id.hashCode()

    /**
     * Matches US in any letter case; a null country gives false.
     */
    fun isFromUS(): Boolean = country?.let { "US".equals(it, ignoreCase = true) } ?: false
}
