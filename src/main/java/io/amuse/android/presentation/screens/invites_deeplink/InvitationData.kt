/*
 * Carries a parsed invitation between components as a Parcelable. Fields are written and read in
 * the same order: token, artist name, then type name. The type is restored with valueOf, so
 * reading requires a non-null token and a valid type name.
 */
package io.amuse.android.presentation.screens.invites_deeplink

import android.os.Parcel
import android.os.Parcelable

data class InvitationData(val token: String, val artistName: String?, val type: InvitesDeeplinkType) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(artistName)
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<InvitationData> {
        override fun createFromParcel(parcel: Parcel) = InvitationData(
            parcel.readString()!!,
            parcel.readString(),
            InvitesDeeplinkType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<InvitationData?> = arrayOfNulls(size)
    }
}
