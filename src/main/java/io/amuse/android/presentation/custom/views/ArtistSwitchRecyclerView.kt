/*
 * A RecyclerView that lists artists as radio-button rows through ArtistSwitchBinder and reports
 * taps to a Listener. Its setters write state into the shared binder and then redraw every row. A
 * tap marks the row checked before the listener is notified.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.util.extension.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class ArtistSwitchRecyclerView
constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

  private var listener: Listener? = null

  fun setListener(listener: Listener?) {
      this.listener = listener
  }

  private var usersAdapter: LeastAdapter<ArtistDto>
  private val binder = ArtistSwitchBinder()

  init {
    applyStyling1()

    // Initialise & attach adapter
    usersAdapter =
      LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<ArtistDto>
    usersAdapter.setHasStableIds(true)

    // dto!! throws if a null item arrives. The selection is updated first, so the listener sees
    // the row already checked.
    binder.setListItemClickListener { _, dto, _ ->
      setSelectedArtist(dto)
      listener?.onArtistSelected(dto!!)
    }
    adapter = usersAdapter
  }

  fun setItems(items: List<ArtistDto>) {
    // Clears the checked row before the new list is shown.
    binder.selectedId = 0
    usersAdapter.replace(items)
  }

  fun setMainArtistId(isPro: Boolean, mainArtistId: Long?) {
    binder.isPro = isPro
    binder.mainArtistId = mainArtistId
    usersAdapter.notifyDataSetChanged()
  }

  // A null argument is ignored and the current selection stays.
  fun setSelectedArtist(dto: ArtistDto?) {
    dto?.let {
      binder.selectedId = it.id
      usersAdapter.notifyDataSetChanged()
    }
  }

  interface Listener {
    fun onArtistSelected(artist: ArtistDto)
  }
}
