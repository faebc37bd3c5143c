/*
 * Adapts a list of checkable expandable groups to a RecyclerView using the thoughtbot
 * expandable-check library. Group rows are created as CategoryViewHolder and child rows as
 * CategoryChildViewHolder. The generic bind overrides cast the library's holders to these types
 * and forward to typed overloads. Positions from group clicks and child check changes are shifted
 * down by one before they reach the library.
 */
package io.amuse.android.presentation.screens.release.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import io.amuse.android.presentation.custom.views.ExpandableCategory;
import io.amuse.android.presentation.custom.views.listCategory.CategoryChild;
import io.amuse.android.presentation.custom.views.listCategory.CategoryChildViewHolder;
import io.amuse.android.presentation.custom.views.listCategory.CategoryViewHolder;

import java.util.List;

public class ReleaseGenreAdapter extends CheckableChildRecyclerViewAdapter {

    /**
     * Set once in the constructor. It decides whether checks are cleared on each change, and it is
     * also handed to every child view holder when that holder is created.
     */
    boolean mAllowMultiSelection;

    /**
     * @param groups all first-level groups displayed by the RecyclerView.
     */
    public ReleaseGenreAdapter(List<? extends CheckedExpandableGroup> groups, boolean allowMultiSelection) {
        super(groups);
        mAllowMultiSelection = allowMultiSelection;
    }

    @Override
    public CategoryViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return CategoryViewHolder.newInstance(parent);
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        // The library sees a position one lower than this adapter receives, so a flat position of
        // 3 reaches it as 2. onChildCheckChanged applies the same shift to changedPos.
        return super.onGroupClick(flatPos - 1);
    }

    @Override
    public void onChildCheckChanged(View v, boolean isChecked, int changedPos) {
        // Clears every earlier check before applying the new one when multi-selection is off,
        // so at most one child stays checked.
        if (!mAllowMultiSelection) {
            clearChoices();
        }
        // The clear runs before this call so that the newly applied check is not wiped afterwards.
        // The position gets the same one-down shift as in onGroupClick.
        super.onChildCheckChanged(v, isChecked, changedPos - 1);
    }

    @Override
    public CategoryChildViewHolder onCreateCheckChildViewHolder(ViewGroup parent, int viewType) {
        // mAllowMultiSelection also reaches the child view holder; the adapter itself clears
        // choices on change only when multi-selection is off.
        return CategoryChildViewHolder.newInstance(parent, mAllowMultiSelection);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int flatPos, ExpandableGroup group) {
        // The cast holds only for holders made by onCreateGroupViewHolder; any other holder type
        // would throw ClassCastException.
        onBindGroupViewHolder((CategoryViewHolder) holder, flatPos, group);
    }

    public void onBindGroupViewHolder(CategoryViewHolder holder, int flatPos, ExpandableGroup group) {

        // Passes the current expanded state along with the group, so each rebind reflects whether
        // the group is open.
        holder.bind((ExpandableCategory) group, isGroupExpanded(group));
    }

    @Override
    public void onBindCheckChildViewHolder(CheckableChildViewHolder holder, int flatPos, CheckedExpandableGroup group, int childIndex) {
        onBindCheckChildViewHolder((CategoryChildViewHolder) holder, flatPos, group, childIndex);
    }

    public void onBindCheckChildViewHolder(CategoryChildViewHolder holder, int flatPos, CheckedExpandableGroup group, int childIndex) {
        // childIndex indexes this group's own item list, not the flat list. Each item must be a
        // CategoryChild, or the cast fails.
        CategoryChild child = (CategoryChild) group.getItems().get(childIndex);
        holder.bind(child);
    }
}
