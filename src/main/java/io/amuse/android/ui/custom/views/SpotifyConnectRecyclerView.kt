/*
 * Shows connect rows in a list that does not scroll on its own and passes row clicks to an
 * optional Listener. The click callback reads listener when the click happens, so setListener can
 * be called any time after construction. Clicks that happen before a listener is set are ignored.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class SpotifyConnectRecyclerView : RecyclerView {

    private var listener: Listener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private var binder: SpotifyConnectBinder = SpotifyConnectBinder()
    private lateinit var usersAdapter: LeastAdapter<SpotifyConnectModel>

    private fun init() {
        applyStyling1()
        isNestedScrollingEnabled = false

        // The click handler is registered before the adapter is built from this binder.
        binder.setListItemClickListener { _, item, _ ->
            listener?.onItemClicked(item)
        }

        usersAdapter = LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<SpotifyConnectModel>
        usersAdapter.setHasStableIds(true)
        adapter = usersAdapter
    }

    fun setItems(items: List<SpotifyConnectModel>) {
        usersAdapter.replace(items)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onItemClicked(item: SpotifyConnectModel)
    }
}
