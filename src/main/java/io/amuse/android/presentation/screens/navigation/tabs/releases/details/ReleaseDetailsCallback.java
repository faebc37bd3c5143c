/*
 * Lets a listener react to a track click, receiving the clicked track as its TrackDto.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details;

import io.amuse.android.data.network.model.track.TrackDto;

public abstract interface ReleaseDetailsCallback {

    public abstract void onTrackClicked(TrackDto track);
}
