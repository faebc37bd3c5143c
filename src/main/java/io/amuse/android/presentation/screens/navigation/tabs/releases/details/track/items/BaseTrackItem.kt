/*
 * Gives track-detail rows an observable data-binding base and an optional callback, which is null
 * unless a subclass passes one.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items

import androidx.databinding.BaseObservable
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback

abstract class BaseTrackItem(
    private val callback: TrackDetailsCallback? = null
) : BaseObservable()
