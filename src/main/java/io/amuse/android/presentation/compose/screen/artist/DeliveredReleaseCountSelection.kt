/*
 * Each call stores the size of the delivered release list in an Int MutableState. An empty list
 * gives 0, so the state never holds null.
 */
package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class DeliveredReleaseCountSelection(
    private val result: MutableState<Int>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {

    override fun invoke() {
        result.value = store.state.musicTabState.deliveredReleaseList.size
    }
}
