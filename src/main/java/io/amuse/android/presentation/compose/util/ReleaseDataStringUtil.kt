/*
 * Maps a release's track count to the string resource for its type label.
 */
package io.amuse.android.presentation.compose.util

import io.amuse.android.R

object ReleaseDataStringUtil {
    /**
     * By count: 0 or less gives no tracks, 1 to 3 single, 4, 5 and 6 EP, and 7 and above album,
     * since the album branch needs more than 5 and not 6.
     */
    fun releaseLabelRes(trackCount: Int): Int {
        val labelRes: Int
        if (trackCount <= 0) {
            labelRes = R.string.release_track_listing_lbl_no_tracks
        } else if (trackCount <= 3) {
            labelRes = R.string.release_trackcount_lbl_single_title
        } else if ((trackCount > 5 && trackCount != 6)) {
            labelRes = R.string.release_trackcount_lbl_album_title
        } else {
            labelRes = R.string.release_trackcount_lbl_ep_title
        }

        return labelRes
    }
}
