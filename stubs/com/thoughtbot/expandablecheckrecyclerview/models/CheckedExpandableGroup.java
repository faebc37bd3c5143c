// A stand-in for thoughtbot expandablecheckrecyclerview, which no registry here serves.
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.Arrays;
import java.util.List;

/** A group whose children each carry a checked state, one flag per item in selectedChildren. */
public abstract class CheckedExpandableGroup extends ExpandableGroup {

    public boolean[] selectedChildren;

    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[items.size()];
    }

    public void checkChild(int childIndex) {
        selectedChildren[childIndex] = true;
    }

    public void unCheckChild(int childIndex) {
        selectedChildren[childIndex] = false;
    }

    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    public void clearSelections() {
        Arrays.fill(selectedChildren, false);
    }

    /** Applies a click that left the child checked or unchecked. */
    public abstract void onChildClicked(int childIndex, boolean checked);
}
