package io.amuse.android.presentation.screens.release_builder.release.track

import io.amuse.android.R
import io.amuse.android.util.extensions.getResString

data class RBContributorModel(
    val id: Long = System.nanoTime(),
    val name: String,
    var roles: List<String>,
    val photoUrl: String?,
    var email: String? = null,
    var phone: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    val artistId: Long?
) {

    // Per-instance value; not part of the hash code, which comes from the id
    private val _id = System.nanoTime().toInt()
    /**
     * The hash is taken from the id, which equals also compares, so equal copies hash the same
     * and the hash stays fixed when the mutable fields change.
     */
    override fun hashCode() = id.hashCode()

    fun getReadableRoles(): String {
        // Roles outside the known list become empty strings, so they still leave an empty slot
        // between the ", " separators.
        return roles.joinToString(transform = { role ->
            when (role) {
                "primary_artist" -> getResString(R.string.contributor_role_primary_artist)
                "producer" -> getResString(R.string.contributor_role_producer)
                "writer" -> getResString(R.string.contributor_role_writer)
                "featured_artist" -> getResString(R.string.contributor_role_featured_artist)
                "mixer" -> getResString(R.string.contributor_role_mixer)
                "remixer" -> getResString(R.string.contributor_role_remixer)
                else -> ""
            }
        })
    }
}
