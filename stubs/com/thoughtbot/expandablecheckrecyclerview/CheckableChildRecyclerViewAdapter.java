// A stand-in for thoughtbot expandablecheckrecyclerview, which no registry here serves.
package com.thoughtbot.expandablecheckrecyclerview;

import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener;
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * An expandable list whose children are checkable: each child row shows its group's checked
 * state, and a click on it is applied to the group (CheckedExpandableGroup.onChildClicked), the
 * group's visible rows are redrawn and the child click listener is told.
 */
public abstract class CheckableChildRecyclerViewAdapter<GVH extends GroupViewHolder, CCVH extends CheckableChildViewHolder>
        extends ExpandableRecyclerViewAdapter<GVH, CCVH> implements OnChildCheckChangedListener {

    /**
     * Unlike the library's adapter, this stub adds nothing to the instance-state calls, so checked
     * children are not saved or restored when the screen is recreated.
     */
    private OnCheckChildClickListener childClickListener;

    public CheckableChildRecyclerViewAdapter(List<? extends CheckedExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public CCVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        CCVH holder = onCreateCheckChildViewHolder(parent, viewType);
        holder.setOnChildCheckedListener(this);
        return holder;
    }

    @Override
    public void onBindChildViewHolder(CCVH holder, int flatPosition, ExpandableGroup group, int childIndex) {
        CheckedExpandableGroup checkedGroup = (CheckedExpandableGroup) group;
        holder.onBindViewHolder(flatPosition, checkedGroup.isChildChecked(childIndex));
        onBindCheckChildViewHolder(holder, flatPosition, checkedGroup, childIndex);
    }

    @Override
    public void onChildCheckChanged(View view, boolean checked, int flatPos) {
        ExpandableListPosition position = expandableList.getUnflattenedPosition(flatPos);
        CheckedExpandableGroup group = (CheckedExpandableGroup) expandableList.getExpandableGroup(position);
        group.onChildClicked(position.childPos, checked);
        notifyGroupChildrenChanged(position);
        if (childClickListener != null) childClickListener.onCheckChildCLick(view, checked, group, position.childPos);
    }

    public void setChildClickListener(OnCheckChildClickListener listener) {
        childClickListener = listener;
    }

    /** Checks or unchecks a child as a click would, without telling the child click listener. */
    public void checkChild(boolean checked, int groupIndex, int childIndex) {
        CheckedExpandableGroup group = (CheckedExpandableGroup) expandableList.groups.get(groupIndex);
        group.onChildClicked(childIndex, checked);
        notifyDataSetChanged();
    }

    /** Unchecks every child of every group. */
    public void clearChoices() {
        for (ExpandableGroup group : expandableList.groups) ((CheckedExpandableGroup) group).clearSelections();
        notifyDataSetChanged();
    }

    private void notifyGroupChildrenChanged(ExpandableListPosition position) {
        ExpandableGroup group = expandableList.getExpandableGroup(position);
        if (isGroupExpanded(group)) {
            notifyItemRangeChanged(expandableList.getFlattenedFirstChildIndex(position), group.getItemCount());
        }
    }

    public abstract CCVH onCreateCheckChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCheckChildViewHolder(CCVH holder, int flatPosition, CheckedExpandableGroup group, int childIndex);
}
