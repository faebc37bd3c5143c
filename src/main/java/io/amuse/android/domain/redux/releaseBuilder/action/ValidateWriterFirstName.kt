/*
 * Thunk action for checking a writer's first name. Its execute call passes firstName, with the
 * context, store and dispatch, to validateWriterFirstNameThunk.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.state.WriterScreenValidation
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateWriterFirstNameThunk
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

/**
 * firstName may be null and reaches the thunk unchanged, so any handling of a null or blank name
 * lies in validateWriterFirstNameThunk.
 */
data class ValidateWriterFirstName(
    private val validationMap: Map<WriterScreenValidation, ValidationModel?>,
    private val firstName: String?,
) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateWriterFirstNameThunk(context, store, dispatch, firstName)
    }
}
