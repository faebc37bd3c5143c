/*
 * Models one expandable category for a check-list: a title, an image resource and child items
 * whose checked flags live in the inherited selectedChildren array. onChildClicked chooses between
 * the library's multi-select handling and a single-choice mode, and the two query methods read the
 * flags. notifyListUpdated must run after the item list changes so the array length matches the
 * items again.
 */
package io.amuse.android.presentation.custom.views;

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup;

import java.util.List;

public class ExpandableCategory extends MultiCheckExpandableGroup {

    private final int mImgRes;
    private final boolean mAllowMultiSelection;

    public ExpandableCategory(int imgRes, String title, List items, boolean allowMultiSelection) {
        super(title, items);
        mImgRes = imgRes;
        mAllowMultiSelection = allowMultiSelection;
    }

    public int getImgRes() {
        return mImgRes;
    }

    @Override
    public List getItems() {
        return super.getItems();
    }

    /**
     * An empty flag array gives false; otherwise a single unchecked scanned flag gives false.
     */
    public boolean isAllChildrenChecked(){
        if(selectedChildren.length > 0){
            for(int i =1; i< selectedChildren.length; i++){
                if(!selectedChildren[i])
                    return false;
            }
            return true;
        }
        return false;
    }

    public boolean isAtLeastOneChildCheckedButNotAll(){
        if(selectedChildren.length > 0){
            int checkedCount = 0;
            int uncheckedCount = 0;
            for(int i =1; i< selectedChildren.length; i++){
                if(selectedChildren[i])
                    checkedCount++;
                else
                    uncheckedCount++;
            }
            // Requires both checked and unchecked children among the scanned ones, so an
            // even split such as 2 of 4 returns true.
            return checkedCount > 0 && uncheckedCount > 0;
        }else{
            return false;
        }
    }

    /**
     * Replaces the flag array with a new all-unchecked one sized to the current items, dropping
     * earlier selections.
     */
    public void notifyListUpdated(){
        selectedChildren = new boolean[getItems().size()];
        for(int i=0; i < getItems().size(); i++){
            selectedChildren[i] = false;
        }
    }

    @Override
    public void onChildClicked(int childIndex, boolean childIsChecked) {
        // Single-choice: clearing every child before checking the clicked one leaves exactly one
        // checked, e.g. A checked then C clicked ends with only C. In this mode a click that would
        // uncheck leaves the flags unchanged.
        if(childIsChecked && !mAllowMultiSelection){
            for(int i=0;i< getItemCount(); i++){
                unCheckChild(i);
            }
            checkChild(childIndex);
        }else if(mAllowMultiSelection){
            super.onChildClicked(childIndex, childIsChecked);
        }
    }
}
