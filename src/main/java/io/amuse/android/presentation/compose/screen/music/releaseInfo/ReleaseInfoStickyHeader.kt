/*
 * Draws the sticky banner at the top of the release info list that flags a problem with the
 * release. It reads the release, the fixable flag and the list's scroll position. A Fix tap sends
 * an edit action through the dispatch function, and a View tap scrolls the shared LazyListState
 * back to the start in the caller's coroutine scope.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.presentation.compose.screen.music.component.AmuseFixMeBannerM3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReleaseInfoStickyHeader(
    private val state: LazyListState,
    private val releaseState: State<Release?>,
    private val dispatch: (action: EditReleaseAction) -> Unit,
    private val scope: CoroutineScope,
    private val isFixableState: State<Boolean>
) {
    @Composable
    operator fun invoke(stickyHeader: LazyItemScope) {
        val release = releaseState.value
        val isFixable = isFixableState.value
        // The banner is expanded only while item 0 is the first visible item. Reading
        // firstVisibleItemIndex here recomposes the banner whenever the list scrolls to or away
        // from that item.
        AmuseFixMeBannerM3(
            modifier = Modifier.padding(16.dp),
            text = formatErrorBanner(release?.name.orEmpty(), isFixable),
            isFixable = isFixable,
            expanded = state.firstVisibleItemIndex == 0,
            onFixClick = remember(releaseState, dispatch) {
                return@remember {
                    // The release is read at click time. If no release is loaded, the Fix tap
                    // dispatches nothing.
                    releaseState.value?.let {
                        dispatch.invoke(EditReleaseAction.GoToEditRelease(it.id))
                    }
                }
            },
            onViewClick = remember(scope, state) {
                return@remember {
                    // scrollToTop runs inside a launched coroutine, and each tap starts a new one.
                    scope.launch { scrollToTop(state) }
                }
            }
        )
    }
}
