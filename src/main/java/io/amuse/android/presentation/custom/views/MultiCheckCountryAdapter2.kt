/*
 * Binds an expandable, checkable list of category groups, with a header holder per group and a
 * checkable holder per child. A child at index 0 with a null key serves as a "select all" row:
 * toggling it sets every child in the group, and toggling any other keyed child updates that child
 * and asks for a rebind at position 0. Row 0 shows a dash while some but not all children are
 * checked. Each keyed child whose state the adapter sets is reported to the listener with its key.
 */
package io.amuse.android.presentation.custom.views

import android.view.View
import android.view.ViewGroup
import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import io.amuse.android.R
import io.amuse.android.presentation.custom.views.listCategory.CategoryChild
import io.amuse.android.presentation.custom.views.listCategory.CategoryViewHolder

class MultiCheckCountryAdapter2(
    groups: List<ExpandableCategory?>,
    private val allowMultiSelection: Boolean
) : CheckableChildRecyclerViewAdapter<CategoryViewHolder, MultiCheckCategoryChildViewHolder>(groups) {
    private var listener: Listener? = null
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Called once for each keyed child whose state the adapter changes; it is never called for the
     * null-key row.
     */
    interface Listener {
        fun onCountryChecked(key: String, checked: Boolean)
    }

    override fun onCreateCheckChildViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MultiCheckCategoryChildViewHolder {
        return MultiCheckCategoryChildViewHolder.newInstance(parent, allowMultiSelection)
    }

    override fun onBindCheckChildViewHolder(
        holder: MultiCheckCategoryChildViewHolder,
        flatPosition: Int,
        group: CheckedExpandableGroup,
        childIndex: Int
    ) {
        // The casts assume every group is an ExpandableCategory holding CategoryChild items; any
        // other type throws ClassCastException.
        val expandableCategory = group as ExpandableCategory
        val country = expandableCategory.items.get(childIndex) as CategoryChild
        holder.bind(country, childIndex)
        // The first bind draws the row normally. Row 0 of a partly checked group is then bound
        // again with the dash drawable; for example, with 2 of 5 children checked, row 0 shows the
        // dash.
        if (childIndex == 0 && expandableCategory.isAtLeastOneChildCheckedButNotAll) {
            holder.bind(country, R.drawable.ico_checkbox_dash, childIndex)
        } else {
            // Every other row restores the default check mark, so a recycled holder does not keep
            // a dash left from row 0.
            holder.restoreCheckMarkDrawable()
        }
        // A disabled country is forced unchecked, and its click listener is replaced with a no-op,
        // so tapping the row does not toggle it.
        if (country.isDisabled) {
            holder.mCheckedTextView.isChecked = false
            holder.mCheckedTextView.isEnabled = false
            holder.mCheckedTextView.setOnClickListener(View.OnClickListener {  })
        } else {
            // Re-enables explicitly and restores the holder's own toggle, because a recycled holder
            // may have been disabled for another country.
            holder.mCheckedTextView.isEnabled = true
            holder.mCheckedTextView.setOnClickListener(holder)
        }
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder.newInstance(parent)
    }

    override fun onBindGroupViewHolder(
        holder: CategoryViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>?
    ) {
        // The expanded state is passed in so the header can show whether its group is open.
        holder.bind(group as ExpandableCategory, isGroupExpanded(group))
    }

    private fun updateCheckTextView(position: Int) {
        notifyItemChanged(position)
    }

    override fun onChildCheckChanged(view: View?, isChecked: Boolean, flatPosition: Int) {
        // Runs the library's handling first, before this adapter applies any group-wide change.
        super.onChildCheckChanged(view, isChecked, flatPosition)
        // Turns the flat adapter position into a group and a child index within that group.
        val position = expandableList.getUnflattenedPosition(flatPosition)
        val childPos = position.childPos
        val group = expandableList.getExpandableGroup(position)
        val expandableCategory = group as ExpandableCategory
        val key = (expandableCategory.items.get(childPos) as CategoryChild).key
        // check or uncheck all items on -- select all --
        if (childPos == 0 && key == null) {
            // Checks every enabled item, or unchecks every item, including index 0 itself. The
            // listener is skipped for the null-key "select all" row.
            for ((index, value) in expandableCategory.items.withIndex()) {
                val country = value as CategoryChild
                // Disabled children are skipped only when checking, so "select all" never turns
                // them on but unchecking still clears them.
                if (isChecked && country.isDisabled) continue
                val countryKey = country.key
                if (isChecked) {
                    expandableCategory.checkChild(index)
                } else {
                    expandableCategory.unCheckChild(index)
                }
                countryKey?.let {
                    listener?.onCountryChecked(it, isChecked)
                }
            }
            updateCheckTextView(childPos)
            // check or uncheck one item on country and call on -- select all -- item to update it 's state
        } else if (childPos > 0 && key != null) {
            if (isChecked) {
                expandableCategory.checkChild(childPos)
            } else {
                expandableCategory.unCheckChild(childPos)
            }
            listener?.onCountryChecked(key, isChecked)
            updateCheckTextView(0)
        }
    }
}
