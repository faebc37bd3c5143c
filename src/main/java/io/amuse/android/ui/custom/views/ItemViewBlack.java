/*
 * Inflates a row layout into this FrameLayout and offers setters for a left icon or numeric index,
 * a title, subtitle, error line, right icon, click listeners and a progress bar. Each setter first
 * stores its value in a field and touches the child view only when that view is bound. This lets
 * init read XML attributes into fields and lets invalidateValues push them all to the views later.
 * invalidateValues runs after XML inflation and after state restore. The saved state carries
 * title, subtitle, icons, index and error through a Bundle.
 */
package io.amuse.android.ui.custom.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.adyen.threeds2.R;
import com.sydalio.android.Sydalio;

import io.amuse.android.R$styleable;
import io.amuse.android.util.UtilSydalio;

public class ItemViewBlack extends FrameLayout {
  TextView txtTitle;
  TextView txtSubtitle;
  TextView txtError;
  ImageView imgLeft;
  TextView txtIndex;
  public ImageView imgRight;
  public FrameLayout imgRightContainer;
  ProgressBar progressBar;

  private int iconLeft;
  private int iconRight;
  private String title;
  private String subtitle;
  private String error;
  /**
   * Null or -99999 means no index, so the left image shows instead of the index text.
   */
  private Integer index;
  private boolean animateLongTitle;
  private boolean isAnimateLongSubtitle;
  private View.OnClickListener onLeftClickListener, onRightClickListener;

  public ItemViewBlack(Context context) {
    super(context);
    init(context, null);
  }

  public ItemViewBlack(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    View view = LayoutInflater.from(context).inflate(io.amuse.android.R.layout.layout_item_view_black, this);

    txtIndex = view.findViewById(io.amuse.android.R.id.txtIndex);
    imgLeft = view.findViewById(io.amuse.android.R.id.imgLeft);

    txtTitle = view.findViewById(io.amuse.android.R.id.txtTitle);
    txtSubtitle = view.findViewById(io.amuse.android.R.id.txtSubtitle);
    txtError = view.findViewById(io.amuse.android.R.id.txtError_legacy);

    imgRight = view.findViewById(io.amuse.android.R.id.imgRight);
    imgRightContainer = view.findViewById(io.amuse.android.R.id.imgRightContainer);
    progressBar = view.findViewById(R.id.progressBar);

    // Attribute values are read by position in the styleable array. Missing resource ids default
    // to 0, and a missing index defaults to -99999, the no-index marker.
    TypedArray a =
        context.getTheme()
            .obtainStyledAttributes(attrs, R$styleable.ItemViewBlack, 0, 0);

    try {
      iconLeft = a.getResourceId(3, 0);
      iconRight = a.getResourceId(4, 0);
      title = UtilSydalio.getStringRes(context, a, 7);
      subtitle = UtilSydalio.getStringRes(context, a, 6);
      error = UtilSydalio.getStringRes(context, a, 2);
      index = a.getInteger(5, -99999);

      animateLongTitle = a.getBoolean(1, false);
      isAnimateLongSubtitle = a.getBoolean(0, false);

    } finally {
      // Recycling in finally returns the TypedArray even if a string lookup throws.
      a.recycle();
    }

    setBackgroundDrawableRes(io.amuse.android.R.drawable.shape_rectangle_black);
  }

  @Override protected Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("super", super.onSaveInstanceState());
    bundle.putString("title", title);
    bundle.putString("subtitle", subtitle);
    bundle.putInt("iconLeft", iconLeft);
    bundle.putInt("iconRight", iconRight);
    // A Bundle cannot hold a null int, so a null index is saved as the -99999 marker, which
    // setIndex treats the same as null.
    bundle.putInt("index", index != null ? index : -99999);
    bundle.putString("error", error);
    return bundle;
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      Parcelable superState = bundle.getParcelable("super");
      super.onRestoreInstanceState(superState);

