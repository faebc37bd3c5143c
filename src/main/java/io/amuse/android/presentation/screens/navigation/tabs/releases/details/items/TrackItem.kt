/*
 * Release details row that wraps one track DTO and passes no callback.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.items

import io.amuse.android.data.network.model.track.TrackDto

class TrackItem(
    val track: TrackDto
) : BaseReleaseDetailsItem()
