/*
 * Shows an expandable list of categories whose children are checkable countries. The child at
 * index 0 with a null key acts as a select-all toggle. That toggle shows a dash while the category
 * is only partly checked. A check change updates the category's checked flags and reports each
 * affected country key to the listener. It then asks for position 0 to be redrawn. Disabled
 * children appear unchecked and cannot be clicked, and select-all skips them when checking.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.view.ViewGroup
import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition
import io.amuse.android.R
import io.amuse.android.ui.custom.views.list_category.CategoryChild
import io.amuse.android.ui.custom.views.list_category.CategoryViewHolder

class MultiCheckCountryAdapter2(
    categories: List<ExpandableCategory>,
    private val allowMultiSelection: Boolean
) :
    CheckableChildRecyclerViewAdapter<CategoryViewHolder, MultiCheckCategoryChildViewHolder>(
        categories
    ) {

    var listener: Listener? = null

    override fun onCreateCheckChildViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultiCheckCategoryChildViewHolder {
        return MultiCheckCategoryChildViewHolder.newInstance(parent, allowMultiSelection)
    }

    override fun onBindGroupViewHolder(
        holder: CategoryViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>
    ) {
        // Assumes every group is an ExpandableCategory. The expanded flag lets the holder draw its
        // open or closed state.
        holder.bind(group as ExpandableCategory, isGroupExpanded(group))
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder.newInstance(parent)
    }

    override fun onBindCheckChildViewHolder(
        holder: MultiCheckCategoryChildViewHolder,
        flatPosition: Int,
        group: CheckedExpandableGroup,
        childIndex: Int
    ) {
        val category = group as ExpandableCategory
        val item: CategoryChild = category.items[childIndex] as CategoryChild
        holder.bind(item, childIndex)

        // A normal bind comes first, then the first row is rebound with the dash when some but not
        // all children are checked. For example, with 3 of 5 checked, the first row shows the
        // dash.
        if (childIndex == 0 && category.isAtLeastOneChildCheckedButNotAll) {
            holder.bind(item, R.drawable.ico_checkbox_dash, childIndex)
        } else {
            // Restored on every other bind, because a recycled holder may still carry the dash
            // drawable.
            holder.restoreCheckMarkDrawable()
        }

        if (item.isDisabled) {
            holder.mCheckedTextView.isChecked = false
            holder.mCheckedTextView.isEnabled = false
            // An empty listener replaces the holder's own, so tapping a disabled row does not
            // toggle it.
            holder.mCheckedTextView.setOnClickListener {  }
        } else {
            // Re-enables views recycled from a disabled child and hands clicks back to the holder.
            holder.mCheckedTextView.isEnabled = true
            holder.mCheckedTextView.setOnClickListener(holder)
        }
    }

    override fun onChildCheckChanged(view: View, checked: Boolean, flatPos: Int) {
        super.onChildCheckChanged(view, checked, flatPos)
        // The super call runs first. This line then maps the flat position back to a group and a
        // child index.
        val languagePosition: ExpandableListPosition = expandableList.getUnflattenedPosition(flatPos)
        val childIndex = languagePosition.childPos
        val category = expandableList.getExpandableGroup(languagePosition) as ExpandableCategory
        val key = (category.items[childIndex] as CategoryChild).key

        // Checking skips disabled children, but unchecking clears every child. Only children with
        // a key are reported. For example, with [all, A, B disabled, C], checking reports A and C
        // as true.
        if (childIndex == 0 && key == null) {
            // Select or deselect all. It should be the "All countries" category
            for ((index, child) in category.items.withIndex()) {
                val countryKey = (child as CategoryChild).key
                if (checked && child.isDisabled) continue
                if (checked) {
                    category.checkChild(index)
                } else {
                    category.unCheckChild(index)
                }
                countryKey?.let {
                    listener?.onCountryChecked(countryKey, checked)
                }
            }
            updateCheckTextView(childIndex)
        } else if (childIndex > 0 && key != null) {
            // Check or uncheck single country
            if (checked) {
                category.checkChild(childIndex)
            } else {
                category.unCheckChild(childIndex)
            }
            listener?.onCountryChecked(key, checked)
            // Redraws position 0 so the select-all row can switch between the dash and the check
            // mark.
            updateCheckTextView(0)
        }
    }

    private fun updateCheckTextView(indexToUpdate: Int) {
        notifyItemChanged(indexToUpdate)
    }

    interface Listener {
        fun onCountryChecked(key: String, checked: Boolean)
    }

}
