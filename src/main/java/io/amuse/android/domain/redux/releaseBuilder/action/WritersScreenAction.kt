/*
 * Defines the actions for the release builder's writers screen: plain data actions carrying a
 * first and last name, writer validation results, a loading state and a screen reset, plus one
 * thunk action that hands its data to addWriterThunk. Each action is an RBAction that also
 * implements BaseAction and PrintableAction.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.model.track.redux.contributor.Contributor
import android.content.Context
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.state.WriterScreenValidation
import io.amuse.android.domain.redux.releaseBuilder.thunk.addWriterThunk
import io.amuse.android.util.LoadingState
import org.reduxkotlin.TypedStore

class WritersScreenAction {
    /**
     * The first name is held in a property named fileName.
     */
    data class SetFirstName(val fileName: String) : RBAction(), BaseAction, PrintableAction
    data class SetLastName(val lastName: String) : RBAction(), BaseAction, PrintableAction
    /**
     * The map is typed Map<*, *>, so unlike UpdateWritersValidation nothing here ties keys to
     * WriterScreenValidation or values to ValidationModel.
     */
    data class UpdateWritersValidations(val validationMap: Map<*, *>) : RBAction(), BaseAction, PrintableAction
    data class UpdateWritersValidation(
        val validationComponent: WriterScreenValidation,
        val validationModel: ValidationModel?
    ) : RBAction(), BaseAction, PrintableAction

    /**
     * All five properties are private. execute passes them unchanged, in declaration order, after
     * context, store and dispatch.
     */
    data class AddWriterThunk(
        private val writerValidations: Map<WriterScreenValidation, ValidationModel?>,
        private val trackId: Long,
        private val fileName: String?,
        private val lastName: String?,
        private val artistList: List<Contributor>
    ) : ThunkAction(), BaseAction, PrintableAction {
        /**
         * execute is a suspend function, so the caller must run it from a coroutine.
         */
        override suspend fun execute(context: Context, typedStore: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            addWriterThunk(
                context,
                typedStore,
                dispatch,
                writerValidations,
                trackId,
                fileName,
                lastName,
                artistList
            )
        }
    }

    data class SetLoadingState(val loadingState: LoadingState) : RBAction(), BaseAction, PrintableAction
    /**
     * A single object with no data.
     */
    object ResetScreen : RBAction(), BaseAction, PrintableAction
}
