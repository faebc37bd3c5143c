package io.amuse.android.data.cache.entity.releaseDraft

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room assembles this from one track row: contributors and splits are matched directly on
 * track_local_id.
 */
data class TrackDraft(
    @Embedded val trackDataDraft: TrackDataDraftEntity,

    @Relation(
        parentColumn = "track_local_id",
        entityColumn = "track_local_id",
    )
    val contributorList: List<ContributorDraft>,

    @Relation(
        parentColumn = "track_local_id",
        entityColumn = "track_local_id",
    )
    val trackSplits: List<SplitArtistDraftEntity>
)
