/*
 * Converts each incoming list element by element with convert() and forwards it downstream,
 * keeping list size and order.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.split.Split
import io.amuse.android.data.network.model.split.SplitDto
import kotlinx.coroutines.flow.FlowCollector

internal class UserRepositoryMonitorUserAndSplitsMapCollector(
    private val collector: FlowCollector<List<Split?>>
) : FlowCollector<List<SplitDto>> {

    override suspend fun emit(value: List<SplitDto>) {
        collector.emit(value.map { it.convert() })
    }
}
