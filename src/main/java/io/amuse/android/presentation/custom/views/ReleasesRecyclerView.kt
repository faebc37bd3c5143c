/*
 * Shows releases in a two-column grid in which position 0 fills the full width. One adapter holds
 * the big and small binders, and their onViewType checks decide which of them draws each row. A
 * caller sets one Listener through setListener, and that listener is copied into both binders for
 * share taps. The click lambdas here read the same listener when an item is clicked, so it can be
 * set after construction.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.R
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.data.network.model.user.UserDto
import io.c0nnector.github.least.LeastAdapter
import io.amuse.android.presentation.custom.views.TabItemBinder.ItemOffsetDecoration

class ReleasesRecyclerView(context: Context, set: AttributeSet?) : RecyclerView(context, set) {

    interface Listener {
        fun onSmallItemReleaseClicked(holder: ReleasesBinderSmall.ViewHolder, dto: ReleaseDto, position: Int)
        fun onBigItemReleaseClicked(holder: ReleasesBinderBig.ViewHolder, dto: ReleaseDto, position: Int)
        fun onShareImageClicked(item: ReleaseDto)
    }

    enum class Preview {
        SMALL, BIG
    }

    private var listener: Listener? = null

    private val binderSmall = ReleasesBinderSmall(context = context).apply {
        setListItemClickListener { holder, dto, position ->
            this@ReleasesRecyclerView.listener?.onSmallItemReleaseClicked(holder, dto, position)
        }
    }
    private val binderBig = ReleasesBinderBig(context = context).apply {
        setListItemClickListener { holder, dto, position ->
            this@ReleasesRecyclerView.listener?.onBigItemReleaseClicked(holder, dto, position)
        }
    }

    /**
     * The builder's result is cast to LeastAdapter<ReleaseDto> so that replace can take the list;
     * the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private var releasesAdapter: LeastAdapter<ReleaseDto> = LeastAdapter.Builder()
        .binder(binderBig)
        .binder(binderSmall)
        .build(context) as LeastAdapter<ReleaseDto>

    init {
        super.addItemDecoration(
            ItemOffsetDecoration(
                context,
                R.dimen.spacing_grid_layout
            )
        )
        layoutManager = GridLayoutManager(context, 2).apply {
            // The first item spans the full width
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With five items, position 0 takes 2 spans and positions 1 to 4 take 1 each,
                // giving two full rows of small items below the wide one.
                override fun getSpanSize(position: Int) = if (position == 0) 2 else 1
            }
        }
        super.setItemAnimator(DefaultItemAnimator())
        // Nested scrolling is turned off, so this list does not take part in nested scrolling with
        // the layout that holds it.
        isNestedScrollingEnabled = false
        adapter = releasesAdapter
    }

    fun getListener(): Listener? = listener

    fun setItems(items: List<ReleaseDto>) {
        // The new list takes the place of the whole current list.
        releasesAdapter.replace(items)
    }

    /**
     * A null user is ignored, so both binders keep their previous tier. Nothing here rebinds rows
     * that are already bound.
     */
    fun setUser(dto: UserDto?) {
        dto?.let {
            binderBig.tier = dto.tier
            binderSmall.tier = dto.tier
        }
    }

    /**
     * All three fields must be set: the binders use theirs for share taps, and the click lambdas
     * read this.listener.
     */
    fun setListener(listener: Listener?) {
        binderSmall.listener = listener
        binderBig.listener = listener
        this.listener = listener
    }
}
