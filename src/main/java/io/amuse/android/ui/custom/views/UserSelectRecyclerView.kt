/*
 * Lists split users and keeps their checked state in the binder's selectedIds. A tap on a row or
 * its checkbox goes through notifyCheckedItemChanged, which toggles the id, reports the whole
 * selection and rebinds every row. setItems replaces both the rows and the selection.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.core.repository.ui.SplitUserModel
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class UserSelectRecyclerView : RecyclerView {

    var listener: Listener? = null
    private var binder: UserSelectedBinder = UserSelectedBinder()
    private lateinit var usersAdapter: LeastAdapter<SplitUserModel>

    interface Listener {
        fun onSelectedItemsChanged(selectedIds: List<Long>)
    }

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Runs for each of the three constructors, after the superclass constructor.
     */
    init {
        applyStyling1()

        usersAdapter = LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<SplitUserModel>
        usersAdapter.setHasStableIds(true)
        isNestedScrollingEnabled = false
        adapter = usersAdapter

        binder.setListItemClickListener { viewHolder: UserSelectedBinder.ViewHolder, model: SplitUserModel, pos: Int ->
            notifyCheckedItemChanged(model.id)
        }
        binder.listener = object : UserSelectedBinder.Listener {
            override fun onCheckboxClicked(
                item: SplitUserModel,
                position: Int
            ) {
                notifyCheckedItemChanged(item.id)
            }
        }
    }

    fun setItems(items: List<SplitUserModel>, selectedIds: List<Long>?) {
        // The selection is refilled before replace so the new rows bind against it. A null
        // selectedIds leaves nothing selected.
        binder.selectedIds.clear()
        selectedIds?.let {
            binder.selectedIds.addAll(it)
        }
        usersAdapter.replace(items)
        notifySelectedIdsChanged()
    }

    internal fun notifyCheckedItemChanged(id: Long) {
        // Example: with [3] selected, toggling 3 leaves [], and then toggling 5 leaves [5].
        binder.toggleSelect(id)
        notifySelectedIdsChanged()
        usersAdapter.notifyDataSetChanged()
    }

    private fun notifySelectedIdsChanged() {
        // The listener gets the binder's own mutable list, not a copy, so the list it holds shows
        // later toggles.
        listener?.onSelectedItemsChanged(binder.selectedIds)
    }
}
