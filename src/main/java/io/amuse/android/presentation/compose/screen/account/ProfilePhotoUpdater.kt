/*
 * Each call writes the profilePhoto of the current updatedUser into result. When updatedUser is
 * null, result becomes null instead of keeping its previous value.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ProfilePhotoUpdater(
    private val result: MutableState<String?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.accountState.updatedUser?.profilePhoto
    }
}
