/*
 * Room row for one draft contributor, linked to a track through relatedTrackId with no declared
 * foreign key.
 */
package io.amuse.android.data.cache.entity.releaseDraft

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * contributorPrimaryKey stays null until Room assigns it on insert.
 */
@Entity(tableName = "draft_contributor_info")
data class ContributorInfoDraftEntity(
    @PrimaryKey(autoGenerate = true)
    val contributorPrimaryKey: Long? = null,
    val id: Long?,
    val artistName: String,
    val avatarUrl: String?,
    val email: String?,
    val phoneNumber: String?,
    val hasOwner: Boolean?,
    val appleId: String?,
    val photoUrl: String?,
    val changeable: Boolean,
    val relatedTrackId: Long,
)
