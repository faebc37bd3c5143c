/*
 * Runs processBlock concurrently for every element on the given dispatcher and returns the results
 * in input order. coroutineScope waits for all of them and cancels the rest if one fails.
 */
package io.amuse.android.util.extension

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend inline fun <T, R> Iterable<T>.processInParallel(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    crossinline processBlock: suspend (T) -> R
): List<R> = coroutineScope { map { async(dispatcher) { processBlock(it) } }.awaitAll() }
