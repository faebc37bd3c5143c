/*
 * A RecyclerView that lists editable split rows through a LeastAdapter with one SplitEditBinder.
 * Every constructor calls setup. Setup builds the adapter, connects the binder's listener to this
 * view's public listener and attaches the adapter. A value typed in a row reaches
 * onSplitsItemChanged with the item, the parsed number and the position. If no listener is set,
 * the value is dropped.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.core.repository.ui.SplitUserModel
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class SplitEditRecyclerView : RecyclerView {

    private val binder = SplitEditBinder()
    private lateinit var usersAdapter: LeastAdapter<SplitUserModel>

    var listener: Listener? = null

    constructor(context: Context) : super(context) { setup(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { setup(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setup(context) }

    private fun setup(context: Context) {
        applyStyling1()
        usersAdapter = LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<SplitUserModel>
        usersAdapter.setHasStableIds(true)
        // The binder's listener is set once here. It reads listener on each callback, so the
        // public listener can be assigned or swapped at any time.
        binder.listener = object : SplitEditBinder.Listener {
            override fun onInputChanged(item: SplitUserModel, value: Double, index: Int) {
                listener?.onSplitsItemChanged(item, value, index)
            }
        }
        adapter = usersAdapter
    }

    /**
     * Replaces the whole list. Every row is then bound again, and each bind reports its initial
     * value through the listener.
     */
    fun setItems(items: List<SplitUserModel>) {
        usersAdapter.replace(items)
    }

    interface Listener {
        fun onSplitsItemChanged(item: SplitUserModel, value: Double, index: Int)
    }
}
