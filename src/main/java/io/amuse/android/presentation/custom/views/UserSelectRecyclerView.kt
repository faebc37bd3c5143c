/*
 * A RecyclerView of SplitUserModel rows whose checked state lives in the binder's selectedIds. A
 * row click and a checkbox click both go through notifyCheckedItemChanged, which toggles the id,
 * reports the selection to listener and rebinds all rows. setItems replaces the data and the
 * selection together, then reports the selection.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.core.data.models.SplitUserModel
import io.amuse.android.util.extension.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class UserSelectRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    interface Listener {
        fun onSelectedItemsChanged(selectedIds: List<Long>)
    }

    private val binder = UserSelectedBinder()
    private lateinit var usersAdapter: LeastAdapter<SplitUserModel>

    init {
        applyStyling1()

        usersAdapter =
            LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<SplitUserModel>
        usersAdapter.setHasStableIds(true)
        isNestedScrollingEnabled = false
        adapter = usersAdapter
        // A tap on the row and a tap on its checkbox toggle the same id.
        binder.setListItemClickListener { holder, item, position ->
            notifyCheckedItemChanged(item.id)
        }
        binder.setListener(object : UserSelectedBinder.Listener {
            override fun onCheckboxClicked(item: SplitUserModel, position: Int) {
                notifyCheckedItemChanged(item.id)
            }
        })
    }

    /**
     * While this is null, selection changes go unreported; assigning it does not trigger a
     * callback.
     */
    var listener: Listener? = null

    internal fun notifyCheckedItemChanged(id: Long) {
        binder.toggleSelect(id)
        notifySelectedIdsChanged()
        // Rebinds every row so each checkbox matches the toggled selection.
        usersAdapter.notifyDataSetChanged()
    }

    private fun notifySelectedIdsChanged() {
        listener?.onSelectedItemsChanged(binder.selectedIds)
    }

    fun setItems(items: List<SplitUserModel>, selectedIds: List<Long>?) {
        // Clearing first makes the selection exactly the given list; a null list leaves nothing
        // selected.
        binder.selectedIds.clear()
        selectedIds?.let { binder.selectedIds.addAll(it) }
        usersAdapter.replace(items)
        // Reports the selection even when it did not change.
        notifySelectedIdsChanged()
    }
}
