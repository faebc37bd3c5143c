/*
 * Wraps a split for display, joining artist name and ISRC and turning the rate fraction into a
 * rounded percent.
 */
package io.amuse.android.presentation.screens.account.splits.item

import io.amuse.android.domain.model.split.Split
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.BaseArtistItem
import kotlin.math.roundToInt

class AcountSplitItem(val split: Split) : BaseArtistItem() {
    fun getNameWithIsrc(): String = "${split.artistName} • ${split.songIsrc}"
    /**
     * A rate of 0.333 gives 33.3, which rounds to 33 and shows as "33%".
     */
    fun splitPercent(): Int = (split.rate * 100).roundToInt()
    fun splitPercentString() = "${splitPercent()}%"
}
