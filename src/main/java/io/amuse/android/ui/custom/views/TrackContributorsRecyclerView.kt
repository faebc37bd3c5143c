/*
 * Lists a track's contributors with one binder. Each constructor applies the shared styling and
 * installs an adapter that starts out empty. After that, setItems swaps in the full contributor
 * list.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.domain.model.track.contributor.Contributor as TrackContributorModel
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class TrackContributorsRecyclerView : RecyclerView {

    /**
     * One binder per view, given to the adapter that each constructor builds.
     */
    private val binder = TrackDetailsContributorBinder()
    private lateinit var itemsAdapter: LeastAdapter<TrackContributorModel>

    /**
     * All three constructors run the same setup, so the view works whether it is created in code
     * or inflated from XML, with or without a style attribute. The cast gives the builder's result
     * the contributor item type.
     */
    constructor(context: Context) : super(context) {
        applyStyling1()
        itemsAdapter = LeastAdapter.Builder()
                .binder(binder)
                .build(context) as LeastAdapter<TrackContributorModel>
        adapter = itemsAdapter
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyling1()
        itemsAdapter = LeastAdapter.Builder()
                .binder(binder)
                .build(context) as LeastAdapter<TrackContributorModel>
        adapter = itemsAdapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyStyling1()
        itemsAdapter = LeastAdapter.Builder()
                .binder(binder)
                .build(context) as LeastAdapter<TrackContributorModel>
        adapter = itemsAdapter
    }

    /**
     * Replaces every row at once, and it can be called any time after construction because every
     * constructor sets itemsAdapter.
     */
    fun setItems(items: List<TrackContributorModel>) {
        itemsAdapter.replace(items)
    }
}
