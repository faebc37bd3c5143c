/*
 * Wraps a Track as the summary row of the track-details list.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items

import io.amuse.android.domain.model.track.Track

class TrackDetailsItem(val track: Track) : BaseTrackItem()
