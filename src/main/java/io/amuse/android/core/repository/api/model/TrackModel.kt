/*
 * Holds one track as read from JSON by Gson and turns its fields into display text: a title joined
 * with its version, and an artist line built from the contributors' roles. Error checks are passed
 * on to errorFlags.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName
import io.amuse.android.misc.exists

class TrackModel(
    val id: Long,
    val explicit: TrackExplicitType,
    val version: String?,
    val origin: TrackOrigin,
    val sequence: Int,
    val name: String,
    val recordingYear: Int?,
    val isrc: String?,
    val genre: GenreModel?,
    val youtubeContentId: TrackYoutubeCIDType?,
    val errorFlags: TrackErrorFlagsModel,
    val filename: String?,
    @SerializedName("artists_roles")
    val contributors: List<TrackContributorModel>?
) {
    fun hasErrors(): Boolean {
        return errorFlags.hasErrors()
    }

    fun getNameAndVersion(): String {
        return when {
            // Example: name "Song" and version "Live" give "Song - Live". If version fails
            // exists(), only the name is returned, and an empty string if the name fails.
            name.exists() && version.exists() -> "$name - $version"
            name.exists() -> name
            else -> ""
        }
    }

    fun getPrimaryAndFeaturedReadable(): String {
        // Contributors with no roles are dropped. A null contributors list leaves both strings
        // null, so the result is empty.
        val primaryString = contributors?.filter { it.roles.isNotEmpty() }
            ?.filter { it.roles.contains(ContributorRole.PRIMARY) }
            ?.joinToString(", ") { it.artistName }

        val featuredString = contributors?.filter { it.roles.isNotEmpty() }
            ?.filter { it.roles.contains(ContributorRole.FEATURED) }
            ?.joinToString(", ") { it.artistName }

        return StringBuilder()
            .apply {
                if (primaryString.exists()) {
                    append(primaryString)
                }

                if (featuredString.exists()) {
                    // Primary "A" with featured "B" gives "A feat. B". With featured artists only,
                    // the result begins with a space: " feat. B".
                    append(" feat. ")
                    append(featuredString)
                }
            }.toString()
    }
}
