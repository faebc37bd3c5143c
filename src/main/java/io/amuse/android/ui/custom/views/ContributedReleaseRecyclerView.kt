/*
 * Shows contributed releases in a list backed by a LeastAdapter and one ContributedReleaseBinder.
 * Each of the three constructors repeats the same styling, click forwarding and adapter setup, so
 * any change to that setup must be made in all three. Clicks are handed to listener together with
 * the row's holder, the release and its position.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class ContributedReleaseRecyclerView : RecyclerView {

    var listener: Listener? = null

    private var binder = ContributedReleaseBinder()
    /**
     * Assigned in every constructor, so setItems can be called as soon as the view exists.
     */
    private lateinit var itemsAdapter: LeastAdapter<ReleaseModel>

    constructor(context: Context) : super(context) {
        applyStyling1()
        binder.setListItemClickListener(object : ListItemListener<ContributedReleaseBinder.ViewHolder, ReleaseModel> {
            override fun onListItemClick(
                holder: ContributedReleaseBinder.ViewHolder,
                model: ReleaseModel,
                position: Int
            ) {
                // listener is read at click time, so it may be assigned after construction; clicks
                // are dropped while it is null.
                listener?.releaseClicked(holder, model, position)
            }
        })
        itemsAdapter = LeastAdapter.Builder()
            .binder(binder)
            .build(context) as LeastAdapter<ReleaseModel>
        adapter = itemsAdapter
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        applyStyling1()
        binder.setListItemClickListener(object : ListItemListener<ContributedReleaseBinder.ViewHolder, ReleaseModel> {
            override fun onListItemClick(
                holder: ContributedReleaseBinder.ViewHolder,
                model: ReleaseModel,
                position: Int
            ) {
                listener?.releaseClicked(holder, model, position)
            }
        })
        itemsAdapter = LeastAdapter.Builder()
            .binder(binder)
            .build(context) as LeastAdapter<ReleaseModel>
        adapter = itemsAdapter
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        applyStyling1()
        binder.setListItemClickListener(object : ListItemListener<ContributedReleaseBinder.ViewHolder, ReleaseModel> {
            override fun onListItemClick(
                holder: ContributedReleaseBinder.ViewHolder,
                model: ReleaseModel,
                position: Int
            ) {
                listener?.releaseClicked(holder, model, position)
            }
        })
        itemsAdapter = LeastAdapter.Builder()
            .binder(binder)
            .build(context) as LeastAdapter<ReleaseModel>
        adapter = itemsAdapter
    }

    fun setItems(items: List<ReleaseModel>) {
        // Replaces the whole list with items; this view keeps no selection or other per-row state.
        itemsAdapter.replace(items)
    }

    interface Listener {
        fun releaseClicked(holder: ContributedReleaseBinder.ViewHolder, release: ReleaseModel, position: Int)
    }
}
