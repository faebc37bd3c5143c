/*
 * Shows a list of release split records in a RecyclerView. The init block builds a LeastAdapter
 * around one ReleaseSplitsBinder and attaches it, and setItems later passes new lists into that
 * same adapter.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.data.network.model.releaseSplit.ReleaseSplitDto as ReleaseSplitModel
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class ReleaseSplitsRecyclerView : RecyclerView {

    private val binder = ReleaseSplitsBinder()
    private var itemsAdapter: LeastAdapter<ReleaseSplitModel>

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Runs after whichever super constructor was called, so all three constructors end up with the
     * styling and the attached adapter.
     */
    init {
        applyStyling1()
        // The builder returns an untyped adapter, so it is cast to the split element type that
        // setItems relies on.
        itemsAdapter = LeastAdapter.Builder().binder(binder).build(getContext()) as LeastAdapter<ReleaseSplitModel>
        itemsAdapter.setHasStableIds(true)
        // With nested scrolling off, this list does not handle scroll gestures itself when it sits
        // inside another scrolling parent.
        isNestedScrollingEnabled = false
        adapter = itemsAdapter
    }

    fun setItems(items: List<ReleaseSplitModel>) {
        itemsAdapter.replace(items)
    }
}
