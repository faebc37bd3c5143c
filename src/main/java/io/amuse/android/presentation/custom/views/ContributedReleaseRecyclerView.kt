/*
 * Shows a list of contributed releases in a RecyclerView that wires a ContributedReleaseBinder
 * into a LeastAdapter at construction. It forwards row clicks to an optional Listener, and callers
 * supply the rows through setItems.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.util.extension.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class ContributedReleaseRecyclerView(context: Context, attributeSet: AttributeSet?) :
    RecyclerView(context, attributeSet) {

    /**
     * Read at click time, so it can be set or changed after construction; clicks are dropped while
     * it is null.
     */
    var listener: Listener? = null

    private val binder = ContributedReleaseBinder()
    private lateinit var itemsAdapter: LeastAdapter<ReleaseDto>

    init {
        applyStyling1()
        binder.setListItemClickListener { holder, page, position ->
            listener?.releaseClicked(holder, page, position)
        }
        // The cast is unchecked; the adapter's items are ReleaseDto because that binder is the
        // only one registered.
        itemsAdapter = LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<ReleaseDto>
        adapter = itemsAdapter
    }

    /**
     * Hands the whole list to the adapter's replace call.
     */
    fun setItems(items: List<ReleaseDto>) {
        itemsAdapter.replace(items)
    }

    interface Listener {
        fun releaseClicked(holder: ContributedReleaseBinder.ViewHolder, page: ReleaseDto, position: Int)
    }
}
