/*
 * Shows Spotify artist matches as single-choice rows with a name, a follower subtitle, a photo and
 * a radio button. replace swaps the whole list. Tapping a row or its radio stores that artist's
 * id, redraws the rows so only matching ids are checked, and reports the item and its position to
 * the Listener. resetSelectedId clears the choice without redrawing.
 */
package io.amuse.android.ui.screens.release_builder.contributors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.SpotifyArtistModel
import io.amuse.android.misc.loadArtistPhoto
import io.amuse.android.util.Config

class SpotifyArtistAdapter(
    private val context: Context,
    private val listener: Listener
) : RecyclerView.Adapter<SpotifyArtistAdapter.Viewholder>() {

    private val data = ArrayList<SpotifyArtistModel>()
    /**
     * Id of the checked artist, null for none. Rows are matched by id, not position, so a choice
     * stays checked after replace if that id is still in the list.
     */
    private var selectedId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_spotify_artist, parent, false)

        return Viewholder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Derived from the hash of the artist id, so two different ids can map to the same value.
     */
    override fun getItemId(position: Int): Long {
        return data[position].id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val item = data[position]

        Sydalio.setText(holder.itemView.findViewById<TextView>(R.id.txtTitle), item.name)

        Sydalio.setText(
            holder.itemView.findViewById<TextView>(R.id.txtSubtitle),
            Sydalio.getStringNoDefaultValue(context, R.string_legacy.spotify_match_list_item_subtitle, item.followers ?: "0")
        )

        holder.itemView.findViewById<ImageView>(R.id.imgLeft)!!
            .loadArtistPhoto(item.getHashedId(), item.imageUrl, item.name, Config.DIMEN_50)

        // Set on every bind because recycled holders still carry the previous row's check state.
        holder.itemView.findViewById<RadioButton>(R.id.btnRadio)!!.isChecked = item.id == selectedId

        // Shared by the row and its radio so either tap does the same; position is the one
        // captured at bind time.
        val itemClickRunnable = {
            updateSelected(item.id)
            listener.onItemClicked(item, position)
        }
        holder.itemView.setOnClickListener {
            itemClickRunnable.invoke()
        }
        holder.itemView.findViewById<RadioButton>(R.id.btnRadio)!!.setOnClickListener {
            itemClickRunnable.invoke()
        }
    }

    fun replace(data: List<SpotifyArtistModel>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Tapping the already checked artist does nothing. Otherwise every row is redrawn, since the
     * position of the previously checked row is not kept.
     */
    private fun updateSelected(selectedId: String?) {
        if (selectedId == this.selectedId) {
            return
        }
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    /**
     * Sends no change notice, so visible rows keep their check until they are bound again.
     */
    fun resetSelectedId() {
        selectedId = null
    }

    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface Listener {

        fun onItemClicked(model: SpotifyArtistModel, position: Int)
    }
}
