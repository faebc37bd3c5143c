/*
 * Wraps a user, their artists, an optional subscription and an optional refresh holder into the
 * view model's package type.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.core.data.repository.googleplaybilling.SubscriptionRefreshHolder
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.user.User

/**
 * Arguments go positionally, so their order must match the package constructor's parameters.
 */
internal fun userArtistSubscriptionPackageOf(
    user: User,
    artists: List<Artist>,
    subscription: Subscription?,
    subscriptionRefreshHolder: SubscriptionRefreshHolder?
) = NavigationViewModel.UserArtistSubscriptionPackage(
    user,
    artists,
    subscription,
    subscriptionRefreshHolder
)
