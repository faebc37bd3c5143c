/*
 * Thunk action that sends a nullable ISRC string to validateISRCScreenPatternThunk, along with the
 * context, store and dispatch function it is executed with.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateISRCScreenPatternThunk
import org.reduxkotlin.TypedStore

/**
 * Unlike the other validation actions shown here, this one also implements BaseAction and
 * PrintableAction, so it is accepted wherever those types are expected.
 */
data class ValidateISRCScreenPattern(private val isrc: String?) : ThunkAction(), BaseAction,
    PrintableAction {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {

        validateISRCScreenPatternThunk(
            context = context,
            store = store,
            dispatch = dispatch,
            isrc = isrc
        )
    }

}
