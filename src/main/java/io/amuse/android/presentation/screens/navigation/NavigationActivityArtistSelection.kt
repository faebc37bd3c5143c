package io.amuse.android.presentation.screens.navigation

import io.amuse.android.data.network.model.artist.ArtistDto
import com.priralio.rxeventbus.RxEventBus

/**
 * The view model is updated before the event goes out, so subscribers reacting to
 * CurrentArtistSelected see the new artist already set.
 */
suspend fun NavigationActivity.setArtistAndNotify(artist: ArtistDto) {
    viewModel.setArtist(artist)
    RxEventBus.notifySubscribers(NavigationEvent.CurrentArtistSelected(artist))
}

/**
 * Makes the picked artist current, then runs [onSelected] (the activity hides the artist panel).
 */
suspend fun NavigationActivity.handleArtistSelected(artist: ArtistDto, onSelected: () -> Unit) {
    setArtistAndNotify(artist)
    onSelected()
}
