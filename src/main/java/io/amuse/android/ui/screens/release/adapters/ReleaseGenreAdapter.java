/*
 * Adapts expandable, checkable category groups for a RecyclerView. Groups render through
 * CategoryViewHolder together with their expanded state, and children render through
 * CategoryChildViewHolder. The multi-selection flag is fixed at construction and feeds both the
 * child view holders and the check handling. Check events and group clicks are forwarded to the
 * base class with their flat position lowered by one.
 */
package io.amuse.android.ui.screens.release.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import io.amuse.android.ui.custom.views.ExpandableCategory;
import io.amuse.android.ui.custom.views.list_category.CategoryChild;
import io.amuse.android.ui.custom.views.list_category.CategoryChildViewHolder;
import io.amuse.android.ui.custom.views.list_category.CategoryViewHolder;

import java.util.List;

public class ReleaseGenreAdapter extends CheckableChildRecyclerViewAdapter<CategoryViewHolder, CategoryChildViewHolder> {

    /**
     * Set once in the constructor. When false, every child check change goes through clearChoices
     * first.
     */
    boolean mAllowMultiSelection;

    public ReleaseGenreAdapter(List<? extends CheckedExpandableGroup> groups, boolean allowMultiSelection) {
        super(groups);
        this.mAllowMultiSelection = allowMultiSelection;
    }

    @Override
    public CategoryChildViewHolder onCreateCheckChildViewHolder(ViewGroup viewGroup, int viewType) {
        return CategoryChildViewHolder.newInstance(viewGroup, mAllowMultiSelection);
    }

    @Override
    public void onBindCheckChildViewHolder(CategoryChildViewHolder holder, int flatPosition, CheckedExpandableGroup group, int childIndex) {
        // Children are cast to CategoryChild, so the groups given to the constructor must hold
        // only CategoryChild items; any other item type throws ClassCastException here.
        final CategoryChild category = (CategoryChild) group.getItems().get(childIndex);
        holder.bind(category);
    }

    @Override
    public CategoryViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        return CategoryViewHolder.newInstance(viewGroup);
    }

    @Override
    public void onBindGroupViewHolder(CategoryViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.bind((ExpandableCategory) group, isGroupExpanded(group));
    }

    @Override
    public void onChildCheckChanged(View checkedView, boolean isChecked, int flatPosition) {
        // Choices are cleared before the new check is applied when multi-selection is off, so at
        // most one child stays checked through this path.
        if (!mAllowMultiSelection) {
            clearChoices();
        }
        // The base class receives flatPosition - 1; for example, a check reported at flat position
        // 3 is handled by the base as position 2.
        super.onChildCheckChanged(checkedView, isChecked,flatPosition - 1);
    }

    @Override
    public boolean onGroupClick(int flatPosition) {
        // Group clicks get the same one-lower shift as child checks, so both event kinds reach the
        // base class on the same position scale.
        return super.onGroupClick(flatPosition - 1);
    }
}
