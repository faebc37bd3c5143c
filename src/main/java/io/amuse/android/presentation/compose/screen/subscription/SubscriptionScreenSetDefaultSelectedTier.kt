package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/** Picks the selected plan from the templates, falling back to the first one. */
class SubscriptionScreenSetDefaultSelectedTier(
    private val result: MutableState<Any?>,
    private val store: TypedStore<Any?, Any>,
    private val subscriptionPlanTemplatesDelegate: State<Any?>
) : () -> Unit {
    /**
     * Reads the templates through the State delegate, so calling this inside a snapshot observer
     * records that read. The store's currently selected tier is passed alongside the templates.
     */
    override fun invoke() {
        result.value = setDefaultFirstElseSelected(
            subscriptionPlanTemplatesDelegate.value,
            (store.state as AppState).subscriptionState.currentlySelectedTier
        )
    }
}
