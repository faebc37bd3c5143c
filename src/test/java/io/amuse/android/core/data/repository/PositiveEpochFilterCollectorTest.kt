/*
 * Checks that PositiveEpochFilterCollector forwards only instants after the epoch. Of -5, 0 and 7
 * milliseconds only 7 reaches the downstream list, so zero itself is dropped.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

class PositiveEpochFilterCollectorTest {

    @Test
    fun dropsInstantsAtOrBeforeTheEpoch() = runBlocking {
        val passed = mutableListOf<Long>()
        val filter = PositiveEpochFilterCollector(FlowCollector { passed += it.toEpochMilliseconds() })
        listOf(-5L, 0L, 7L).forEach { filter.emit(Instant.fromEpochMilliseconds(it)) }
        assertEquals(listOf(7L), passed)
    }
}
