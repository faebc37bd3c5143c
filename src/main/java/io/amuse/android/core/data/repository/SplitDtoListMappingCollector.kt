/*
 * Converts each SplitDto in every emitted list with convert() and hands the resulting list, in the
 * same order and size, downstream.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.split.SplitDto

import kotlinx.coroutines.flow.FlowCollector

class SplitDtoListMappingCollector(private val collector: FlowCollector<List<Any>>) :
    FlowCollector<List<SplitDto>> {

    override suspend fun emit(value: List<SplitDto>) {
        collector.emit(value.map { splitDto -> splitDto.convert() })
    }
}
