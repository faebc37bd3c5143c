/*
 * Holds a release's status, date, schedule type, share link and name for the release details view,
 * built from a ReleaseDto together with the user's tier.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details

import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.custom.views.ReleasesRecyclerView
import java.time.ZoneOffset
import java.util.Date
import kotlinx.datetime.toJavaLocalDate

data class ReleaseStatusData(
    val status: ReleaseStatus?,
    val releaseDate: Date?,
    val preview: ReleasesRecyclerView.Preview,
    private val tier: Tier,
    val scheduleType: ScheduleType,
    private val shareLink: String?,
    private val releaseName: String,
) {
    companion object {
        /**
         * The release's LocalDate becomes a java.util.Date at midnight UTC of that day, so a date
         * on the 5th maps to the instant 00:00Z on the 5th; a missing date stays null. Preview is
         * always BIG here, and the tier comes from the caller rather than the release.
         */
        fun buildFromRelease(release: ReleaseDto, tier: Tier): ReleaseStatusData {
            return ReleaseStatusData(release.status,
                release.releaseDate?.toJavaLocalDate()?.atStartOfDay()
                    ?.toInstant(ZoneOffset.UTC)
                    ?.let {
                        Date.from(it)
                    },
                preview = ReleasesRecyclerView.Preview.BIG,
                tier,
                release.scheduleType,
                release.shareLink,
                release.name)
        }
    }
}
