/*
 * Each call copies accountState.profilePhotoLoading from the store's current state into result. A
 * composable reading that MutableState is recomposed when the copied value changes.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ProfilePhotoLoadingUpdater(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.accountState.profilePhotoLoading
    }
}
