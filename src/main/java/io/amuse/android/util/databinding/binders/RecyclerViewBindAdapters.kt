/*
 * RecyclerView adapters for the item animator, a flag-driven jump to a position, and a grid's span
 * count.
 */
package io.amuse.android.util.databinding.binders

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("recyclerItemAnimator")
fun RecyclerView.itemAnimator(itemAnimator: DefaultItemAnimator) {
    this.itemAnimator = itemAnimator
}

/**
 * Scrolls to [position] each time [scroll] is bound as true.
 */
@BindingAdapter("scrollToPositionWhen", "scrollPosition")
fun scrollToPosition(recyclerView: RecyclerView, scroll: Boolean, position: Int) {
    // scrollToPosition jumps straight to the item without a smooth scroll, and a false flag does
    // nothing.
    if (scroll) recyclerView.scrollToPosition(position)
}

/**
 * The count applies only when the layout manager is a GridLayoutManager and the count is positive;
 * zero or a negative count is ignored.
 */
@BindingAdapter("spanCount")
fun setSpanCount(recyclerView: RecyclerView, spanCount: Int) {
    (recyclerView.layoutManager as? GridLayoutManager)?.takeIf { spanCount > 0 }?.spanCount = spanCount
}