      title = bundle.getString("title");
      subtitle = bundle.getString("subtitle");
      iconLeft = bundle.getInt("iconLeft");
      iconRight = bundle.getInt("iconRight");
      index = bundle.getInt("index");
      error = bundle.getString("error");
      // Restored values are stored in fields and reach the child views only here.
      invalidateValues();
    } else super.onRestoreInstanceState(state);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    invalidateValues();
  }

  /**
   * Order matters: setIconLeft makes the image visible and hides the index, then setIndex can swap
   * them back when an index is set. Listeners are reapplied from the fields, so listeners set
   * before the views were bound still get attached.
   */
  private void invalidateValues() {
    setIconLeft(iconLeft);
    setIconRight(iconRight);
    setTitle(title);
    setSubtitle(subtitle);
    setError(error);
    setIndex(index);
    setOnIconLeftClickListener(onLeftClickListener);
    setOnIconRightClickListener(onRightClickListener);
    setBackgroundDrawableRes(io.amuse.android.R.drawable.shape_rectangle_black);
  }

  /**
   * Showing the icon hides the index text, so call setIndex afterwards if both are wanted.
   */
  public void setIconLeft(int iconLeft) {
    this.iconLeft = iconLeft;
    if (imgLeft == null) return;

    imgLeft.setImageResource(iconLeft);
    txtIndex.setVisibility(View.GONE);
    imgLeft.setVisibility(View.VISIBLE);
  }

  public void setIconRight(int iconRight) {
    this.iconRight = iconRight;
    if (imgRight == null) return;
    imgRight.setImageResource(iconRight);
    imgRight.setVisibility(View.VISIBLE);
    imgRightContainer.setVisibility(View.VISIBLE);
  }

  /**
   * Reapplies the stored animation flag, so a title set after the flag still gets the selected
   * state.
   */
  public void setTitle(String title) {
    this.title = title;
    if (txtTitle == null) return;

    Sydalio.setText(txtTitle, title);
    setAnimateLongTitle(animateLongTitle);
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    if (txtSubtitle == null) return;

    Sydalio.setText(txtSubtitle, subtitle);
    // An empty or null subtitle hides the line entirely rather than leaving a blank gap.
    txtSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    setAnimateLongSubtitle(isAnimateLongSubtitle);
  }

  public void setError(String error) {
    this.error = error;
    if (txtError == null) return;

    Sydalio.setText(txtError, error);
    txtError.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
  }

  public void setIndex(Integer index) {
    this.index = index;
    if (txtIndex == null) return;

    // A null index becomes the text "null", but the branch below then hides that view.
    Sydalio.setText(txtIndex, String.valueOf(index));

    // Example: index 3 shows "3" in place of the left image, while null or -99999 shows the image
    // and hides the index.
    if (index != null && !index.equals(-99999)) {
      imgLeft.setVisibility(View.GONE);
      txtIndex.setVisibility(View.VISIBLE);
    } else {
      imgLeft.setVisibility(View.VISIBLE);
      txtIndex.setVisibility(View.GONE);
    }
  }

  public void setTitle(@StringRes int titleId) {
    setTitle(Sydalio.getStringNoDefaultValue(getContext(), titleId));
  }

  public void setSubtitle(@StringRes int subtitleId) {
    setSubtitle(Sydalio.getStringNoDefaultValue(getContext(), subtitleId));
  }

  public void setError(@StringRes int errorId) {
    setError(Sydalio.getStringNoDefaultValue(getContext(), errorId));
  }

  /**
   * This only ever selects the view; passing false stores the flag but leaves the current
   * selection as it is. A selected TextView is what lets marquee-ellipsized text scroll. txtTitle
   * must already be bound by init.
   */
  public void setAnimateLongTitle(boolean animateLongTitle) {
    this.animateLongTitle = animateLongTitle;
    if (animateLongTitle && !txtTitle.isSelected()) {
      txtTitle.setSelected(true);
    }
  }

  public void setAnimateLongSubtitle(boolean animateLongSubtitle) {
    this.isAnimateLongSubtitle = animateLongSubtitle;
    if (animateLongSubtitle && !txtSubtitle.isSelected()) {
      txtSubtitle.setSelected(true);
    }
  }

  public void setBackgroundColorRes(@ColorRes int colorId) {
    setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
  }

  public void setBackgroundDrawableRes(@DrawableRes int drawableRes) {
    setBackground(ContextCompat.getDrawable(getContext(), drawableRes));
  }

  /**
   * Makes the bar visible on the first call and writes the percentage into the subtitle line,
   * replacing any subtitle text.
   */
  @SuppressLint("DefaultLocale") public void setProgress(long loaded, long total) {
    if (progressBar.getVisibility() == View.GONE) {
      progressBar.setVisibility(View.VISIBLE);
    }

    int progress = 0;
    if (total > 0) {
      // Example: 512 of 2048 gives 0.25 * 100 = 25, shown as "25%", and 999 of 1000 gives 99.9,
      // truncated to 99. A total of 0 or less stays at 0% and avoids dividing by zero.
      progress = (int) (((float) loaded / (float) total) * 100f);
    }
    setSubtitle(String.format("%d%%", progress));
    progressBar.setProgress(progress);
  }

  /**
   * Clearing the subtitle also hides its line, since setSubtitle hides empty text.
   */
  public void hideProgress() {
    setSubtitle(null);
    progressBar.setVisibility(View.GONE);
  }

  public void setOnIconLeftClickListener(OnClickListener onLeftClickListener) {
    this.onLeftClickListener = onLeftClickListener;
    if (imgLeft == null) return;

    imgLeft.setOnClickListener(onLeftClickListener);
  }

  public void setOnIconRightClickListener(OnClickListener onRightClickListener) {
    this.onRightClickListener = onRightClickListener;
    if (imgRight == null) return;

    imgRight.setOnClickListener(onRightClickListener);
  }
}
