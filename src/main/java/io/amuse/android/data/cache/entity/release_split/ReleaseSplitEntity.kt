/*
 * Flat cache record for one release split; the invite list is kept as one JSON string, which
 * ReleaseSplitEntityMapper writes and parses.
 */
package io.amuse.android.data.cache.entity.release_split

import io.amuse.android.domain.model.release_split.ReleaseSplitStatus
import java.util.Date

data class ReleaseSplitEntity(
    val splitId: Long,
    val songId: Long?,
    val releaseId: Long?,
    val userId: Long?,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: String?,
    val rate: Double = 0.0,
    val status: ReleaseSplitStatus?,
    val startDate: Date?,
    val endDate: Date?,
    val invites: String?
)
