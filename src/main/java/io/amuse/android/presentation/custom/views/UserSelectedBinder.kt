/*
 * Binds each SplitUserModel to the checkbox row layout, putting the item's toString() text into
 * the row's label. Separately from binding, it keeps a list of selected ids that toggleSelect adds
 * to or removes from. A Listener can be stored through setListener.
 */
package io.amuse.android.presentation.custom.views

import android.view.View
import android.widget.TextView
import io.amuse.android.R
import io.amuse.android.core.data.models.SplitUserModel
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class UserSelectedBinder : Binder<UserSelectedBinder.ViewHolder, SplitUserModel>() {

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * toggleSelect adds an id only when it is absent, so the list never holds the same id twice,
     * and ids stay in the order they were first selected.
     */
    val selectedIds = mutableListOf<Long>()

    override fun getLayoutId(): Int = R.layout.list_item_select_checkbox

    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java

    override fun getItemClass(): Class<SplitUserModel> = SplitUserModel::class.java

    override fun onBindViewHolder(holder: ViewHolder, item: SplitUserModel, position: Int) {
        holder.run {
            txtLabel.run {
                text = item.toString()
            }
        }
    }

    /**
     * Flips one id's membership: with selectedIds = [5], toggleSelect(5) leaves [], and
     * toggleSelect(7) then gives [7].
     */
    fun toggleSelect(id: Long) {
        if (selectedIds.contains(id)) {
            selectedIds.remove(id)
        } else {
            selectedIds.add(id)
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val txtLabel = itemView.findViewById<TextView>(R.id.txt_label)!!
    }

    interface Listener {
        fun onCheckboxClicked(item: SplitUserModel, position: Int)
    }
}
