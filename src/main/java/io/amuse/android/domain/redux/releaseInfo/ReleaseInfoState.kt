/*
 * Serializable state for a release-info view: the release, loading flags and takedown choice, plus
 * checks deciding whether deletion or takedown is offered.
 */
package io.amuse.android.domain.redux.releaseInfo

import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.TakedownReason
import io.amuse.android.util.LoadingState
import kotlinx.serialization.Serializable

@Serializable
data class ReleaseInfoState(
    val release: Release? = null,
    val loadingState: LoadingState = LoadingState.Loading,
    val blockingLoading: Boolean = false,
    val takeDownReason: TakedownReason? = null,
    val takeDownConfirmed: Boolean = false
) {
    /**
     * False with no release or once it is delivered, released or taken down; allowed must also
     * hold.
     */
    fun canBeDeleted(allowed: Boolean): Boolean {
        val release = release ?: return false
        return !release.isStatusDelivered()
                && !release.isStatusReleased()
                && !release.isStatusTakenDown()
                && allowed
    }

    /**
     * Needs a delivered or released release plus allowed, so a delivered release can be taken down
     * but not deleted.
     */
    fun canBeTakenDown(allowed: Boolean): Boolean {
        val release = release ?: return false
        return (release.isStatusDelivered()
                || release.isStatusReleased()
                ) && allowed
    }
}
