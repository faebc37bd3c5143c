/*
 * Acts as the disposal step of a Compose effect: it resets the contributor builder screen through
 * the dispatcher, but only when the screen's active flag is false.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction

internal class ResetOnDisposeEffect(
    private val dispatcher: (ContributorBuilderAction) -> Unit,
    private val isActiveDelegate: MutableState<Boolean>
) : DisposableEffectResult {
    /**
     * The flag is read when dispose runs, not when the effect is created, so any change made to it
     * in between still decides whether the reset happens.
     */
    override fun dispose() {
        // Only reset the builder state when the screen is no longer active
        if (!isActiveDelegate.value) {
            dispatcher(ContributorBuilderAction.ResetContributorBuilderScreen)
        }
    }
}
