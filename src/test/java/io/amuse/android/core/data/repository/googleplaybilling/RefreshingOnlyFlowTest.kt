/*
 * Covers two flow helpers. RefreshingOnlyFlow lets only the REFRESHING value of
 * SubscriptionRefreshHolder through. retryIf collects its upstream again while the emitted value
 * matches a predicate.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.utils.flow.retryIf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.time.Duration

class RefreshingOnlyFlowTest {

    @Test
    fun onlyARequestedRefreshStartsTheFetch() = runBlocking {
        // Each enum entry is emitted once, so the one-element result shows every other entry is
        // dropped.
        val upstream = flowOf(*SubscriptionRefreshHolder.entries.toTypedArray())
        assertEquals(
            listOf(SubscriptionRefreshHolder.REFRESHING),
            RefreshingOnlyFlow(upstream).toList()
        )
    }

    @Test
    fun aFetchThatKeepsMatchingIsRetriedThenPassedOn() = runBlocking {
        var fetches = 0
        val missing = flow<String?> { fetches++; emit(null) }
        // maxAttempts = 2 counts retries: the first fetch plus two retries makes three fetches.
        // After that the still-null value is passed on instead of failing.
        assertEquals(null, missing.retryIf(Duration.ZERO, maxAttempts = 2) { it == null }.first())
        assertEquals(3, fetches)
    }

    @Test
    fun aFetchThatEndsWithoutMatchingEndsTheRetriedFlow() = runBlocking {
        // A value that does not match is emitted once, and completion ends the flow. The timeout
        // turns an endless retry into a test failure.
        assertEquals(listOf("plan"), withTimeout(5_000) { flowOf<String?>("plan").retryIf(Duration.ZERO) { it == null }.toList() })
    }
}
