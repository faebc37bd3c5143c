/*
 * Shows a release's tracks in a RecyclerView through a LeastAdapter built around one
 * ReleaseDetailsTrackBinder. Item clicks reported by the binder go to an optional Listener, and
 * setItems passes new track lists into the same adapter.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.data.network.model.track.TrackDto as TrackModel
import io.amuse.android.misc.applyStyling2
import io.c0nnector.github.least.LeastAdapter

class ReleaseTracksRecyclerView : RecyclerView {
    private val binder = ReleaseDetailsTrackBinder()
    private var itemsAdapter: LeastAdapter<TrackModel>

    /**
     * Stays null until setListener is called; clicks before that are ignored.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onTrackClicked(model: TrackModel, position: Int)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        applyStyling2()
        // The lambda reads listener when a click happens, not when it is registered, so a listener
        // set after construction still receives clicks; the first argument is unused.
        binder.setListItemClickListener { _, item, position ->
            listener?.onTrackClicked(item, position)
        }

        // The builder returns an untyped adapter, so it is cast to the track element type that
        // setItems relies on.
        itemsAdapter = LeastAdapter.Builder().binder(binder).build(getContext()) as LeastAdapter<TrackModel>
        adapter = itemsAdapter
    }

    fun setItems(items: List<TrackModel>) {
        itemsAdapter.replace(items)
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
