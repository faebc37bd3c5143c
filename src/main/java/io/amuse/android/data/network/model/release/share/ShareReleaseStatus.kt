/*
 * Builds a snapshot of the share banner for a release by combining the release's data with two
 * per-release flags kept in user preferences, each under a key ending in the release id.
 * createFromRelease reads both flags. saveReleaseBannerDismissed and saveReleaseProcessData write
 * them. shouldShow decides from the snapshot.
 */
package io.amuse.android.data.network.model.release.share

import android.os.Process
import androidx.core.content.edit
import io.amuse.android.core.data.preferences.getUserPreferences
import io.amuse.android.data.network.model.release.ReleaseDto

data class ShareReleaseStatus(
    val latestReleaseId: Long,
    val shareReleaseTitle: String,
    val releaseShareLink: String?,
    val imageUrl: String?,
    val shareReleaseBannerSeen: Boolean,
    val shareReleaseBannerDismissed: Boolean
) {
    companion object {
        private const val BANNER_SHARE_RELEASE_DISMISSED = "banner_share_release_dismissed"
        private const val BANNER_SHARE_RELEASE_SEEN_IN_APP_SESSION = "banner_share_release_seen_in_app_session"

        // Seen in an earlier app session: a process id was stored and it is not the current one.
        private fun seenInThisAppSession(latestReleaseId: Long): Boolean =
            getUserPreferences().getInt(BANNER_SHARE_RELEASE_SEEN_IN_APP_SESSION + latestReleaseId, 0).let {
                // Worked cases: a stored 0 means no session was recorded, so not seen; a stored id
                // equal to the current process id still counts as not seen, so the banner keeps
                // showing for the rest of the process that recorded it.
                it != 0 && it != Process.myPid()
            }

        private fun isDismissed(latestReleaseId: Long): Boolean =
            getUserPreferences().getBoolean(BANNER_SHARE_RELEASE_DISMISSED + latestReleaseId, false)

        /**
         * Both flags are read once here, so later saves only show up in a newly created status.
         */
        fun createFromRelease(release: ReleaseDto): ShareReleaseStatus = ShareReleaseStatus(
            latestReleaseId = release.id,
            shareReleaseTitle = release.name,
            releaseShareLink = release.shareLink,
            imageUrl = release.coverArt?.thumbnail,
            shareReleaseBannerSeen = seenInThisAppSession(release.id),
            shareReleaseBannerDismissed = isDismissed(release.id),
        )

        fun saveReleaseBannerDismissed(latestReleaseId: Long) {
            getUserPreferences().edit {
                putBoolean(BANNER_SHARE_RELEASE_DISMISSED + latestReleaseId, true)
            }
        }

        fun saveReleaseProcessData(latestReleaseId: Long) {
            val storedProcessId = getUserPreferences().getInt(BANNER_SHARE_RELEASE_SEEN_IN_APP_SESSION + latestReleaseId, 0)
            // The id is written only when none is stored, so the first process stays recorded and
            // every later process finds a different id.
            if (storedProcessId == 0) {
                getUserPreferences().edit {
                    putInt(BANNER_SHARE_RELEASE_SEEN_IN_APP_SESSION + latestReleaseId, Process.myPid())
                }
            }
        }
    }
}

/**
 * A null status, a dismissal, a recorded earlier session, or a missing or blank share link each
 * hide the banner.
 */
fun shouldShow(status: ShareReleaseStatus?): Boolean =
    status != null &&
        !status.shareReleaseBannerDismissed &&
        !status.shareReleaseBannerSeen &&
        !status.releaseShareLink.isNullOrBlank()
