/*
 * Describes one contributor to a release, with name, roles, contact details and optional artist
 * link, and turns its role keys into readable, localized labels.
 */
package io.amuse.android.presentation.screens.releaseBuilder.model

import io.amuse.android.R
import io.amuse.android.util.getResString

/**
 * The default id is the construction-time System.nanoTime() value, so instances built without an
 * id get a generated one.
 */
data class RBContributorModel(
    val id: Long = System.nanoTime(),
    var name: String,
    var roles: List<String>,
    val photoUrl: String?,
    var email: String? = null,
    var phone: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var artistId: Long?,
) {
    // Per-instance value; not part of the data class's equals or hash code
    private val _id = System.nanoTime().toInt()
    fun getReadableRoles() = roles.joinToString {
        // Unknown role keys yield an empty entry rather than being dropped, so ["producer", "x"]
        // ends in ", ".
        val readableId = when (it) {
            "primary_artist" -> R.string.contributor_role_primary_artist
            "producer" -> R.string.contributor_role_producer
            "writer" -> R.string.contributor_role_writer
            "featured_artist" -> R.string.contributor_role_featured_artist
            "mixer" -> R.string.contributor_role_mixer
            "remixer" -> R.string.contributor_role_remixer
            else -> return@joinToString ""
        }
        // Entries are joined with joinToString's default ", " separator.
        getResString(readableId)
    }
}
