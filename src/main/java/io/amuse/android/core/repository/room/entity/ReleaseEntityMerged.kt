/*
 * Groups one release with its track list, both set after construction.
 */
package io.amuse.android.core.repository.room.entity

class ReleaseEntityMerged {
    /**
     * Reading release or tracks before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var release: ReleaseEntity

    lateinit var tracks: List<TrackEntity>
}
