/*
 * Adapts a no-argument composable into the content lambda that AnimatedVisibility expects, and
 * drops the scope argument.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

private class RolePickerVisibilityContent(private val rolePicker: @Composable () -> Unit) :
    @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibility: AnimatedVisibilityScope) {
        // The scope is not passed on, so the picker cannot use scope-based modifiers such as
        // animateEnterExit.
        rolePicker()
    }
}
