/*
 * Shows one selectable store row in a list and holds the store data that row binds. The list
 * adapter gets the holder class, item class and layout from this binder, then calls
 * onBindViewHolder for each StoreItem. The binder fills the title, subtitle, lock icon, checkbox
 * and remote icon, and it reports checkbox taps to the listener. StoreCategory groups items and
 * applies bulk changes to them. Its updateRelationShips keeps a parent store and its child stores
 * consistent after one item's selection changes.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sydalio.android.Sydalio
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import io.amuse.android.R
import io.amuse.android.util.Config
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class StoreSelectedBinder :
    Binder<StoreSelectedBinder.ViewHolder, StoreSelectedBinder.StoreItem>() {

    /**
     * Read when a checkbox is clicked, not when the row is bound, so a listener set after binding
     * still gets the clicks; when it is null, clicks do nothing.
     */
    var listener: Listener? = null

    interface Listener {
        fun onCheckboxClicked(item: StoreItem, position: Int)
    }

    /**
     * isSelected and isUserPro are mutable and change in place through StoreCategory and
     * updateRelationShips, so every holder of the same instance sees the change.
     */
    class StoreItem(
        val id: Int,
        val title: String,
        val subtitle: String,
        val icon: String?,
        var isSelected: Boolean,
        val isEnabled: Boolean,
        var isUserPro: Boolean,
        val isPro: Boolean,
        val parentId: Int?
    ) {
        /**
         * The hash uses only id while equals compares every field, so equal items always hash
         * alike; two items with the same id but a different selection are unequal yet share a
         * hash.
         */
        override fun hashCode(): Int = id.hashCode()

        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else other is StoreItem && this.id == other.id && this.title == other.title &&
                this.subtitle == other.subtitle && this.icon == other.icon &&
                this.isSelected == other.isSelected && this.isEnabled == other.isEnabled &&
                this.isUserPro == other.isUserPro && this.isPro == other.isPro &&
                this.parentId == other.parentId
        }

        override fun toString(): String {
            return "StoreItem(" +
                "id=$id, " +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "icon=$icon, " +
                "isSelected=$isSelected, " +
                "isEnabled=$isEnabled, " +
                "isUserPro=$isUserPro, " +
                "isPro=$isPro, " +
                "parentId=$parentId)"
        }
    }

    data class StoreRelationshipUpdate(
        val item: StoreItem,
        val parent: StoreItem?,
        val children: List<StoreItem>,
        val isParentUpdated: Boolean,
        val isChildrenUpdated: Boolean
    )

    data class StoreCategory(
        val title: String,
        val subtitle: String,
        val items: List<StoreItem>
    ) {
        fun updateUserProFlag(isUserPro: Boolean) {
            items.forEach { it.isUserPro = isUserPro }
        }

        /**
         * Disabled items keep their current selection, so "select all" never checks a store the
         * user cannot toggle.
         */
        fun selectAllStores(isSelected: Boolean) {
            items.forEach {
                if (it.isEnabled) {
                    it.isSelected = isSelected
                }
            }
        }

        companion object {
            /**
             * Mutates parent and children in place, and returns a description of the change only
             * if some flag actually flipped. For example, a selected item whose parent is
             * unselected sets the parent to selected and gives isParentUpdated=true and
             * isChildrenUpdated=false. If the parent was already selected, the result is null.
             */
            fun updateRelationShips(
                item: StoreItem,
                parent: StoreItem?,
                children: List<StoreItem>
            ): StoreRelationshipUpdate? {
                var shouldUpdateParent = false
                var shouldUpdateChildren = false
                if (item.isSelected && parent != null) {
                    if (!parent.isSelected) {
                        shouldUpdateParent = true
                    }
                    parent.isSelected = true
                } else {
                    // Reached when the item is deselected or parent is null. Every child is
                    // cleared, and the update is reported only if at least one child was selected
                    // before.
                    children.forEach { child ->
                        if (!shouldUpdateChildren && child.isSelected) {
                            shouldUpdateChildren = true
                        }
                        child.isSelected = false
                    }
                }
                return if (shouldUpdateParent || shouldUpdateChildren) {
                    StoreRelationshipUpdate(
                        item = item,
                        parent = parent,
                        children = children,
                        isParentUpdated = shouldUpdateParent,
                        isChildrenUpdated = shouldUpdateChildren
                    )
                } else {
                    null
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StoreItem, position: Int) {
        holder.itemView.apply {
            val ctx = context

            // Passes the bound position; the listener receives the item instance, so it can change
            // isSelected directly.
            findViewById<CheckBox>(R.id.btnCheckBox)!!.setOnClickListener {
                listener?.onCheckboxClicked(item, position)
            }

            findViewById<ImageView>(R.id.imgLock).apply {
                // The lock appears only for a pro store shown to a non-pro user.
                visibility = if (item.isPro && !item.isUserPro) View.VISIBLE else View.GONE
            }

            findViewById<TextView>(R.id.txtTitle).apply {
                Sydalio.setText(this, item.title)
            }

            findViewById<TextView>(R.id.txtSubtitle).apply {
                Sydalio.setText(this, item.subtitle)
            }

            findViewById<CheckBox>(R.id.btnCheckBox)!!.apply {
                // A disabled item shows unchecked even when isSelected is true, and its checkbox
                // cannot be tapped.
                isChecked = item.isSelected && item.isEnabled
                this@apply.isEnabled = item.isEnabled
            }

            // Sets the whole row's enabled state, which the title colour check below then reads
            // back.
            isEnabled = item.isEnabled

            if (isEnabled) {
                findViewById<TextView>(R.id.txtTitle)!!.setTextColor(ContextCompat.getColor(ctx, R.color.release_store_title))
            } else {
                findViewById<TextView>(R.id.txtTitle)!!.setTextColor(ContextCompat.getColor(ctx, R.color.release_store_title_disabled))
            }

            // A null icon shows the fallback colour, and the same colour fills the slot while a
            // real icon loads.
            Glide.with(context)
                    .load(item.icon)
                    .apply(
                        RequestOptions()
                                .override(Config.DIMEN_50, Config.DIMEN_50)
                            .placeholder(R.color.light_gray_transparent_22)
                            .fallback(R.color.light_gray_transparent_22)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    )
                    .into(findViewById<ImageView>(R.id.imgLeft)!!)
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java

    override fun getItemClass(): Class<StoreItem> = StoreItem::class.java

    override fun getLayoutId(): Int = R.layout.list_item_select_store_checkbox
}
