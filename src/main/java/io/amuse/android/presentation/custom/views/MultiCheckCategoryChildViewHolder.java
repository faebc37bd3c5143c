/*
 * View holder for one child row of the category list. It is built around a CheckedTextView, which
 * getCheckable hands to the library for checking, and a divider that shows only on the first row.
 * One bind overload sets the title with a 16dp right margin; the other also swaps in a
 * yellow-tinted check mark and uses 20dp. The untinted mark is saved on the first tinted bind so
 * restoreCheckMarkDrawable can put it back.
 */
package io.amuse.android.presentation.custom.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.listCategory.CategoryChild;

public class MultiCheckCategoryChildViewHolder extends CheckableChildViewHolder {

    public CheckedTextView mCheckedTextView;
    View mDivider;
    Context mContext;
    private Drawable drawableDefault;

    public MultiCheckCategoryChildViewHolder(View itemView) {
        super(itemView);
        mCheckedTextView = itemView.findViewById(R.id.list_item_multicheck_country_name);
        mDivider = itemView.findViewById(R.id.expandable_recyclerview_divider);
        mContext = itemView.getContext();
    }

    public static MultiCheckCategoryChildViewHolder newInstance(ViewGroup parent, boolean allowMultiSelection) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.core_list_li_child_multiple, parent, false);
        return new MultiCheckCategoryChildViewHolder(view);
    }

    /**
     * Hides the divider first and then shows it only for index 0, so a reused holder never keeps a
     * divider from an earlier position.
     */
    private void showDivider(int index){
        mDivider.setVisibility(View.GONE);
        if(index == 0){
            mDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves the check mark as it is, so a mark tinted by an earlier bind stays until
     * restoreCheckMarkDrawable is called.
     */
    public void bind(CategoryChild child, int index) {
        mCheckedTextView.setText(child.title);
        setCheckedTextViewMargin(16);
        showDivider(index);
    }

    public void bind(CategoryChild child, int checkMarkDrawable, int index) {
        mCheckedTextView.setText(child.title);
        // Keeps the original check mark so restoreCheckMarkDrawable can undo the tint. Only the
        // first bind saves it, so later binds do not overwrite it with a tinted drawable.
        if (drawableDefault == null) {
            drawableDefault = mCheckedTextView.getCheckMarkDrawable();
        }
        Drawable d = tintDrawable(checkMarkDrawable, R.color.amuse_yellow);
        mCheckedTextView.setCheckMarkDrawable(d);
        setCheckedTextViewMargin(20);
        showDivider(index);
    }

    @Override
    public Checkable getCheckable() {
        return mCheckedTextView;
    }

    public void restoreCheckMarkDrawable() {
        if(mCheckedTextView == null || drawableDefault == null) return;
        mCheckedTextView.setCheckMarkDrawable(drawableDefault);
    }

    /**
     * Converts dp to pixels with the display density (e.g. 16dp at density 2.0 is 32px) and sets
     * it as the right margin only. The cast requires the CheckedTextView to sit in a LinearLayout.
     */
    public void setCheckedTextViewMargin(int marginDps){
        float dpValueCbRight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginDps,
                mContext.getResources().getDisplayMetrics()
        );

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mCheckedTextView.getLayoutParams();
        layoutParams.setMargins(0, 0, (int)dpValueCbRight, 0);
        mCheckedTextView.setLayoutParams(layoutParams);
    }

    /**
     * mutate() gives the wrapped drawable its own state, so the tint does not spread to other uses
     * of the same drawable resource. The bounds are set to the drawable's intrinsic size.
     */
    protected Drawable tintDrawable(int drawableInt, int colorInt){
        Drawable drawable = ContextCompat.getDrawable(mContext, drawableInt);
        Drawable wrapDrawable = DrawableCompat.wrap( drawable).mutate();
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(mContext, colorInt));
        wrapDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return wrapDrawable;
    }
}
