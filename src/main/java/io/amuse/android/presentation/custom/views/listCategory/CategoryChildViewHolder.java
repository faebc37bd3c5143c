/*
 * Row holder for a checkable child in the expandable check list. newInstance inflates a
 * multi-choice or single-choice layout, and bind shows the child's title. The library reads and
 * toggles the check state through getCheckable, which returns the row's compound button.
 */
package io.amuse.android.presentation.custom.views.listCategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;

import io.amuse.android.R;

public class CategoryChildViewHolder extends CheckableChildViewHolder {
    CompoundButton mCheckBox;
    TextView       mTxtTitle;

    public CategoryChildViewHolder(View itemView) {
        super(itemView);
        mTxtTitle = itemView.findViewById(R.id.txtTitle);
        mCheckBox = itemView.findViewById(R.id.checkSelection);
        // Taps on the box fall through to the row's click handling, so the library toggles the
        // check state once.
        mCheckBox.setOnClickListener(this);
        mCheckBox.setClickable(false);
    }

    public static CategoryChildViewHolder newInstance(ViewGroup parent, boolean isMultiple) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // isMultiple only picks the layout file; the holder code is the same for both kinds of
        // row.
        int            layout   = isMultiple ? R.layout.core_list_li_child_multiple : R.layout.core_list_li_child_single;
        View           view     = inflater.inflate(layout, parent, false);

        return new CategoryChildViewHolder(view);
    }

    public void bind(CategoryChild child) {
        // Only the title is bound here, because the check state is applied by the library through
        // getCheckable.
        mTxtTitle.setText(child.title);
    }

    @Override
    public Checkable getCheckable() {
        return mCheckBox;
    }
}
