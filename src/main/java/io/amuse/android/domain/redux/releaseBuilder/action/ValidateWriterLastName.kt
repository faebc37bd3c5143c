/*
 * Thunk action for checking a writer's last name. Its execute call passes lastName, with the
 * context, store and dispatch, to validateWriterLastNameThunk.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.state.WriterScreenValidation
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateWriterLastNameThunk
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

/**
 * lastName may be null and reaches the thunk unchanged, so any handling of a null or blank name
 * lies in validateWriterLastNameThunk.
 */
data class ValidateWriterLastName(
    private val validationMap: Map<WriterScreenValidation, ValidationModel?>,
    private val lastName: String?,
) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateWriterLastNameThunk(context, store, dispatch, lastName)
    }
}
