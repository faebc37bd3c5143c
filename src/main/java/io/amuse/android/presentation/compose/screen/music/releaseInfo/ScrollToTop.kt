/*
 * Suspends until the list is scrolled to its first item.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(state: LazyListState) = state.scrollToItem(index = 0)
