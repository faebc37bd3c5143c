/*
 * Lists artists through a LeastAdapter driven by PrimaryArtistBinder, and keeps one selected
 * artist as an id stored on that binder. Every constructor calls setup, which styles the view,
 * builds the adapter around the binder, hooks the binder's row clicks and attaches the adapter. A
 * click records the artist's id, redraws the list and then tells listener. setItems resets the
 * stored id to 0 before handing the new data to the adapter.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class PrimaryArtistRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    /**
     * Property initializers run before the secondary constructor bodies, so setup can already use
     * this binder.
     */
    private val binder = PrimaryArtistBinder()
    private lateinit var usersAdapter: LeastAdapter<ArtistModel>
    private fun setup() {
        this.applyStyling1()

        usersAdapter = LeastAdapter.Builder()
            .binder(binder)
            .build(context) as LeastAdapter<ArtistModel>
        usersAdapter.setHasStableIds(true)

        binder.setListItemClickListener(object :
            ListItemListener<PrimaryArtistBinder.ViewHolder, ArtistModel> {
            override fun onListItemClick(
                holder: PrimaryArtistBinder.ViewHolder?,
                model: ArtistModel,
                position: Int
            ) {
                // The selection is stored and redrawn before the listener runs, so the listener
                // sees the new selection.
                setSelectedArtist(model)
                listener?.onArtistSelected(model)
            }
        })
        this.adapter = usersAdapter
    }

    fun setItems(items: List<ArtistModel>) {
        // clear any previous selection
        binder.selectedId = 0
        usersAdapter.replace(items)
    }

    fun setSelectedArtist(model: ArtistModel?) {
        // A null model is ignored, so the previous selection stays and nothing is redrawn.
        if (model !== null) {
            binder.selectedId = model.id
            // The whole list is refreshed so that both the previously selected row and the new one
            // bind again with the new id.
            usersAdapter.notifyDataSetChanged()
        }
    }

    var listener: Listener? = null

    interface Listener {
        fun onArtistSelected(artist: ArtistModel)
    }
}
