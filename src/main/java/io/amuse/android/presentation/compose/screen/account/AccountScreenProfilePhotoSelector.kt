/*
 * Each invoke copies the account state's profile photo from the store into result unchanged. A
 * null value stays null.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class AccountScreenProfilePhotoSelector(
    private val result: MutableState<String?>,
    private val store: TypedStore<AppState, *>,
) : (() -> Unit) {
    override operator fun invoke() {
        result.value =
            store.state.accountState.profilePhoto
    }
}
