package io.amuse.android.util.databinding.binders

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter("bindRefreshing")
fun SwipeRefreshLayout.bindRefreshing(refreshing: Boolean) {
    // Mirrors the bound flag directly, so the spinner stops only when the bound value turns false.
    this.isRefreshing = refreshing
}
