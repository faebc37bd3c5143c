/*
 * Forwards only values equal to State.SUCCESS to the wrapped collector and drops the rest; each
 * value must be castable to State.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.presentation.compose.State

import kotlinx.coroutines.flow.FlowCollector

class StoresBreakdownFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            if((value as State) == State.SUCCESS)
                downstream.emit(value)
        }
}
