/*
 * RecyclerView that shows expandable country categories through MultiCheckCountryAdapter2.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ReleaseCountriesRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Assigned only in setItems, and nothing reads it before that.
     */
    private lateinit var itemsAdapter: MultiCheckCountryAdapter2

    fun setItems(
        items: List<ExpandableCategory>,
        multiCheck: Boolean = true,
        listener: MultiCheckCountryAdapter2.Listener? = null
    ) {
        // Each call builds a new adapter that replaces the previous one; the listener is attached
        // before the adapter is set on the view.
        itemsAdapter = MultiCheckCountryAdapter2(
            items,
            multiCheck
        )
        itemsAdapter.setListener(listener)
        this.adapter = itemsAdapter
    }

}
