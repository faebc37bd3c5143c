/*
 * A recycler view holder for one child row of an expandable, checkable category list. It shows the
 * child's title in a CheckedTextView, which the library checks through getCheckable. One bind
 * variant keeps the default check mark with a 16 dp end margin. The other swaps in a tinted check
 * mark with a 20 dp margin, and restoreCheckMarkDrawable puts the first-seen default back. Only
 * the row at index 0 shows its divider.
 */
package io.amuse.android.ui.custom.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.sydalio.android.Sydalio;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;

import io.amuse.android.R;
import io.amuse.android.ui.custom.views.list_category.CategoryChild;

public class MultiCheckCategoryChildViewHolder extends CheckableChildViewHolder {

  View mDivider;
  public CheckedTextView mCheckedTextView;
  Context mContext;

  private Drawable drawableDefault;

  public MultiCheckCategoryChildViewHolder(final View itemView) {
    super(itemView);
    mCheckedTextView = itemView.findViewById(R.id.list_item_multicheck_country_name);
    mDivider = itemView.findViewById(R.id.expandable_recyclerview_divider);
    mContext = itemView.getContext();
  }

  public static MultiCheckCategoryChildViewHolder newInstance(ViewGroup parent, boolean attachToRoot) {
    // The row is inflated against the parent for its layout params but is not attached, since the
    // RecyclerView attaches holder views itself.
    final View view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.core_list_li_child_multiple, parent, false);
    return new MultiCheckCategoryChildViewHolder(view);
  }

  @Override public Checkable getCheckable() {
    return mCheckedTextView;
  }

  public void bind(CategoryChild child, int index) {
    Sydalio.setText(mCheckedTextView, child.title);
    setCheckedTextViewMargin(16);
    showDivider(index);
  }

  private void showDivider(int index) {
    // Hiding first and then showing only for index 0 resets a recycled holder that last showed the
    // divider.
    mDivider.setVisibility(View.GONE);
    if (index == 0)
      mDivider.setVisibility(View.VISIBLE);
  }

  public void bind(CategoryChild child, int checkMarkRes, int index) {
    Sydalio.setText(mCheckedTextView, child.title);
    // Keeps the original check mark so restoreCheckMarkDrawable can undo the tint when the holder
    // is reused.
    if (drawableDefault == null)
      drawableDefault = mCheckedTextView.getCheckMarkDrawable();
    mCheckedTextView.setCheckMarkDrawable(tintDrawable(checkMarkRes, R.color.amuse_yellow));
    setCheckedTextViewMargin(20);
    showDivider(index);
  }

  public void restoreCheckMarkDrawable() {
    if (mCheckedTextView != null && drawableDefault != null) {
      mCheckedTextView.setCheckMarkDrawable(drawableDefault);
    }
  }

  protected Drawable tintDrawable(int drawable, int color) {
    Drawable cur = ContextCompat.getDrawable(mContext, drawable);
    // mutate gives this copy its own state, so the tint does not spread to other users of the same
    // drawable resource.
    Drawable wrap = DrawableCompat.wrap(cur).mutate();
    DrawableCompat.setTint(wrap, ContextCompat.getColor(mContext, color));
    wrap.setBounds(0, 0, cur.getIntrinsicWidth(), cur.getIntrinsicHeight());
    return wrap;
  }

  public void setCheckedTextViewMargin(int margin) {
    // Converts dp to pixels for the end margin; for example, 16 dp at density 2.0 gives 32 px. The
    // cast requires the text view's parent to be a LinearLayout.
    DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
    float marginInDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, metrics);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCheckedTextView.getLayoutParams();
    params.setMargins(0, 0, (int) marginInDp, 0);
    mCheckedTextView.setLayoutParams(params);
  }
}
