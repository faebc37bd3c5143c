/*
 * Suspends for 100 milliseconds without reading the list.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.delay

internal suspend fun delaySecond(it: List<TimeSeriesData>) {
    delay(100)
}
