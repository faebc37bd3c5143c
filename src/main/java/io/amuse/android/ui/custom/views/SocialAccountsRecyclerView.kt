/*
 * A RecyclerView that lists social accounts through a LeastAdapter built around one
 * SocialAccountBinder. Every constructor runs setup. Setup wires row clicks from the binder to
 * this view's listener, builds the adapter and attaches it. Clicks are forwarded only while
 * canEditPermissions is true, and setItems replaces the whole list.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.domain.model.artist.Social as SocialModel
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.ListItemListener
import io.c0nnector.github.least.LeastAdapter

class SocialAccountsRecyclerView : RecyclerView {

    private val binder = SocialAccountBinder()
    private lateinit var usersAdapter: LeastAdapter<SocialModel>

    private var listener: SocialAccountsRecyclerView.Listener? = null
    /**
     * Read when a click happens, not when a row is bound, so changing it affects clicks on rows
     * already shown.
     */
    var canEditPermissions = true

    constructor(context: Context) : super(context) { setup(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { setup(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setup(context) }

    private fun setup(context: Context) {
        applyStyling1()
        isNestedScrollingEnabled = false
        binder.setListItemClickListener(object : ListItemListener<SocialAccountBinder.ViewHolder, SocialModel> {
            override fun onListItemClick(
                holder: SocialAccountBinder.ViewHolder?,
                model: SocialModel?,
                position: Int
            ) {
                if (canEditPermissions) {
                    // model!! throws if the adapter reports a click with no model.
                    listener?.onSocialClicked(model!!)
                }
            }
        })
        // Unchecked cast. It holds because the only binder given to the builder is typed for
        // SocialModel.
        usersAdapter = LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<SocialModel>
        usersAdapter.setHasStableIds(true)
        adapter = usersAdapter
    }

    /**
     * usersAdapter is assigned in setup, which every constructor calls, so this lateinit is set
     * before any caller can reach it.
     */
    fun setItems(items: List<SocialModel>) {
        usersAdapter.replace(items)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onSocialClicked(item: SocialModel)
    }
}
