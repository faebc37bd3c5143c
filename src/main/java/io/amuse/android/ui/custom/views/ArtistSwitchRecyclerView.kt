/*
 * Shows a list of artists with single-choice selection through one ArtistSwitchBinder inside a
 * LeastAdapter. Callers pass items to setItems, then set the chosen artist and the main-artist and
 * pro state. Each setter writes into the shared binder and triggers a full rebind so that every
 * row reflects the change. A row click updates the selection before notifying listener.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class ArtistSwitchRecyclerView : RecyclerView {

    var listener: Listener? = null

    /**
     * Held as a field because the selection and pro state live on it and are read during every
     * bind.
     */
    private var binder = ArtistSwitchBinder()
    private lateinit var usersAdapter: LeastAdapter<ArtistModel>

    constructor(context: Context) : super(context) {
        applyStyling1()
        setupView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        applyStyling1()
        setupView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        applyStyling1()
        setupView()
    }

    private fun setupView() {
        usersAdapter = LeastAdapter.Builder()
            .binder(binder)
            .build(context) as LeastAdapter<ArtistModel>
        usersAdapter.setHasStableIds(true)
        binder.setListItemClickListener(object : ListItemListener<ArtistSwitchBinder.ViewHolder, ArtistModel> {
            override fun onListItemClick(
                viewHolder: ArtistSwitchBinder.ViewHolder,
                model: ArtistModel,
                position: Int
            ) {
                // The selection is updated first, so the checked row is redrawn even when no
                // listener is set.
                setSelectedArtist(model)
                listener?.onArtistSelected(model)
            }
        })
        adapter = usersAdapter
    }

    fun setItems(items: List<ArtistModel>) {
        // A new list starts with nothing checked; call setSelectedArtist afterwards to restore a
        // selection.
        binder.selectedId = 0L
        usersAdapter.replace(items)
    }

    fun setSelectedArtist(model: ArtistModel?) {
        // A null model is ignored, and the current selection stays.
        model?.apply {
            binder.selectedId = id
            usersAdapter.notifyDataSetChanged()
        }
    }

    fun setMainArtistId(isPro: Boolean, id: Long?) {
        binder.isPro = isPro
        binder.mainArtistId = id
        // A rebind is needed because the binder fields are read only while rows are bound.
        usersAdapter.notifyDataSetChanged()
    }

    interface Listener {
        fun onArtistSelected(artist: ArtistModel)
    }
}
