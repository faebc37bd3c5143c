/*
 * A RecyclerView whose height can be capped by a pixel size read from XML. With no attributes, or
 * a zero value, it measures normally.
 */
package io.amuse.android.ui.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.amuse.android.R;

public class MaxHeightRecyclerview extends RecyclerView {

  private int maxHeight;

  public MaxHeightRecyclerview(@NonNull Context context) {
    super(context);
    init(context, null);
  }

  public MaxHeightRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public MaxHeightRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerview);
      maxHeight = a.getDimensionPixelSize(0, 0);
      a.recycle();
    }
  }

  /**
   * The cap relies on the height from the previous measure pass: once that height has reached
   * maxHeight, the height spec becomes AT_MOST maxHeight. Example: with maxHeight 600 px and a
   * last height of 800 px, the spec allows at most 600.
   */
  @Override protected void onMeasure(int widthSpec, int heightSpec) {
    if (maxHeight > 0) {
      if (getMeasuredHeight() >= maxHeight) {
        heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
      }
    }
    super.onMeasure(widthSpec, heightSpec);
  }
}
