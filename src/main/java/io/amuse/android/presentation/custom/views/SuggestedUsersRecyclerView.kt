/*
 * The selection lives in the binder as a single artist id, which each row compares against when it
 * is bound. The view's selectedId forwards to that id and rebinds every row when it changes. The
 * binder's click handler toggles the id and then tells the listener, so the list, not its host,
 * keeps the selection state.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.R
import io.amuse.android.data.network.model.contributorArtist.ContributorArtistDto
import io.amuse.android.util.Config
import io.amuse.android.util.extension.applyStyling1
import io.amuse.android.util.extension.loadArtistPhoto
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import io.c0nnector.github.least.LeastAdapter

/**
 * Suggested artists of the release builder's contributor screens; one of them can be selected.
 * Tapping the selected artist unselects it.
 */
class SuggestedUsersRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    interface Listener {
        fun onItemSelected(artistModel: ContributorArtistDto, position: Int)
        fun onItemUnselected(artistModel: ContributorArtistDto, position: Int)
    }

    private val binder = SuggestedUserBinder()

    /**
     * The builder returns an untyped adapter, so this cast is unchecked and holds only while every
     * item given is a ContributorArtistDto, the binder's item class.
     */
    @Suppress("UNCHECKED_CAST")
    val artistAdapter: LeastAdapter<ContributorArtistDto> =
        LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<ContributorArtistDto>

    var listener: Listener? = null
        /**
         * Renaming the JVM setter avoids a clash with the explicit setListener below, which has
         * the same JVM signature.
         */
        @JvmName("assignListener") set

    var selectedId: Long?
        get() = binder.selectedId
        set(value) {
            binder.selectedId = value
            // The whole set is rebound because both the previously selected row and the newly
            // selected one change their checkbox.
            artistAdapter.notifyDataSetChanged()
        }

    init {
        applyStyling1()
        isNestedScrollingEnabled = false
        adapter = artistAdapter
        // With artist 7 selected, tapping 7 clears the selection and reports unselected, while
        // tapping 9 selects 9, unchecks 7 and reports selected. The id is updated before the
        // listener is called.
        binder.setListItemClickListener { _, item, position ->
            if (binder.selectedId == item.id) {
                selectedId = null
                listener?.onItemUnselected(item, position)
            } else {
                selectedId = item.id
                listener?.onItemSelected(item, position)
            }
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    class SuggestedUserBinder : Binder<SuggestedUserBinder.ViewHolder, ContributorArtistDto>() {

        /**
         * Null means no artist is selected; rows match it by id, so several rows sharing one id
         * would all show checked.
         */
        var selectedId: Long? = null

        override fun getLayoutId(): Int = R.layout.list_item_suggested_user

        override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java

        override fun getItemClass(): Class<ContributorArtistDto> = ContributorArtistDto::class.java

        override fun onBindViewHolder(viewHolder: ViewHolder, item: ContributorArtistDto, position: Int) {
            viewHolder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = item.name
            viewHolder.itemView.findViewById<CheckBox>(R.id.btnCheckBox)!!.isChecked = selectedId == item.id
            viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft)!!.loadArtistPhoto(
                artistId = item.id,
                photoUrl = item.image,
                name = item.name,
                size = Config.DIMEN_50,
            )
        }

        class ViewHolder(itemView: View) : BaseViewHolder(itemView)
    }
}
