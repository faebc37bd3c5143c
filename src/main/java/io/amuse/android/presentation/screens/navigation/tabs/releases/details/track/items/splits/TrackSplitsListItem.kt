/*
 * Wraps a track's splits as one row that owns a nested TrackSplitsAdapter, filled once at
 * construction with one TrackSplitItem per split.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.splits

import io.amuse.android.domain.model.releaseSplit.TrackSplits
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.BaseArtistItem
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.adapter.TrackSplitsAdapter

class TrackSplitsListItem(
    val trackSplits: TrackSplits,
    callback: TrackDetailsCallback?
) : BaseArtistItem()  {
    val adapter = TrackSplitsAdapter(mutableListOf(), callback)

    /**
     * Runs after adapter is initialized because that property is declared above it; moving this
     * block higher would reach a null adapter.
     */
    init {
        loadItems()
    }

    private fun loadItems() {
        // A null splits list adds nothing and leaves the adapter empty; hasSplits then returns
        // false, as it also does for an empty list.
        trackSplits.splits?.map { TrackSplitItem(split = it) }?.forEach {
            adapter.addItem(it)
        }
    }

    fun hasSplits() = !trackSplits.splits.isNullOrEmpty()
}
