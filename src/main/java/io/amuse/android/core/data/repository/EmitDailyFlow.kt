/*
 * Forwards every value of the given flow to this collector, returning only once that flow
 * completes.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun <T> FlowCollector<T>.emitDailyFlow(flow: Flow<T>) = emitAll(flow)
