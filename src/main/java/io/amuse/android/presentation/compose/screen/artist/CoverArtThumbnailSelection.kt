/*
 * Each call writes the cover-art thumbnail of the first delivered release into the MutableState.
 * An empty release list stores null instead of throwing.
 */
package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class CoverArtThumbnailSelection(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {

    override fun invoke() {
        result.value = store.state.musicTabState.deliveredReleaseList.firstOrNull()?.coverArtThumbnail
    }
}
