package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.subscription.SubscriptionSnackbarErrorType

import org.reduxkotlin.TypedStore

/** Copies the snackbar error type into [result], using Nothing when none is set. */
class SubscriptionScreenSetSnackbarErrorType(
    private val result: MutableState<SubscriptionSnackbarErrorType>,
    private val store: TypedStore<Any?, Any>
) : () -> Unit {
    /**
     * A null error type from the store is mapped to Nothing, so the non-null result state never
     * holds null and callers need no null check.
     */
    override fun invoke() {
        result.value = (store.state as AppState).subscriptionState.snackbarErrorType
            ?: SubscriptionSnackbarErrorType.Nothing
    }

}
