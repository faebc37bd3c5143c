/*
 * Dispatches three refresh actions, for the user, artists and subscriptions, through
 * dispatchWrapper one after another; the function itself returns nothing.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.artist.ArtistAction
import io.amuse.android.domain.redux.subscription.SubscriptionAction

internal fun NavigationViewModel.refreshRemoteApiUpdates() {
    dispatchWrapper.dispatch(AccountAction.RefreshUser)
    dispatchWrapper.dispatch(ArtistAction.RefreshArtists)
    dispatchWrapper.dispatch(SubscriptionAction.RefreshSubscriptions)
}
