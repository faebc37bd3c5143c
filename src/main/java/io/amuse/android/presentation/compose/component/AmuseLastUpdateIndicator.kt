/*
 * Shows a full-width banner with the last-update text, which animates in once the given timestamp
 * is more than threshold behind the current time, and keeps rechecking while it is on screen. The
 * timestamp keys a current-time state, and both key the expired flag. A coroutine writes a fresh
 * time into that state every checkPeriod, which makes composition recompute the flag without any
 * new input from the caller.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.presentation.compose.theme.AuroraTheme
import io.amuse.android.util.extension.isBeforeNotNull
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

@Composable
fun AmuseLastUpdateIndicator(
    modifier: Modifier = Modifier,
    timestampToCompare: Instant,
    checkPeriod: Duration = 10.seconds,
    threshold: Duration = 1.hours,
) {
    // A new timestampToCompare creates a fresh state holding it, while unchanged timestamps reuse
    // the same state across recompositions.
    val timestampState = remember(key1 = timestampToCompare) {
        mutableStateOf(timestampToCompare)
    }

    // Keyed on the timestamp so that a new timestamp takes a fresh reading of now in a new state
    // object, and that new object is what restarts the ticking effect below.
    val currentTimeState = remember(key1 = timestampState.value) {
        mutableStateOf(Clock.System.now())
    }

    // Shown once the timestamp is older than the threshold relative to now
    val isExpiredState =
        remember(key1 = timestampState.value, key2 = currentTimeState.value) {
            // With the 1-hour default, a timestamp of 10:00 checked at 11:00:05 passes 10:00 and
            // 10:00:05 to isBeforeNotNull, and the result is rebuilt whenever either key changes.
            mutableStateOf(
                timestampState.value.isBeforeNotNull(currentTimeState.value - threshold)
            )
        }

    // Restarted whenever a new timestamp creates a new current-time state; a new period alone does
    // not restart the loop, which keeps ticking every checkPeriod until it leaves composition.
    LaunchedEffect(key1 = currentTimeState) {
        // The first wait comes before any write because the state already holds the time taken
        // when it was created.
        delay(checkPeriod)
        while (true) {
            // Each write changes a key of the expired state. The loop never exits on its own and
            // ends only when the effect is cancelled.
            currentTimeState.value = Clock.System.now()
            delay(checkPeriod)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the expired flag drives visibility, and the row enters and leaves with
        // AnimatedVisibility's default animations.
        AnimatedVisibility(
            visible = isExpiredState.value,
            content = {
                AuroraTheme {
                    Row(
                        modifier = Modifier
                            .background(color = AuroraTheme.colors.surfaceHighest)
                            .fillMaxWidth()
                            .padding(all = AuroraTheme.spacing.size4),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(R.string.releases_last_update_indicator),
                        )
                    }
                }
            }
        )
    }
}
