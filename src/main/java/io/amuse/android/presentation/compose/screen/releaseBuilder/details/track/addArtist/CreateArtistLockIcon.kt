/*
 * Draws a grey lock outline icon only while dataChangeable is false, marking the data as locked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import io.amuse.android.R

class CreateArtistLockIcon(
    private val dataChangeable: Boolean,
) {

        @Composable
        fun invoke() {
            // With contentDescription null, accessibility services treat the icon as decorative
            // and skip it.
            if (!dataChangeable)
                Icon(
                    painter = painterResource(R.drawable.ic_lock_outline_grey_500_24dp),
                    contentDescription = null
                )
        }

}
