/*
 * Header row holder for an expandable category. newInstance inflates the row, and bind shows the
 * category's title and icon. The library's expand and collapse call super and then setSelected, so
 * the row's selected look follows its expanded state. setSelected marks the row and its direct
 * children, turns the arrow and tints the icon.
 */
package io.amuse.android.presentation.custom.views.listCategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.ExpandableCategory;

public class CategoryViewHolder extends GroupViewHolder {
    ImageView mImgArrow;
    ImageView mImgIcon;
    TextView  mTxtTitle;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        mImgIcon = itemView.findViewById(R.id.imgIcon);
        mTxtTitle = itemView.findViewById(R.id.txtTitle);
        mImgArrow = itemView.findViewById(R.id.imgArrow);
    }

    public static CategoryViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.core_list_li_category, parent, false);
        return new CategoryViewHolder(view);
    }

    public void bind(ExpandableCategory category, boolean isSelected) {
        mTxtTitle.setText(category.getTitle());
        mImgIcon.setImageResource(category.getImgRes());
        // Binding applies the state without animation, so a recycled row jumps straight to the
        // right arrow angle.
        setSelected(isSelected, false);
    }

    @Override
    public void collapse() {
        super.collapse();
        setSelected(false, true);
    }

    @Override
    public void expand() {
        super.expand();
        setSelected(true, true);
    }

    public void setSelected(boolean isSelected, boolean animated) {
        itemView.setSelected(isSelected);
        // Selected flips the arrow to -180 degrees about the X axis, and deselected returns it to
        // 0; this takes 225 ms when animated and 0 ms from bind.
        mImgArrow.animate().setDuration(animated ? 225 : 0).rotationX(isSelected ? -180f : 0f).start();
        mImgIcon.setColorFilter(itemView.getContext().getResources().getColor(isSelected ? R.color.amuse_yellow : R.color.neutral_1));
        // Only direct children get the selected flag; deeper nested views keep their own state.
        if (itemView instanceof ViewGroup) {
            ViewGroup vGroup = ((ViewGroup) itemView);
            for (int i = 0; i < vGroup.getChildCount(); i++) {
                vGroup.getChildAt(i).setSelected(isSelected);
            }
        }
    }
}
