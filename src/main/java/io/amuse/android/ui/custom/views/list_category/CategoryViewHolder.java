/*
 * Shows the header row of an expandable category group and keeps its look in step with whether the
 * group is open. bind sets the title and icon, then applies the state without animation. expand
 * and collapse, driven by the GroupViewHolder base, apply it with animation. All three go through
 * setSelected, which sets the row's selected flag, the arrow's rotation and the icon tint
 * together.
 */
package io.amuse.android.ui.custom.views.list_category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.android.Sydalio;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import io.amuse.android.R;
import io.amuse.android.ui.custom.views.ExpandableCategory;

public class CategoryViewHolder extends GroupViewHolder {


    ImageView mImgIcon;
    TextView mTxtTitle;
    ImageView mImgArrow;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        mImgIcon = itemView.findViewById(R.id.img_icon);
        mTxtTitle = itemView.findViewById(R.id.txt_title);
        mImgArrow = itemView.findViewById(R.id.img_arrow);
    }

    public static CategoryViewHolder newInstance(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_category_parent, parent, false);

        return new CategoryViewHolder(view);
    }

    public void setSelected(boolean selected, boolean animated) {
        itemView.setSelected(selected);

        // A 0 ms duration jumps straight to the end angle, and -180 on the X axis flips the arrow
        // vertically while the group is open.
        mImgArrow.animate().setDuration(animated ? 225 : 0).rotationX(selected ? -180 : 0).start();

        if (selected) {
            mImgIcon.setColorFilter(itemView.getContext().getResources().getColor(R.color.colorSelected));
        } else {
            mImgIcon.setColorFilter(itemView.getContext().getResources().getColor(R.color.dark1));
        }

        if (itemView instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) itemView);

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                viewGroup.getChildAt(i).setSelected(selected);
            }
        }
    }

    public void bind(ExpandableCategory group, boolean isSelected) {
        Sydalio.setText(mTxtTitle, group.getTitle());
        mImgIcon.setImageResource(group.getImgRes());

        // Not animated, so a recycled row shows its bound state at once instead of swinging the
        // arrow from the previous item's angle.
        setSelected(isSelected, false);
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
}
