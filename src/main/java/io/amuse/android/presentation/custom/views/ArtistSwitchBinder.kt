/*
 * Binds one ArtistDto to a selectable artist row for a LeastAdapter list, drawing its name, role,
 * photo and radio state. The owning list sets three mutable fields that decide which row is
 * checked, how faded each photo is and whether the main artist is highlighted. Changing these
 * fields has no effect until the rows are bound again.
 */
package io.amuse.android.presentation.custom.views

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import io.amuse.android.R
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.util.extension.capitalizeFirstChar
import io.amuse.android.util.extension.loadArtistPhoto
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class ArtistSwitchBinder : Binder<ArtistSwitchBinder.ViewHolder, ArtistDto>() {

  /**
   * Id of the checked row; 0 means no selection as long as no artist has id 0.
   */
  var selectedId: Long = 0
  var isPro: Boolean = false
  var mainArtistId: Long? = 0

  override fun getItemClass() = ArtistDto::class.java

  override fun getLayoutId() = R.layout.list_item_artist_select_radio_button

  override fun onBindViewHolder(
    viewHolder: ViewHolder,
    item: ArtistDto,
    position: Int
  ) {
    // Each !! throws if the row layout lacks the looked-up view id.
    viewHolder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = item.name
    viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!.text =
      item.role?.value?.capitalizeFirstChar()
    viewHolder.itemView.findViewById<RadioButton>(R.id.btnRadio)!!.isChecked = item.id == selectedId
    viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft)!!
      .loadArtistPhoto(item.id, item.spotifyImage, item.name)
    // The photo is fully opaque for the main artist, or for every row when isPro; otherwise it is
    // 0.3, so non-pro users see other artists dimmed.
    viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft)!!.alpha =
      if (item.id == mainArtistId || isPro) 1f else 0.3f
    viewHolder.itemView.findViewById<FrameLayout>(R.id.imgContainer)!!.setBackgroundResource(
      when {
        // The yellow circle marks the main artist only for non-pro users; every other row gets a
        // transparent background.
        item.id == mainArtistId && !isPro -> {
          R.drawable.shape_circle_yellow
        }
        else -> {
          R.color.transparent
        }
      }
    )
  }

  override fun getViewHolderClass(): Class<ViewHolder> {
    return ViewHolder::class.java
  }

  class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
