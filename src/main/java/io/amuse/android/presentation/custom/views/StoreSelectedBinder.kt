/*
 * Binds store rows in a selectable list. Each StoreItem drives a checkbox, a title, a subtitle,
 * lock and info icons, and a remotely loaded icon. StoreItem is mutable, so StoreCategory's bulk
 * methods and updateRelationships change selection and pro flags in place, and the adapter must
 * rebind rows to show the change. Clicks are forwarded to the Listener given to setListener,
 * together with the item and position captured at bind time. The binder itself never changes
 * selection on a click.
 */
package io.amuse.android.presentation.custom.views

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.amuse.android.R
import io.amuse.android.util.Config
import io.amuse.android.util.databinding.binders.setSafeClickListener
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class StoreSelectedBinder : Binder<StoreSelectedBinder.ViewHolder, StoreSelectedBinder.StoreItem>() {

	override fun getLayoutId(): Int = R.layout.list_item_select_store_checkbox
	override fun getItemClass(): Class<StoreItem> = StoreItem::class.java
	override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java
	/**
	 * While this is null, checkbox and info clicks do nothing.
	 */
	private var listener: Listener? = null

	fun setListener(listener: Listener?) {
		this.listener = listener
	}

	class ViewHolder(itemView: View) : BaseViewHolder(itemView)
	class StoreItem(
		val id: Int,
		val title: String,
		val subtitle: String,
		var icon: String?,
		var isSelected: Boolean,
		val isEnabled: Boolean,
        var isUserPro: Boolean,
		val isPro: Boolean,
		val parentId: Int?,
		val includedStores: List<*>
	) {
		/**
		 * Compares all ten fields, including the mutable isSelected and isUserPro, so two items
		 * that are equal now stop being equal once one of them is toggled.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is StoreItem) return false

			if (id != other.id) return false
			if (title != other.title) return false
			if (subtitle != other.subtitle) return false
			if (icon != other.icon) return false
			if (isSelected != other.isSelected) return false
			if (isEnabled != other.isEnabled) return false
			if (isUserPro != other.isUserPro) return false
			if (isPro != other.isPro) return false
			if (parentId != other.parentId) return false
			if (includedStores != other.includedStores) return false

			return true
		}

		/**
		 * Uses only id, which stays consistent with equals because equal items always share an id.
		 * Items with the same id but a different state hash alike and are told apart by equals.
		 */
		override fun hashCode(): Int {
			return id
		}

		override fun toString(): String {
			return "StoreItem(id=$id, title=$title, subtitle=$subtitle, icon=$icon, isSelected=$isSelected, isEnabled=$isEnabled, isUserPro=$isUserPro, isPro=$isPro, parentId=$parentId, includedStores=$includedStores)"
		}
	}

	data class StoreCategory(
		val title: String,
		val subtitle: String,
		val items: List<StoreItem>
	) {
		/**
		 * Disabled items keep their current state. For example, state=true on one enabled item and
		 * one disabled, unselected item selects only the first.
		 */
		fun selectAllStores(state: Boolean) {
			items.forEach { item ->
				if (item.isEnabled) item.isSelected = state
			}
		}

		/**
		 * Applies to every item, enabled or not; together with isPro, this flag decides whether
		 * onBindViewHolder shows the lock icon.
		 */
		fun updateUserProFlag(state: Boolean) {
			items.forEach { item ->
                item.isUserPro = state
			}
		}

		companion object {
			/**
			 * A selected item also selects its parent; otherwise its children are deselected.
			 * Returns null when neither the parent nor any child changed.
			 */
			fun updateRelationships(
				item: StoreItem,
				parent: StoreItem?,
				children: List<StoreItem>
			): StoreRelationshipUpdate? {
				var parentUpdated = false
				var childrenUpdated = false
				// The first branch runs only when the item is selected and has a parent. Every
				// other case clears the children, including a selected item with no parent: a
				// selected item with no parent and one selected child clears that child and
				// returns an update with isChildrenUpdated=true.
				when {
					item.isSelected && parent != null -> {
						if (!parent.isSelected) {
							parentUpdated = true
						}
						parent.isSelected = true
					}

					else -> {
						// Every child is cleared; the flag only records whether at least one child
						// was selected beforehand.
						children.forEach { child ->
							if (!childrenUpdated && child.isSelected) {
								childrenUpdated = true
							}
							child.isSelected = false
						}
					}
				}
				return if (parentUpdated || childrenUpdated) {
					StoreRelationshipUpdate(
						item,
						parent,
						children,
						parentUpdated,
						childrenUpdated
					)
				} else null
			}
		}
	}

	/**
	 * Holds the inputs of updateRelationships plus which of parent and children actually changed
	 * state.
	 */
	data class StoreRelationshipUpdate(
		val item: StoreItem,
		val parent: StoreItem?,
		val children: List<StoreItem>,
		val isParentUpdated: Boolean,
		val isChildrenUpdated: Boolean
	)

	interface Listener {
		fun onCheckboxClicked(item: StoreItem, position: Int)
		fun onAggregatorStoreClicked(item: StoreItem)
	}

	override fun onBindViewHolder(
		viewHolder: ViewHolder,
		item: StoreItem,
		position: Int
	) {
		val context = viewHolder.itemView.context
		// The lambda keeps this bind's item and position; rebinding the holder replaces it.
		val checkBox = viewHolder.itemView.findViewById<CheckBox>(R.id.btnCheckBox)!!.apply {
			setOnClickListener { listener?.onCheckboxClicked(item, position) }
		}
		viewHolder.itemView.findViewById<ImageView>(R.id.imgInfo)!!.apply {
			// The info icon appears only for items with a non-empty includedStores.
			isVisible = item.includedStores.isNotEmpty()
			setSafeClickListener {
				listener?.onAggregatorStoreClicked(item)
			}
		}
		viewHolder.itemView.findViewById<ImageView>(R.id.imgLock)!!.apply {
			// The lock shows for pro stores only while the user is not pro.
			isVisible = item.isPro && !item.isUserPro
		}
		val titleTextView = viewHolder.itemView.findViewById<TextView>(R.id.txtTitle)!!.apply {
			text = item.title
		}
		viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!.apply {
			text = item.subtitle
		}
		// A disabled item shows unchecked even when isSelected is true.
		checkBox.isChecked = item.isSelected && item.isEnabled
		viewHolder.itemView.isEnabled = item.isEnabled
		checkBox.isEnabled = item.isEnabled
		// Reads itemView.isEnabled, set two lines above, so those assignments must come first.
		titleTextView.setTextColor(
			ContextCompat.getColor(
				context,
				if (viewHolder.itemView.isEnabled) R.color.neutral_1 else R.color.neutral_5
			)
		)
		// The image is loaded at a fixed square size of Config.DIMEN_50. The placeholder shows
		// while loading, and the fallback shows when icon is null.
		Glide.with(viewHolder.itemView.context)
			.load(item.icon)
			.apply(
				RequestOptions()
					.override(Config.DIMEN_50, Config.DIMEN_50)
					.placeholder(R.color.light_gray_transparent_22)
					.fallback(R.color.light_gray_transparent_22)
					.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
			)
			.into(viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft)!!)
	}
}
