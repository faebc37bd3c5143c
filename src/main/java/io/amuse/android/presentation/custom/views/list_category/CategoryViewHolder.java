/*
 * Header row holder for one expandable category. bind() shows the title and icon and applies the
 * expanded state without animation. expand() and collapse(), called by the base group holder when
 * the group toggles, apply the same state with animation. setSelected() is the single place that
 * turns that state into visuals: the row's selected flag, the arrow flip, the icon tint and the
 * selection of direct children.
 */
package io.amuse.android.presentation.custom.views.list_category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.ExpandableCategory;

public class CategoryViewHolder extends GroupViewHolder {

    ImageView mImgIcon;
    TextView mTxtTitle;
    ImageView mImgArrow;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        mImgIcon = itemView.findViewById(R.id.imgIcon);
        mTxtTitle = itemView.findViewById(R.id.txtTitle);
        mImgArrow = itemView.findViewById(R.id.imgArrow);
    }

    public static CategoryViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.core_list_li_category, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void expand() {
        super.expand();
        setSelected(true, true);
    }

    @Override
    public void collapse() {
        super.collapse();
        setSelected(false, true);
    }

    public void bind(ExpandableCategory category, boolean isExpanded) {
        mTxtTitle.setText(category.getTitle());
        mImgIcon.setImageResource(category.getImgRes());
        // False means no animation, so a recycled row that is rebound shows its expanded state at
        // once instead of replaying the flip.
        setSelected(isExpanded, false);
    }

    public void setSelected(boolean isSelected, boolean animated) {
        this.itemView.setSelected(isSelected);
        // When animated, the arrow turns to -180 degrees around the X axis over 225 ms; otherwise
        // the duration is 0 and it snaps to -180 or 0.
        mImgArrow.animate()
                .setDuration(animated ? 225 : 0)
                .rotationX(isSelected ? -180 : 0)
                .start();
        // Expanded rows tint the icon with amuse_yellow and collapsed rows with neutral_1, so the
        // tint always matches the arrow.
        if (isSelected) {
            mImgIcon.setColorFilter(itemView.getContext().getResources().getColor(R.color.amuse_yellow));
        } else {
            mImgIcon.setColorFilter(itemView.getContext().getResources().getColor(R.color.neutral_1));
        }
        // Only direct children get the flag, one level deep, so state-based drawables on those
        // views follow the row; deeper views are left unchanged.
        if (this.itemView instanceof ViewGroup) {
            ViewGroup container = ((ViewGroup) this.itemView);
            for (int i = 0; i < container.getChildCount(); i++) {
                container.getChildAt(i).setSelected(isSelected);
            }
        }
    }
}
