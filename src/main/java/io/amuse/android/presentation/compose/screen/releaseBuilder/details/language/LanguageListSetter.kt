/*
 * Copies the release builder's language list from the store's AppState into a Compose state holder
 * each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class LanguageListSetter(
    private val result: MutableState<*>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    /**
     * The unchecked cast lets the star-projected state be written, and erasure means a mismatched
     * element type is not caught here.
     */
    override fun invoke() {
        (result as MutableState<Any?>).value =
            ((store.state as AppState).rbState.languageList)
    }
}
