/*
 * Serves two roles for the tracks entry of the release screen validations. Built with a state
 * holder and store, it copies that entry into the holder. Built with a dispatcher, it sends an
 * action that sets the entry to null.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.state.ReleaseValidation
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

/**
 * All three fields are nullable, because each public constructor fills only the fields its role
 * needs.
 */
class TracksValidationUpdate private constructor(
    private val result: MutableState<ValidationModel?>?,
    private val store: TypedStore<*, *>?,
    private val dispatcher: Dispatcher?,
) : Function0<Unit> {
    constructor(
        result: MutableState<ValidationModel?>,
        store: TypedStore<*, *>
    ) : this(result, store, null)

    /**
     * Leaves the holder and store null, so this instance can only clear, never read.
     */
    internal constructor(dispatcher: Dispatcher) : this(null, null, dispatcher)

    /**
     * The role is chosen by whether a dispatcher is present. The dispatcher constructor always
     * clears, and the holder constructor always updates.
     */
    override fun invoke() = if (dispatcher != null) clear() else update()

    fun update() {
        result?.value =
            (store?.state as AppState).rbState.releaseScreenValidations[ReleaseValidation.TRACKS]
    }

    /**
     * Dispatches an UpdateReleaseValidationComponent action with null for TRACKS. The entry
     * changes only once the store handles that action.
     */
    fun clear() {
        dispatcher?.invoke(
            RBAction.UpdateReleaseValidationComponent(
                ReleaseValidation.TRACKS,
                null,
            ),
        )
    }
}
