/*
 * Abstract binding for the top tracks screen that exposes the root linear layout, named
 * constraintLayout, and the top tracks tab view, both handed in by the subclass.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.TopTrackTabView;

public abstract class ActivityTopTracksBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TopTrackTabView topTracksTabView;

  /**
   * Stores the view references the subclass has already located in the layout.
   */
  protected ActivityTopTracksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintLayout, View toolbar, TopTrackTabView topTracksTabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.topTracksTabView = topTracksTabView;
  }
}
