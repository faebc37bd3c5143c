/*
 * Holds one cached release split: a user's share rate (defaulting to 0.0) on a song or release,
 * with its status, start and end instants, and invites kept as JSON text.
 */
package io.amuse.android.data.cache.entity.releaseSplit

import io.amuse.android.domain.model.releaseSplit.ReleaseSplitStatus
import kotlinx.datetime.Instant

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
    val startDate: Instant?,
    val endDate: Instant?,
    val invites: String?
)
