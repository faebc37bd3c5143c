/*
 * Binds one child row of an expandable, checkable category list. newInstance picks a layout from
 * the disabled flag, and the constructor finds the title and check box views. getCheckable hands
 * the box to the CheckableChildViewHolder base, which keeps the check state, and bind writes the
 * entry's title.
 */
package io.amuse.android.ui.custom.views.list_category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sydalio.android.Sydalio;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;

import io.amuse.android.R;

public class CategoryChildViewHolder extends CheckableChildViewHolder {

    TextView mTxtTitle;
    CompoundButton mCheckBox;

    public CategoryChildViewHolder(View itemView) {
        super(itemView);

        mTxtTitle = itemView.findViewById(R.id.txt_title);
        mCheckBox = itemView.findViewById(R.id.check_box);
        // The holder itself handles clicks on the row, and taps on the box pass through to it, so
        // the library's check tracking sees the change.
        mCheckBox.setOnClickListener(this);
        // With the box not clickable, a touch on it does not toggle the box by itself.
        mCheckBox.setClickable(false);
    }

    public static CategoryChildViewHolder newInstance(ViewGroup parent, boolean isDisabled) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Disabled entries get their own layout, and both layouts need txt_title and check_box,
        // because the constructor looks up both and attaches a listener to the box.
        View view = isDisabled ? inflater.inflate(R.layout.item_category_disabled_child, parent, false)
                : inflater.inflate(R.layout.item_category_child, parent, false);

        return new CategoryChildViewHolder(view);
    }

    @Override
    public Checkable getCheckable() {
        return mCheckBox;
    }

    public void bind(CategoryChild categoryChild) {
        Sydalio.setText(mTxtTitle, categoryChild.title);
    }
}
