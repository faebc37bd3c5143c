package io.amuse.android.presentation.compose.screen.subscription

import io.amuse.android.domain.redux.subscription.TierItem

// Default content type for indexed items: none
class TierItemContentType(private val items: List<TierItem>) : (Int) -> Any? {
    /**
     * Indexing still throws for an out-of-range index, but every valid item gets a null content
     * type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
