/*
 * Checks the orderings and period settings the Insights screens use. Three comparators must all
 * sort by streams from most to least, and DateRangeTypeConverter must map picker positions to
 * ranges and back.
 */
package io.amuse.android.presentation.compose.insight

import io.amuse.android.data.cache.converter.DateRangeTypeConverter
import io.amuse.android.presentation.compose.insight.screen.MonitorCountriesStreamsComparator
import io.amuse.android.presentation.compose.insight.screen.MonitorPlaylistsStreamsComparator
import io.amuse.android.presentation.compose.insight.viewmodel.StreamsDescendingComparator
import io.amuse.android.presentation.compose.models.TrackItemHolder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The orderings and the period settings that the Insights screens rest on. */
class InsightRulesTest {
    private fun item(title: String, streams: Long) = TrackItemHolder(title = title, streams = streams, captions = emptyList(), coverArtUrl = null)
    /**
     * The items are deliberately out of order, with 3, 10 and 7 streams.
     */
    private val items = listOf(item("b", 3), item("a", 10), item("c", 7))

    @Test
    fun topListsPutTheMostStreamedFirst() {
        // Sorted descending, the titles come out as a (10), c (7), b (3) for every comparator.
        for (comparator in listOf(StreamsDescendingComparator(), MonitorPlaylistsStreamsComparator(), MonitorCountriesStreamsComparator()))
            assertEquals(listOf("a", "c", "b"), items.sortedWith(comparator).map { it.title })
    }

    @Test
    fun thePickersPositionsAreTheStoredRanges() {
        // The list follows the picker's order, so a range's position is also the number stored for
        // it.
        val picker = listOf(DateRangeType.ALL_TIME, DateRangeType.THREEHUNDRED_SIXTYFIVE_DAYS, DateRangeType.TWENTYEIGHT_DAYS, DateRangeType.SEVEN_DAYS)
        picker.forEachIndexed { position, range ->
            assertEquals(range, DateRangeTypeConverter.toDateRangeType(position))
            assertEquals(position, DateRangeTypeConverter.fromDateRangeType(range))
        }
        // An unknown stored number such as -1 maps to UNKNOWN.
        assertEquals(DateRangeType.UNKNOWN, DateRangeTypeConverter.toDateRangeType(-1))
        // steps is the number of days in each range, with 0 for all time.
        assertEquals(listOf(0, 365, 28, 7), picker.map { it.steps })
    }
}
