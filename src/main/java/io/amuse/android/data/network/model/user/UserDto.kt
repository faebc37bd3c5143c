/*
 * Holds one user's account, contact, verification, tier, trial and payout data. It can be
 * converted to a cache `UserEntity` or passed between Android components as a `Parcelable`.
 * `writeToParcel` defines the byte layout, and the private `Parcel` constructor must read the same
 * fields in the same order. `CREATOR` rebuilds instances through that constructor.
 */
package io.amuse.android.data.network.model.user

import android.os.Parcel
import android.os.Parcelable
import io.amuse.android.data.cache.entity.user.UserEntity
import io.amuse.android.domain.model.user.HyperwalletIntegration
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.model.user.UserCategory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class UserDto(
    var id: Long = -1,
    var firebaseToken: String? = null,
    val firebaseAnalyticsInstanceId: String? = null,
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

    var emailVerified: Boolean? = false,
    var phoneVerified: Boolean? = false,
    var newsletter: Boolean? = false,
    var category: UserCategory? = UserCategory.DEFAULT,

    var royaltyAdvance: Long = -1,
    var royaltyAdvanceTos: Boolean = false,
    var spotifyId: String? = null,

    var tier: Tier = Tier.FREE,
    val mainArtistProfile: Long? = null,

    var created: Date? = null,
    var hasHyperwalletToken: Boolean = false,

    var isFreeTrialActive: Boolean = false,
    var isFreeTrialEligible: Boolean = false,
    var isFreeTierRestricted: Boolean = false,
    var isFrozen: Boolean = false,
    var hyperwalletIntegration: HyperwalletIntegration? = null,

    val payeeProfileExist: Boolean = true,
    val shouldEnableOtp: Boolean = true,
    val canAccessPayouts: Boolean = false,
    val intercomUserHash: String? = null,
) : Parcelable {

    /**
     * Declared in the body, so it is left out of the data class's `equals`, `hashCode`, `toString`
     * and `copy`. It is also never written to the parcel or the entity, so a copy rebuilt from a
     * parcel has it null.
     */
    var authToken: String? = null

    /**
     * Builds a `Locale` with an empty language and the country code, then returns that country's
     * name in the default locale, e.g. "SE" gives "Sweden" in English. A null country gives "".
     */
    @Deprecated("")
    fun getFullCountryName() = country?.let { Locale("", it).displayCountry } ?: ""

    /**
     * Formats as an unpadded day, an abbreviated month and a four-digit year. The month text
     * follows the device's default locale. Returns "" when `created` is null.
     */
    fun getCreatedDateString(): String {
        return if (created != null) SimpleDateFormat(
            "d MMM yyyy",
            Locale.getDefault()
        ).format(created!!) else ""
    }

    /**
     * Upper-cases only the first character, e.g. "xavi" gives "X". Both null and "" give "".
     */
    fun getLetter(): String {
        return if (firstName.isNullOrEmpty()) "" else firstName?.first().toString().uppercase()
    }

    fun isUpgraded(): Boolean = tier.isUpgraded()

    /**
     * The space is always added, so a first name "a" with a null last name gives "a ". Two nulls
     * give " ".
     */
    fun getName(): String = (firstName ?: "") + " " + (lastName ?: "")

    /**
     * Arguments are positional and must follow `UserEntity`'s parameter order. `payeeProfileExist`
     * is not passed. `hyperwalletIntegration` is reduced to its `value`, and a null
     * `intercomUserHash` becomes "".
     */
    fun toUserEntity(): UserEntity = UserEntity(
        id,
        firebaseToken,
        firebaseAnalyticsInstanceId,
        facebookId,
        googleId,
        profileLink,
        country,
        language,
        email,
        phone,
        firstName,
        lastName,
        artistName,
        profilePhoto,
        emailVerified,
        phoneVerified,
        newsletter,
        category,
        royaltyAdvance,
        royaltyAdvanceTos,
        spotifyId,
        tier,
        mainArtistProfile,
        created,
        hasHyperwalletToken,
        isFreeTrialActive,
        isFreeTrialEligible,
        isFrozen,
        hyperwalletIntegration?.value,
        shouldEnableOtp,
        canAccessPayouts,
        isFreeTierRestricted,
        intercomUserHash ?: ""
    )

    /**
     * Mirrors `writeToParcel`. A leading int of 0 marks a null field, and its value is then
     * absent. Kotlin evaluates `readInt() == 0` before the value read, so the flag and value are
     * consumed in order. `valueOf` throws on a null or unknown enum name.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else UserCategory.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString(),
        Tier.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) HyperwalletIntegration.valueOf(parcel.readString()!!) else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun describeContents() = 0

    /**
     * The write order below is the parcel format. Any field added, removed or reordered here must
     * change the constructor identically, or later reads shift onto the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(firebaseToken)
        writeString(firebaseAnalyticsInstanceId)
        writeString(facebookId)
        writeString(googleId)
        writeString(profileLink)
        writeString(country)
        writeString(language)
        writeString(email)
        writeString(phone)
        writeString(firstName)
        writeString(lastName)
        writeString(artistName)
        writeString(profilePhoto)
        // Nullable Booleans take two ints: presence (1) then value (1 or 0). For example, false is
        // written as 1, 0 and null as a single 0.
        if (emailVerified == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (emailVerified!!) 1 else 0)
        }
        if (phoneVerified == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (phoneVerified!!) 1 else 0)
        }
        if (newsletter == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (newsletter!!) 1 else 0)
        }
        if (category == null) writeInt(0) else {
            writeInt(1)
            writeString(category!!.name)
        }
        writeLong(royaltyAdvance)
        writeInt(if (royaltyAdvanceTos) 1 else 0)
        writeString(spotifyId)
        writeString(tier.name)
        // Presence int, then the Long only when non-null.
        if (mainArtistProfile == null) writeInt(0) else {
            writeInt(1)
            writeLong(mainArtistProfile)
        }
        // Written with Java serialization, which accepts null. The constructor casts it back to
        // `Date?`.
        writeSerializable(created)
        writeInt(if (hasHyperwalletToken) 1 else 0)
        writeInt(if (isFreeTrialActive) 1 else 0)
        writeInt(if (isFreeTrialEligible) 1 else 0)
        writeInt(if (isFreeTierRestricted) 1 else 0)
        writeInt(if (isFrozen) 1 else 0)
        // The enum is stored by name and restored with `valueOf`.
        if (hyperwalletIntegration == null) writeInt(0) else {
            writeInt(1)
            writeString(hyperwalletIntegration?.name)
        }
        writeInt(if (payeeProfileExist) 1 else 0)
        writeInt(if (shouldEnableOtp) 1 else 0)
        writeInt(if (canAccessPayouts) 1 else 0)
        writeString(intercomUserHash)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserDto> {
            override fun createFromParcel(parcel: Parcel) = UserDto(parcel)


            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<UserDto?> = arrayOfNulls(size)
        }
    }
}
