/*
 * Shows UTC info for the release date inside an animated visibility scope, and renders nothing
 * while the UTC release date-time is null.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming.component.UTCInfo
import kotlinx.datetime.LocalDateTime

internal class UtcInfoVisibilityContent(private val releaseDateAtUtc: State<LocalDateTime?>) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Reading the State during composition makes this recompose when the UTC date-time
        // changes; only its date part is passed on to UTCInfo.
        with(releaseDateAtUtc.value?.date) {
            if (this != null) {
                UTCInfo(modifier = Modifier.padding(start = 8.dp, top = 32.dp, end = 8.dp, bottom = 0.dp), localDate = this)
            }
        }
    }

}
