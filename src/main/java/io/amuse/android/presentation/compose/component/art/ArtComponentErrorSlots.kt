/*
 * Holds a replaceable composable slot that renders a muted caption inviting the user to pick
 * another artwork. It extends AnimatedVisibilityScope, so it can only be invoked inside
 * AnimatedVisibility content.
 */
package io.amuse.android.presentation.compose.component.art

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography

internal object ArtComponentErrorSlots {
    /**
     * Being a var, the slot can be reassigned, and every later composition that reads it renders
     * the replacement.
     */
    internal var pickAnotherArtworkHint: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.amuse_app_artwork_tap_to_pick_another_one_info),
            color = MixTapeColors.onSurfaceMuted2,
            style = appTypography().caption,
        )
    }
}
