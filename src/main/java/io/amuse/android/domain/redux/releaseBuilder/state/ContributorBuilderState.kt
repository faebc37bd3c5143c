/*
 * Holds the contributor builder's picked roles, search text and optional model, and writes its own
 * Parcelable form so it can be stored in a Parcel and rebuilt from it. writeToParcel and
 * CREATOR.createFromParcel must stay in step: role count, then each role name, then search text,
 * then a 0/1 presence flag, then the model itself.
 */
package io.amuse.android.domain.redux.releaseBuilder.state

import android.os.Parcel
import android.os.Parcelable
import io.amuse.android.domain.model.track.contributor.ContributorRole
import kotlinx.serialization.Serializable

@Serializable
data class ContributorBuilderState(
    val pickedRoleList: List<ContributorRole> = emptyList(),
    val searchField: String? = null,
    val contributorBuilderModel: ContributorBuilderModel? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Roles are written by enum name and read back through valueOf, so a name with no matching
        // ContributorRole constant throws on read.
        dest.writeInt(pickedRoleList.size)
        pickedRoleList.forEach { contributorRole ->
            dest.writeString(contributorRole.name)
        }
        dest.writeString(searchField)
        // The flag lets the reader skip readParcelable when there is no model; for example, a null
        // model writes only 0.
        if (contributorBuilderModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeParcelable(contributorBuilderModel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContributorBuilderState> = object : Parcelable.Creator<ContributorBuilderState> {
            override fun createFromParcel(parcel: Parcel): ContributorBuilderState {
                val pickedRoles = mutableListOf<ContributorRole>()
                val pickedRolesSize = parcel.readInt()
                for (i in 0 until pickedRolesSize) {
                    pickedRoles.add(ContributorRole.valueOf(parcel.readString()!!))
                }
                // Arguments are read in constructor order, which is also the write order.
                return ContributorBuilderState(
                    pickedRoles,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else parcel.readParcelable(ContributorBuilderModel::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<ContributorBuilderState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
