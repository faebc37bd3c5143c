/*
 * Maps contributor roles to and from their snake_case wire strings: Gson reads and writes them
 * through @SerializedName, and the companion valueOf finds a role by that same string. toReadable
 * turns a role into a localized label from string resources.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName
import io.amuse.android.R
import io.amuse.android.misc.getResString

enum class ContributorRole(val value: String) {
    /**
     * Each annotation matches the constant's value, so Gson and the companion valueOf agree on the
     * same string.
     */
    @SerializedName("primary_artist")
    PRIMARY("primary_artist"),

    @SerializedName("featured_artist")
    FEATURED("featured_artist"),

    @SerializedName("writer")
    WRITER("writer"),

    @SerializedName("producer")
    PRODUCER("producer"),

    @SerializedName("mixer")
    MIXER("mixer"),

    @SerializedName("remixer")
    REMIXER("remixer"),

    @SerializedName("performer")
    PERFORMER("performer"),

    @SerializedName("other")
    OTHER("other"),

    @SerializedName("none")
    NONE("none");

    /**
     * Only NONE reaches the else branch, so it renders as an empty label.
     */
    fun toReadable(): String {
        return when (this) {
            PRIMARY -> getResString(R.string.contributor_role_primary_artist)
            FEATURED -> getResString(R.string.contributor_role_featured_artist)
            WRITER -> getResString(R.string.contributor_role_writer)
            PRODUCER -> getResString(R.string.contributor_role_producer)
            MIXER -> getResString(R.string.contributor_role_mixer)
            REMIXER -> getResString(R.string.contributor_role_remixer)
            PERFORMER -> getResString(R.string.contributor_role_performer)
            OTHER -> getResString(R.string.contributor_role_other)
            else -> ""
        }
    }

    /**
     * Lookup compares against value, not the constant name, so "primary_artist" gives PRIMARY
     * while "PRIMARY" gives NONE.
     */
    companion object {
        // Unknown values fall back to NONE instead of throwing
        fun valueOf(role: String): ContributorRole =
            values().find { it.value == role } ?: NONE
    }
}
