/*
 * Shows splits in a list that does not scroll on its own, using one SplitsBinder and a
 * LeastAdapter built from it. Every constructor runs init, so setItems works as soon as the view
 * exists.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.domain.model.split.Split as SplitModel
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class SplitsRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Kotlin runs property initializers before any secondary constructor body, so init() already
     * sees this binder.
     */
    private var binder: SplitsBinder = SplitsBinder()
    private lateinit var itemsAdapter: LeastAdapter<SplitModel>


    private fun init() {
        applyStyling1()

        itemsAdapter = LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<SplitModel>
        itemsAdapter.setHasStableIds(true)
        // Stops this list from scrolling by itself when it sits inside a scrolling parent.
        isNestedScrollingEnabled = false
        adapter = itemsAdapter
    }

    fun setItems(items: List<SplitModel>) {
        itemsAdapter.replace(items)
    }
}
