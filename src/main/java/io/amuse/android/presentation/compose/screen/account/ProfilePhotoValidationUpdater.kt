/*
 * Each call copies accountState.profilePhotoValidationModel from the store into result. Because
 * result is typed Any?, any value or null the state holds is stored as is.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ProfilePhotoValidationUpdater(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.accountState.profilePhotoValidationModel
    }
}
