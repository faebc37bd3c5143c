/*
 * Lets a listener react to a click on a track's ISRC string.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track;

public abstract interface TrackDetailsCallback {

    public abstract void onIsrcClicked(String isrc);
}
