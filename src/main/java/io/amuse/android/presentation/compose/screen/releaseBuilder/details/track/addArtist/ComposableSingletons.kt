/*
 * Holds two composable lambdas as fields of one object. The second one passes positional arguments
 * to ArtistScreenComponent: the string "Save", the mock featured artist, two true flags, a Success
 * loading state, an empty map and two empty callbacks. The result is a fixed, already-loaded
 * screen.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.addArtist

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.screen.releaseBuilder.mock.RBScreenMockData
import io.amuse.android.util.LoadingState

internal object ComposableSingletons {

    val `lambda-1`: @Composable () -> Unit = @Composable {
        // The tint replaces the icon's default color with MixTapeColors.error2.
        Icon(
            imageVector = Icons.Outlined.Person,
            contentDescription = null,
            tint = MixTapeColors.error2
        )
    }

    // Artist screen filled with mock data and no-op callbacks
    val `lambda-2`: @Composable () -> Unit =
        {
            ArtistScreenComponent(
                "Save",
                RBScreenMockData.featuredArtist,
                true,
                true,
                LoadingState.Success,
                emptyMap(),
                {},
                {},
            )
        }
}
