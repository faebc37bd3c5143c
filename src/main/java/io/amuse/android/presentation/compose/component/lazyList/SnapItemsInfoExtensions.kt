/*
 * Remembers one SnapItemsInfo per LazyListState across recompositions.
 */
package io.amuse.android.presentation.compose.component.lazyList

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberSnapItemsInfo(lazyListState: LazyListState) = remember(lazyListState) { SnapItemsInfo(lazyListState) }

/**
 * A distinct JVM name is needed because this extension compiles to the same JVM signature as the
 * function above.
 */
@Composable
@JvmName("rememberSnapItemsInfoOf")
fun LazyListState.rememberSnapItemsInfo() = rememberSnapItemsInfo(this)
