package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.subscription.ItemUpsell

import org.reduxkotlin.TypedStore

/**
 * Each call asks the store's current subscription state whether it has the Invite_your_whole_team
 * upsell feature. It writes that answer into the MutableState, so the flag follows the latest
 * state.
 */
class InviteTeamFeatureSelection(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {

    override fun invoke() {
        result.value = store.state.subscriptionState
            .hasFeature(ItemUpsell.Invite_your_whole_team)
    }
}
