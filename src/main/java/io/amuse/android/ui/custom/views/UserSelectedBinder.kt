/*
 * Binds a split user into a row with a name, a fixed subtitle, a photo and a checkbox, and holds
 * the selection that the owning list toggles. A row is checked when its id is in selectedIds or
 * when the user already has splits. Rows whose users have splits stay checked and disabled,
 * whatever selectedIds holds. A checkbox tap reaches the listener with the item and the position
 * from that bind.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.ui.SplitUserModel
import io.amuse.android.misc.getColorStateList
import io.amuse.android.misc.loadArtistPhoto
import io.amuse.android.util.Config
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class UserSelectedBinder : Binder<UserSelectedBinder.ViewHolder,
        SplitUserModel>() {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
    interface Listener {
        fun onCheckboxClicked(item: SplitUserModel, position: Int)
    }

    var listener: Listener? = null
    /**
     * Holds ids in the order they were added. toggleSelect and the owning list change it.
     */
    val selectedIds = mutableListOf<Long>()

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: SplitUserModel,
        position: Int
    ) {
        val checked = selectedIds.contains(item.id) || item.hasSplits()

        viewHolder.itemView.findViewById<CheckBox>(R.id.btnCheckBox)!!.apply {
            setOnClickListener { _ ->
                listener?.onCheckboxClicked(item, position)
            }
        }
        viewHolder.itemView.findViewById<TextView>(R.id.txtTitle)
            .apply {
                Sydalio.setText(this, item.name)
            }
        viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle)
            .apply {
                Sydalio.setText(this, R.string.via_split_recordings)
            }

        viewHolder.itemView.findViewById<CheckBox>(R.id.btnCheckBox)!!
            .apply {
                isChecked = checked
                // The row and its checkbox are disabled together for users with splits. Selectable
                // rows get the primary_black tint, and locked rows have their tint cleared to
                // null.
                viewHolder.itemView.isEnabled = !item.hasSplits()
                isEnabled = !item.hasSplits()
                if (!item.hasSplits())
                    buttonTintList = getColorStateList(R.color.primary_black)
                else
                    buttonTintList = null
            }

        viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft)!!
            .apply {
                // Uses userId when it is present, otherwise the row's own id.
                loadArtistPhoto(
                    this,
                    item.userId ?: item.id,
                    item.photo,
                    item.name, Config.DIMEN_50
                )
            }
    }

    fun toggleSelect(id: Long) {
        // remove drops only the first match, so an id added twice stays selected after one toggle.
        if (selectedIds.contains(id)) selectedIds.remove(id) else selectedIds.add(id)
    }

    override fun getItemClass(): Class<SplitUserModel> = SplitUserModel::class.java

    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java

    override fun getLayoutId(): Int = R.layout.item_select_collaborator
}
