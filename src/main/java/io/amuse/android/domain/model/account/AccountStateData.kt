/*
 * Holds sign-up and account form state as an immutable value whose fields all default to empty or
 * false, and carries it between Android components through the Parcelable protocol. writeToParcel
 * writes every field in constructor order, and CREATOR.createFromParcel reads them back by
 * position in that same order. Adding, removing or reordering a field therefore means changing the
 * constructor, the writer and the reader together. getSignupMethod works out a short code from
 * which identifiers are filled in.
 */
package io.amuse.android.domain.model.account

import android.os.Parcel
import android.os.Parcelable
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist

/**
 * Every field except aaid is non-null with an empty default, so a fresh instance parcels without
 * nulls; aaid is the only mutable and nullable field.
 */
data class AccountStateData(
        val email: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val password: String = "",
        val googleId: String = "",
        val googleIdToken: String = "",
        val profilePhoto: String = "",
        val facebookId: String = "",
        val facebookAccessToken: String = "",
        val profileLink: String = "",
        val newsLetterEnabled: Boolean = false,
        val ageConfirmed: Boolean = false,
        val country: String = "",
        val isoCountryCode: String = "",
        val phoneIsoCountryCode: String = "",
        val phoneNumberCountryDialingCode: Int = -1,
        val phoneFlagEmoji: String = "",
        val formattedPhoneNumber: String = "",
        val dataPhoneNumber: String = "",
        val isValidPhoneNumber: Boolean = false,
        val artistName: String = "",
        val spotifyArtist: SpotifyArtist = SpotifyArtist.emptySpotifyArtist(),
        val upgradeShown: Boolean = false,
        val invitationData: String = "",
        val letter: String = "",
        val id: Long = 0,
        val verificationSmsCode: String = "",
        var aaid: String? = null
) : Parcelable {
    // The account data came from Google or Facebook
    val isSignupMethodSocial: Boolean
        get() = googleId.isNotBlank() || facebookAccessToken.isNotBlank()

    // Short code of the signup method: "go" for Google, "fb" for Facebook, "em" for email.
    fun getSignupMethod(): String {
        // Having both Google and Facebook data is rejected by error(), which throws
        // IllegalStateException instead of picking one.
        return if (googleId.isNotBlank() && facebookAccessToken.isNotBlank()) {
            error("There cannot be both google and facebook data present")
        } else if (googleId.isNotBlank()) {
            "go"
        } else if (facebookAccessToken.isBlank()) {
            // Facebook is detected by its access token, not facebookId; with no social data and a
            // blank email, e.g. email "", this throws rather than returning "em".
            if (email.isBlank()) error("Email must be entered")

            "em"
        } else {
            "fb"
        }
    }

    /**
     * Field order here is the wire format: createFromParcel reads by position, so any mismatch
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(email)
            writeString(firstName)
            writeString(lastName)
            writeString(password)

            writeString(googleId)
            writeString(googleIdToken)
            writeString(profilePhoto)

            writeString(facebookId)
            writeString(facebookAccessToken)

            writeString(profileLink)
            // Booleans travel as 1 or 0 ints and are rebuilt on read with != 0.
            writeInt(if (newsLetterEnabled) 1 else 0)
            writeInt(if (ageConfirmed) 1 else 0)

            writeString(country)
            writeString(isoCountryCode)
            writeString(phoneIsoCountryCode)
            writeInt(phoneNumberCountryDialingCode)
            writeString(phoneFlagEmoji)
            writeString(formattedPhoneNumber)

            writeString(dataPhoneNumber)
            writeInt(if (isValidPhoneNumber) 1 else 0)

            writeString(artistName)
            // The nested artist is written inline, and SpotifyArtist.CREATOR reads it back at the
            // same position, so its own write and read must consume the same fields.
            spotifyArtist.writeToParcel(this, flags)
            writeInt(if (upgradeShown) 1 else 0)
            writeString(invitationData)

            writeString(letter)
            writeLong(id)
            writeString(verificationSmsCode)
            // aaid may be null; it is the one string read back without !!, so null survives the
            // round trip.
            writeString(aaid)
        }
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountStateData> {
        override fun createFromParcel(parcel: Parcel): AccountStateData {
            // Arguments are positional in constructor order; each !! throws NullPointerException
            // if a string slot holds null, which signals a writer and reader out of step.
            return AccountStateData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    SpotifyArtist.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()
            )
        }

        /**
         * Returns an all-null array that the Parcel framework fills when unparcelling typed
         * arrays.
         */
        override fun newArray(size: Int): Array<AccountStateData?> {
            return arrayOfNulls(size)
        }
    }
}
