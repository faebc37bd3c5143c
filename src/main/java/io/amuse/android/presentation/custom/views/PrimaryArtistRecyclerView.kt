/*
 * Shows a single-choice artist list: a tap stores the artist as selected in PrimaryArtistBinder,
 * rebinds the rows so only its radio is checked, and then reports it to the Listener.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.util.extension.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class PrimaryArtistRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    private val binder: PrimaryArtistBinder = PrimaryArtistBinder()
    private val usersAdapter: LeastAdapter<ArtistDto>

    init {
        applyStyling1()
        usersAdapter = LeastAdapter.Builder()
            .binder(binder)
            .build(context) as LeastAdapter<ArtistDto>

        // Stable ids must be turned on before the adapter is attached at the end of init, since
        // RecyclerView rejects that change once the adapter has registered observers.
        usersAdapter.setHasStableIds(true)

        binder.setListItemClickListener { view, dto, index ->
            setSelectedArtist(dto)
            listener?.onArtistSelected(dto)
        }

        adapter = usersAdapter
    }

    fun setItems(items: List<ArtistDto>) {
        // A new list starts with no artist checked.
        binder.setSelectedId(0)
        usersAdapter.replace(items)
    }

    /**
     * A null artist is ignored and keeps the current selection; otherwise every row is rebound so
     * the previously checked radio clears.
     */
    fun setSelectedArtist(artist: ArtistDto?) {
        if (artist != null) {
            binder.setSelectedId(artist.id)
            usersAdapter.notifyDataSetChanged()
        }
    }

    interface Listener {
        fun onArtistSelected(artist: ArtistDto)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
