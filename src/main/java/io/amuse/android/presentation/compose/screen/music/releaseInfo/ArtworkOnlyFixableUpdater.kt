package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

/**
 * SideEffect that helps updating whether the release is fixable and contains rejection errors only
 * related to Artwork changes
 */
class ArtworkOnlyFixableUpdater(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        updateResult()
    }

    /**
     * An empty error list gives false, because all() would otherwise return true; a null model or
     * null errors also give false.
     */
    private fun updateResult() {
        result.value =
            store.state.editRelease.notApprovedModel?.isFixable == true &&
            store.state.editRelease.notApprovedModel?.errors?.takeIf { it.isNotEmpty() }
                ?.all { it.isArtworkError } ?: false
    }
}
