/*
 * Immutable record of one split-artist entry in a release draft, tied to its track by
 * relatedTrackId; only the key has a default, null.
 */
package io.amuse.android.data.cache.entity.releaseDraft

data class SplitArtistDraftEntity(
    val splitArtistPrimaryKey: Long? = null,
    val userId: Long?,
    val rate: Int,
    val name: String,
    val email: String?,
    val phoneNumber: String?,
    val deletable: Boolean,
    val regionCode: String?,
    val profilePhoto: String?,
    val relatedTrackId: Long,
)
