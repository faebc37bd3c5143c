/*
 * Room relation result pairing one draft contributor row with every role row whose
 * relatedContributorKey equals its contributorPrimaryKey.
 */
package io.amuse.android.data.cache.entity.releaseDraft

import androidx.room.Embedded
import androidx.room.Relation

data class ContributorDraft(
    @Embedded val contributorInfo: ContributorInfoDraftEntity,
    @Relation(
        parentColumn = "contributorPrimaryKey",
        entityColumn = "relatedContributorKey",
    )
    val roleList: List<ContributorRoleDraftEntity>,
)
