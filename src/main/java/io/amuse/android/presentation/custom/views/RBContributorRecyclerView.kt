/*
 * A RecyclerView that owns a LeastAdapter with one RBContributorBinder and exposes its events
 * through its own Listener. A delete tap in the binder first calls onBeforeItemRemoved, then
 * removes the item at the bound position, then calls onItemRemoved. A row tap is forwarded as
 * onItemClicked.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.util.extension.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class RBContributorRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

  init {
    applyStyling1()
  }

  private val binder = RBContributorBinder()
  lateinit var itemsAdapter: LeastAdapter<RBContributorModel>

  var listener: Listener? = null

  /**
   * Kotlin runs property initializers and init blocks in the order they are declared, so binder
   * already exists here.
   */
  init {
    val builder = LeastAdapter.Builder()
    itemsAdapter = builder.binder(binder).build(context) as LeastAdapter<RBContributorModel>

    itemsAdapter.setHasStableIds(true)

    isNestedScrollingEnabled = false

    binder.listener =
        object : RBContributorBinder.Listener {
          override fun onBtnDeleteClicked(item: RBContributorModel, position: Int) {
            // This runs before the removal, while the adapter still holds the item.
            listener?.onBeforeItemRemoved()
            itemsAdapter.remove(position)
            listener?.onItemRemoved(position)
          }
        }

    binder.setListItemClickListener { viewHolder, item, position ->
      listener?.onItemClicked(item, position)
    }

    adapter = itemsAdapter
  }

  /**
   * currentArtistId is set before the replace, so the rows bound for the new items hide the delete
   * button for that artist. When artistId is left out, it resets to null and every row shows the
   * button.
   */
  fun setItems(items: List<RBContributorModel>, artistId: Long? = null) {
    binder.currentArtistId = artistId
    itemsAdapter.replace(items)
  }

  interface Listener {
    fun onBeforeItemRemoved()

    fun onItemRemoved(position: Int)

    fun onItemClicked(item: RBContributorModel, position: Int)
  }
}
