/*
 * Redux thunk action that, when executed, hands a possibly null artist name to validateArtistName,
 * along with the context, store and dispatcher, and returns that call's result.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateArtistName
import org.reduxkotlin.TypedStore

internal data class ValidateArtistName(private val name: String?) : ThunkAction() {
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatcher: (Any) -> Unit) = validateArtistName(context, store, dispatcher, name)
}
