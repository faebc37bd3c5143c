package io.amuse.android.util.databinding.binders

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("recyclerItemAnimator")
fun RecyclerView.itemAnimator(itemAnimator: DefaultItemAnimator) {
    // The animator is passed in by the binding, so the caller owns its instance.
    this.itemAnimator = itemAnimator
}
