/*
 * Row holder for a child item in an expandable, checkable category list. It inflates a multiple-
 * or single-selection layout and finds the title text and the check control. It hands that control
 * to the checkable base holder, which sets and flips its checked state, while bind() fills in only
 * the title.
 */
package io.amuse.android.presentation.custom.views.list_category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.listCategory.CategoryChild;

public class CategoryChildViewHolder extends CheckableChildViewHolder {

    TextView mTxtTitle;
    CompoundButton mCheckBox;

    public CategoryChildViewHolder(View itemView) {
        super(itemView);
        mTxtTitle = itemView.findViewById(R.id.txtTitle);
        mCheckBox = itemView.findViewById(R.id.checkSelection);

        // Taps on the checkbox fall through to the row's click handling, so the check state is
        // toggled once, through the base class.
        mCheckBox.setOnClickListener(this);
        mCheckBox.setClickable(false);
    }

    /**
     * Passing false for attachToRoot leaves the RecyclerView to attach the returned holder's view
     * itself.
     */
    public static CategoryChildViewHolder newInstance(ViewGroup parent, boolean isSelectionTypeMultiple) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = isSelectionTypeMultiple ?
                inflater.inflate(R.layout.core_list_li_child_multiple, parent, false) :
                inflater.inflate(R.layout.core_list_li_child_single, parent, false);
        return new CategoryChildViewHolder(v);
    }


    /**
     * The base class reads and toggles this control as the row's checked state, so it must be the
     * view inflated as checkSelection.
     */
    @Override
    public Checkable getCheckable() {
        return mCheckBox;
    }

    public void bind(CategoryChild child) {
        mTxtTitle.setText(child.title);
    }

}
