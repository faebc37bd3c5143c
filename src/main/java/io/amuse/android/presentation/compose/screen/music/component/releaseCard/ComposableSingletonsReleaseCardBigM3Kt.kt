/*
 * Holds composable lambdas as shared instances. Two fill a subcomposed async image's loading and
 * error slots with a full-size box. That box takes its color from the current Material 3 color
 * scheme at composition time, so it follows theme changes. Five draw nothing.
 */
package io.amuse.android.presentation.compose.screen.music.component.releaseCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * Each val is set once when the object is first used, so every reader gets the same lambda
 * instance.
 */
object `ComposableSingletons$ReleaseCardBigM3Kt` {

    // Placeholder shown while the artwork is loading
    internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.surfaceVariant))
    }

    // Shown when the artwork fails to load
    internal val lambda_2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.surfaceBright))
    }

    /**
     * An empty body, so any slot given this lambda renders nothing.
     */
    internal val lambda_3: @Composable () -> Unit = {}

    internal val lambda_4: @Composable () -> Unit = {}

    internal val lambda_5: @Composable () -> Unit = {}

    internal val lambda_6: @Composable () -> Unit = {}

    /**
     * This is the same kind of empty slot as lambda_3 to lambda_6.
     */
    internal val lambda_7: @Composable () -> Unit = {}
}
