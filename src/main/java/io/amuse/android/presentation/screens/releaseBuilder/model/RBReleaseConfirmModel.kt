/*
 * Gathers what the confirm step needs: the release date, schedule type, user tier, tracks, and
 * whether splits are free.
 */
package io.amuse.android.presentation.screens.releaseBuilder.model

import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.domain.model.user.Tier
import java.util.Date

data class RBReleaseConfirmModel(
    val releaseDate: Date?,
    val scheduleType: ScheduleType,
    val tier: Tier,
    val tracks: List<RBTrackModel>,
    val isFreeSplits: Boolean,
)
