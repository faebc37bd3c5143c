/*
 * Runs a block on every element concurrently, one async each on the given dispatcher, and returns
 * the results in input order. coroutineScope cancels the rest on the first failure.
 */
@file:JvmName("CoroutineExtensionKt")

package io.amuse.android.util.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun <T, R> Iterable<T>.processInParallel(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    processBlock: suspend (T) -> R
): List<R> = coroutineScope {
    map { async(dispatcher) { processBlock(it) } }.awaitAll()
}
