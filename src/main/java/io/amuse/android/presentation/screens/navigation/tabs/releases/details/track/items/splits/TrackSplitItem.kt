/*
 * Turns one ReleaseSplit into display values: its rate as a whole percentage and its status as a
 * localized label.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.splits

import io.amuse.android.R
import io.amuse.android.domain.model.releaseSplit.ReleaseSplit
import io.amuse.android.domain.model.releaseSplit.ReleaseSplitStatus
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.BaseTrackItem
import io.amuse.android.util.getResString
import kotlin.math.roundToInt

class TrackSplitItem(
    val split: ReleaseSplit
) : BaseTrackItem() {
    /**
     * The rate is treated as a fraction, scaled by 100 and rounded; a rate of 0.25 gives "25%",
     * and percent() returns the same 25 without the sign.
     */
    val percentString: String
        get() = "${(split.rate * 100).roundToInt()}%"

    fun percent() = (split.rate * 100).roundToInt()

    /**
     * Any status other than pending, active or confirmed gives an empty label.
     */
    val status: String
        get() = when (split.status) {
            ReleaseSplitStatus.PENDING -> getResString(R.string.release_track_details_splits_lbl_pending)
            ReleaseSplitStatus.ACTIVE -> getResString(R.string.release_track_details_splits_lbl_active)
            ReleaseSplitStatus.CONFIRMED -> getResString(R.string.release_track_details_splits_lbl_confirmed)
            else -> ""
        }
}
