/*
 * Defines the roles a track contributor can hold, each tied to a wire string that Gson also reads
 * through @SerializedName, so the two must stay equal for parsing and valueOf to agree. Two
 * lookups turn a role into display text: one inside composition, one outside it. The companion
 * parses raw strings and groups roles into fixed lists.
 */
package io.amuse.android.domain.model.track.contributor

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.gson.annotations.SerializedName
import io.amuse.android.R
import io.amuse.android.util.getResString

enum class ContributorRole(val value: String) {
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

    @Composable
    fun stringResources(): String {
        // NONE falls to the else branch and yields an empty string.
        return when (this) {
            PRIMARY -> stringResource(id = R.string.contributor_role_primary_artist)
            FEATURED -> stringResource(id = R.string.contributor_role_featured_artist)
            WRITER -> stringResource(id = R.string.contributor_role_writer)
            PRODUCER -> stringResource(id = R.string.contributor_role_producer)
            MIXER -> stringResource(id = R.string.contributor_role_mixer)
            REMIXER -> stringResource(id = R.string.contributor_role_remixer)
            PERFORMER -> stringResource(id = R.string.contributor_role_performer)
            OTHER -> stringResource(id = R.string.contributor_role_other)
            else -> ""
        }
    }

    /**
     * Mirrors stringResources case for case for callers outside composition; a role added to only
     * one of the two gets empty text from the other.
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

    companion object {

        /**
         * Matches on the wire string, not the constant name; null or unknown input, e.g.
         * "arranger", gives NONE rather than throwing.
         */
        fun valueOf(value: String?): ContributorRole =
            values().find { it.value == value } ?: NONE

        /**
         * Each getter builds a new list per access; none of the three lists includes PERFORMER,
         * OTHER or NONE.
         */
        val artistRoleList: List<ContributorRole>
            get() = listOf(PRIMARY, FEATURED, REMIXER)

        val contributorRoleList: List<ContributorRole>
            get() = listOf(PRODUCER, MIXER)

        val writerRoleList: List<ContributorRole>
            get() = listOf(WRITER)

    }
}
