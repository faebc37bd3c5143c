/*
 * Shows releases as a two-column grid in which the first release uses the big binder across the
 * full width. Every later release uses the small binder in a single column. Both binders are
 * created with the view and joined into one adapter in init. setItems replaces the adapter's
 * contents, and setUser pushes the pro flag into both binders. One Listener receives item clicks
 * from either binder, plus share clicks.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.core.repository.api.model.UserModel
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class ReleasesRecyclerView : RecyclerView {

    enum class Preview {
        SMALL,
        BIG
    }

    /**
     * Both binders are declared before init, so they already exist when init registers click
     * handlers and builds the adapter.
     */
    private val binderSmall = ReleasesBinderSmall(context = context)
    private val binderBig = ReleasesBinderBig(context = context)
    private var releasesAdapter: LeastAdapter<ReleaseModel>

    interface Listener {
        fun onSmallItemReleaseClicked(
            holder: ReleasesBinderSmall.ViewHolder,
            item: ReleaseModel,
            position: Int
        )

        fun onBigItemReleaseClicked(
            holder: ReleasesBinderBig.ViewHolder,
            item: ReleaseModel,
            position: Int
        )

        fun onShareImageClicked(item: ReleaseModel)
    }

    /**
     * The setter copies the value into both binders for share clicks. Item clicks instead read
     * this field at the moment they happen, so swapping the listener later takes effect for all
     * three callbacks.
     */
    var listener: Listener? = null
        set(value) {
            binderSmall.listener = value
            binderBig.listener = value
            field = value
        }

    init {
        binderSmall.setListItemClickListener(object : ListItemListener<ReleasesBinderSmall.ViewHolder, ReleaseModel> {
            override fun onListItemClick(holder: ReleasesBinderSmall.ViewHolder, item: ReleaseModel, position: Int) {
                listener?.onSmallItemReleaseClicked(holder, item, position)
            }
        })

        binderBig.setListItemClickListener(object : ListItemListener<ReleasesBinderBig.ViewHolder, ReleaseModel> {
            override fun onListItemClick(holder: ReleasesBinderBig.ViewHolder, item: ReleaseModel, position: Int) {
                listener?.onBigItemReleaseClicked(holder, item, position)
            }
        })

        // Both binders are registered with the adapter, and their onViewType checks split
        // positions into the first item and the rest.
        releasesAdapter = LeastAdapter.Builder().binder(binderBig).binder(binderSmall).build(context) as LeastAdapter<ReleaseModel>
        addItemDecoration(ItemOffsetDecoration(context, R.dimen.item_offset))
        val layoutManager = GridLayoutManager(context, 2)
        // The first release spans the full width, the rest share a row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With five items, item 0 fills a row, items 1 and 2 share the next row, and items
                // 3 and 4 share the last.
                return if (position == 0) 2 else 1
            }
        }

        setLayoutManager(layoutManager)
        itemAnimator = DefaultItemAnimator()
        // Turned off so the list does not run its own nested scrolling, leaving an enclosing
        // scroll container to carry the scroll.
        isNestedScrollingEnabled = false
        setAdapter(releasesAdapter)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Only changes the binders' flag, so rows that are already bound keep the old value until they
     * are rebound. Calling it before setItems makes the first bind use the right value.
     */
    fun setUser(user: UserModel) {
        binderBig.isPro = user.isPro
        binderSmall.isPro = user.isPro
    }

    fun setItems(items: List<ReleaseModel>) = releasesAdapter.replace(items)
}
