package io.amuse.android.core.data.repository.googleplaybilling

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RefreshingOnlyFlowTest {

    @Test
    fun onlyARequestedRefreshStartsTheFetch() = runBlocking {
        val upstream = flowOf(*SubscriptionRefreshHolder.entries.toTypedArray())
        assertEquals(
            listOf(SubscriptionRefreshHolder.REFRESHING),
            RefreshingOnlyFlow(upstream).toList()
        )
    }
}
