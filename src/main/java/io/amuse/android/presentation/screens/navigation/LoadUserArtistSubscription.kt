/*
 * Applies a loaded user, artist and subscription bundle to the navigation view model: converts
 * artists and user to DTO form, publishes each derived value, then clears the loading flag.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.data.cache.entity.artist.convertDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadUserArtistSubscription(model:NavigationViewModel, uasp: NavigationViewModel.UserArtistSubscriptionPackage) {
    val artists = uasp.artists.map { it.convertDto() }
    val user = uasp.user.toDtoModel()
    model.currentSubscription.postValue(uasp.subscription)
    model.checkIsDowngraded(artists, user, uasp.subscription)
    withContext(Dispatchers.Main.immediate) {
        model.userArtists.set(artists)
    }
    model.isArtistless.postValue(artists.isEmpty())
    // The tier is posted only when subscription, current plan and tier are all non-null; otherwise
    // the earlier tier stays.
    uasp.subscription?.currentPlan?.tier?.let { model.tier.postValue(it) }
    model.userLoaded(user)
    model.mutableHasLoadedInitialUserData.value = true
    // Cleared last, so the flag stays set while every earlier value is applied.
    withContext(Dispatchers.Main.immediate) {
        model.loadInProgress = false
    }
}
