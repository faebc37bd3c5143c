package io.amuse.android.ui.custom.views;

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup;

import io.amuse.android.ui.custom.views.list_category.CategoryChild;

import java.util.List;

/**
 * Class extend from {@link MultiCheckExpandableGroup} adding additional methods
 * to help check if all the children are selected or otherwise.
 */
public class ExpandableCategory extends MultiCheckExpandableGroup
{
    /**
     * Image resource for the group header, returned by getImgRes.
     */
    private final int mImgRes;
    private final boolean mAllowMultiSelection;

    public ExpandableCategory(int imgRes, String title, List<CategoryChild> items, boolean allowMultiSelection)
    {
        super(title, items);
        mImgRes = imgRes;
        mAllowMultiSelection = allowMultiSelection;
    }

    @Override
    public void onChildClicked(int childIndex, boolean isChecked)
    {
        // make sure we have only one child selected
        if (isChecked && !mAllowMultiSelection)
        {
            for (int i = 0; i < getItemCount(); i++)
            {
                unCheckChild(i);
            }

            checkChild(childIndex);
        }

        else if (mAllowMultiSelection)
        {
            super.onChildClicked(childIndex, isChecked);
        }
    }

    public void notifyListUpdated()
    {
        // Rebuilds the selection array to the current item count, clearing all checks; call it
        // after the item list changes size.
        selectedChildren = new boolean[getItems().size()];
        for (int i = 0; i < getItems().size(); i++)
        {
            selectedChildren[i] = false;
        }
    }

    public int getImgRes()
    {
        return mImgRes;
    }

    @Override
    public List<CategoryChild> getItems()
    {
        return super.getItems();
    }

    /**
     * @return Whether all the children are checked
     */
    public boolean isAllChildrenChecked()
    {
        // An empty group never counts as fully checked.
        if (selectedChildren.length <= 0) return false;
        // The loop starts at index 1, so the first child's state does not affect the result.
        for (int i = 1, itemCount = selectedChildren.length; i < itemCount; i++)
        {
            if (!selectedChildren[i])
                return false;
        }
        return true;
    }

    /**
     * @return Whether at least one child is checked but not ALL.
     */
    public boolean isAtLeastOneChildCheckedButNotAll()
    {
        if (selectedChildren.length <= 0) return false;
        int checkedChildren = 0;
        int uncheckedChildren = 0;

        // the first entry is skipped
        for (int i = 1, n = selectedChildren.length; i < n; i++)
        {
            if (selectedChildren[i])
                checkedChildren++;
            else
                uncheckedChildren++;
        }
        // Any mix of checked and unchecked children counts, including an even split such as 2
        // and 2.
        return checkedChildren > 0 && uncheckedChildren > 0;
    }
}
