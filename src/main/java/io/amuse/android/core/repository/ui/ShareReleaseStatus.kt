/*
 * Builds a snapshot of one release that decides whether its share banner should be shown. The two
 * banner flags are read once, at creation, from user preferences keyed by the release id. Later
 * calls to saveReleaseProcessData or saveReleaseBannerDismissed do not change instances that
 * already exist. shouldShow then combines the flags with the share link.
 */
package io.amuse.android.core.repository.ui

import android.os.Process
import androidx.core.content.edit
import io.amuse.android.core.data.preferences.getUserPreferences
import io.amuse.android.core.repository.api.model.ReleaseModel

data class ShareReleaseStatus(
    val latestReleaseId: Long,
    val shareReleaseTitle: String,
    val releaseShareLink: String?,
    val imageUrl: String?,
    val shareReleaseBannerSeen: Boolean,
    val shareReleaseBannerDismissed: Boolean,
) {
    companion object {
        fun createFromRelease(release: ReleaseModel) =
            ShareReleaseStatus(
                latestReleaseId = release.id,
                shareReleaseTitle = release.name,
                releaseShareLink = release.shareLink,
                imageUrl = release.coverArtThumbnail,
                shareReleaseBannerSeen = release.id.getReleaseBannerSeenDuringOneAppSession(),
                shareReleaseBannerDismissed = release.id.getReleaseBannerDismissed(),
            )

        // True when the banner was recorded by another process, i.e. an earlier app session.
        private fun Long.getReleaseBannerSeenDuringOneAppSession(): Boolean {
            // A stored 0 means never recorded. For example, a stored 1234 while the current pid is
            // 1234 gives false, so the banner keeps showing for the rest of this process. After a
            // restart with a new pid, the same value gives true.
            val seenPid =
                getUserPreferences().getInt(
                    "banner_share_release_seen_in_app_session" + this,
                    0,
                )
            return seenPid != 0 && seenPid != Process.myPid()
        }

        fun Long.saveReleaseProcessData() {
            val prefs = getUserPreferences()
            // Only the first recorded pid is kept; overwriting it would make later sessions look
            // like the first one again.
            if (prefs.getInt("banner_share_release_seen_in_app_session" + this, 0) != 0)
                return
            prefs
                .edit {
                    putInt(
                        "banner_share_release_seen_in_app_session" + this@saveReleaseProcessData,
                        Process.myPid(),
                    )
                }
        }

        private fun Long.getReleaseBannerDismissed(): Boolean =
            getUserPreferences().getBoolean(
                "banner_share_release_dismissed" + this,
                false,
            )

        fun Long.saveReleaseBannerDismissed() {
            // Dismissal has no session check, so once saved the release's banner stays hidden.
            getUserPreferences().edit {
                putBoolean(
                    "banner_share_release_dismissed" + this@saveReleaseBannerDismissed,
                    true,
                )
            }
        }

        /**
         * The banner is hidden by a null status, a dismissal, a sighting in an earlier process, or
         * a null or blank link.
         */
        fun shouldShow(status: ShareReleaseStatus?): Boolean =
            status != null &&
                !status.shareReleaseBannerDismissed &&
                !status.shareReleaseBannerSeen &&
                !status.releaseShareLink.isNullOrBlank()
    }
}
