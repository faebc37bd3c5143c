/*
 * Binds contributor artists into small rows showing the name and photo, and marks the row whose id
 * equals selectedId as selected. selectedId is a public field read only during binding, so
 * changing it shows up only after the affected rows are bound again.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.amuse.android.R
import io.amuse.android.data.network.model.contributorArtist.ContributorArtistDto
import io.amuse.android.util.extension.loadArtistPhoto
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class SuggestedUserBinder(context: Context) :
	Binder<SuggestedUserBinder.ViewHolder, ContributorArtistDto>(context) {

	override fun getItemClass(): Class<ContributorArtistDto> =
		ContributorArtistDto::class.java
	override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java
	override fun getLayoutId(): Int = R.layout.list_item_contributor_small
	var selectedId: Long? = null
	/**
	 * Read once when the binder is built, as a pixel size, and passed to every photo load.
	 */
	private val iconSize =
		context.resources.getDimensionPixelOffset(R.dimen.list_item_icon_30dp)

	class ViewHolder(itemView: View) : BaseViewHolder(itemView)

	override fun onBindViewHolder(
		viewHolder: ViewHolder,
		item: ContributorArtistDto,
		position: Int
	) {
		viewHolder.itemView.findViewById<TextView>(R.id.textView)!!.text = item.name

		viewHolder.itemView.findViewById<ImageView>(R.id.imageView)!!.loadArtistPhoto(
			item.id,
			item.image,
			item.name,
			iconSize
		)

		// A null selectedId leaves every row unselected.
		viewHolder.itemView.isSelected =
			selectedId?.let { item.id == it } ?: false
	}
}
