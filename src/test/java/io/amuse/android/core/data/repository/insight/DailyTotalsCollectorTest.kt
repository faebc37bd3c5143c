/*
 * Checks that DailyTotalsCollector turns per-store daily insight rows into one float total per
 * day, in date order. Day 1 sums spotify 2 and deezer 3 to 5, day 2 gives 10, even though day 1's
 * rows are not adjacent in the input.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

class DailyTotalsCollectorTest {

    private fun daily(day: Long, dsp: String, total: Long) = InsightDailyEntity(
        artistId = 1L, dsp = dsp, date = Instant.ofEpochSecond(day * 86_400),
        displayName = dsp, color = "#000000", total = total,
    )

    @Test
    fun sumsTheStoresOfEachDayInDateOrder() = runBlocking {
        var totals: List<Float>? = null
        DailyTotalsCollector(FlowCollector { totals = it }).emit(
            listOf(daily(1, "spotify", 2), daily(2, "spotify", 10), daily(1, "deezer", 3))
        )
        assertEquals(listOf(5f, 10f), totals)
    }
}
