/*
 * Room row holding one role of a draft contributor, grouped by ContributorDraft through
 * relatedContributorKey.
 */
package io.amuse.android.data.cache.entity.releaseDraft

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.amuse.android.domain.model.track.contributor.ContributorRole

@Entity(
    tableName = "draft_contributor_role",
)
/**
 * The indexed relatedContributorKey lets the relation query find a contributor's roles without
 * scanning the whole table.
 */
data class ContributorRoleDraftEntity(
    @PrimaryKey(autoGenerate = true)
    val contributorRolePrimaryKey: Long? = null,
    @ColumnInfo(index = true) val relatedContributorKey: Long? = null,
    val contributorRole: ContributorRole,
)
