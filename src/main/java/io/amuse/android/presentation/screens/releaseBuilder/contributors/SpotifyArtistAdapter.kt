package io.amuse.android.presentation.screens.releaseBuilder.contributors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.R
import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDto
import io.amuse.android.util.Config
import io.amuse.android.util.extensions.loadArtistPhoto

class SpotifyArtistAdapter(private val context: Context, private val listener: Listener) : RecyclerView.Adapter<SpotifyArtistAdapter.Viewholder>() {

    private val data = mutableListOf<SpotifyArtistDto>()
    private var selectedId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_spotify_artist_add, parent, false)
        return Viewholder(view)
    }

    override fun getItemCount() = data.size

    /**
     * Ids come from the hash of the string id; stable ids are not enabled here, and distinct ids
     * may collide.
     */
    override fun getItemId(position: Int) = data[position].id.hashCode().toLong()

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val item = data[position]
        holder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = item.name
        // A missing follower count is shown as "0".
        holder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!.text = context.getString(R.string.spotify_match_list_item_subtitle, item.followers ?: "0")
        holder.itemView.findViewById<ImageView>(R.id.imgLeft)!!
            .loadArtistPhoto(item.hashedId, item.imageUrl, item.name, Config.DIMEN_50)
        holder.itemView.findViewById<RadioButton>(R.id.btnRadio)!!.isChecked = item.id == selectedId
        // The captured position is the one at bind time; every change here calls
        // notifyDataSetChanged, which rebinds all rows, keeping it current.
        val clickListener = View.OnClickListener {
            updateSelected(item.id)
            listener.onItemClicked(item, position)
        }
        holder.itemView.setOnClickListener(clickListener)
        holder.itemView.findViewById<RadioButton>(R.id.btnRadio)!!.setOnClickListener(clickListener)
    }

    fun replace(data: List<SpotifyArtistDto>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    private fun updateSelected(newIsrc: String) {
        // Tapping the already selected row skips the full refresh, but the listener is still
        // notified.
        if (newIsrc == selectedId) return
        selectedId = newIsrc
        // A full refresh is needed so the previously checked radio button is unchecked in its own
        // row.
        notifyDataSetChanged()
    }

    interface Listener {
        fun onItemClicked(itemArtist: SpotifyArtistDto, position: Int)
    }

    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
