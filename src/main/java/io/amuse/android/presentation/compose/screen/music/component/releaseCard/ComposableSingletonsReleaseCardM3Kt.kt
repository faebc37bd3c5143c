package io.amuse.android.presentation.compose.screen.music.component.releaseCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.redux.util.config.S3Config

/**
 * These lambdas are shared across card uses. In lambda_3 the file name is joined to S3Config.getURL()
 * with no separator, so the preview image only resolves if that URL already ends in a path
 * separator. onMenuClick is null there, so the preview shows the card without a menu handler.
 */
object `ComposableSingletons$ReleaseCardM3Kt` {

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

    // Sample card with fixed preview data
    internal val lambda_3: @Composable () -> Unit = {
        ReleaseCardM3(
            artworkUrl = "${S3Config.getURL()}7bae8c1e-e7d7-48b9-800a-580a5df19f6b.jpg",
            releaseTitle = "Test title and Other Stuff",
            releaseType = "Album",
            subtitle = "03 Dec 2023",
            releaseStatus = ReleaseStatus.PENDING,
            onClickLabel = null,
            onClick = {},
        )
    }
}
