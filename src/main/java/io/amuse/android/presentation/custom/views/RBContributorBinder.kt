/*
 * A LeastAdapter binder that fills list_item_rb_contributor rows from RBContributorModel. Each row
 * shows the name, the readable roles and the artist photo, plus a delete button on the right. The
 * owner sets currentArtistId and listener. The delete button is hidden on the row whose artistId
 * equals currentArtistId; on every other row, a tap reports the item and its bind position to the
 * listener.
 */
package io.amuse.android.presentation.custom.views

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import io.amuse.android.R
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.util.Config
import io.amuse.android.util.extension.hide
import io.amuse.android.util.extension.loadArtistPhoto
import io.amuse.android.util.extension.show
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class RBContributorBinder : Binder<RBContributorBinder.ViewHolder, RBContributorModel>() {

  /**
   * While null, every row shows the delete button; when it is 42, the row with artistId 42 hides
   * it.
   */
  var currentArtistId: Long? = null

  override fun getItemClass(): Class<RBContributorModel> = RBContributorModel::class.java

  override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java

  override fun getLayoutId(): Int = R.layout.list_item_rb_contributor

  override fun onBindViewHolder(viewHolder: ViewHolder, item: RBContributorModel, i: Int) {

    fun deleteContributor() {
      listener?.onBtnDeleteClicked(item = item, position = i)
    }

    // The !! makes a bind throw if the layout lacks any of these views.
    viewHolder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = item.name
    viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!.text = item.getReadableRoles()

    val btnDelete = viewHolder.itemView.findViewById<FrameLayout>(R.id.imgRightContainer)!!

    // The null check is needed because in Kotlin null == null is true, so without it every row
    // with a null artistId would hide its button.
    if (currentArtistId != null && currentArtistId == item.artistId) {
      btnDelete.hide()
    } else {
      btnDelete.show()
      // The click handler is set again on each bind, so a recycled row deletes the item it now
      // shows.
      btnDelete.setOnClickListener {
        deleteContributor()
      }
    }

    val image = viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft)!!
    // Rows with no artistId fall back to the item's own id for the photo.
    image.loadArtistPhoto(
        artistId = item.artistId ?: item.id,
        photoUrl = item.photoUrl,
        name = item.name,
        size = Config.DIMEN_50
    )
  }

  /**
   * Read at click time, so a listener set after binding still receives deletes.
   */
  var listener: Listener? = null

  interface Listener {
    fun onBtnDeleteClicked(item: RBContributorModel, position: Int)
  }

  class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
