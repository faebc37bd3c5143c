/*
 * Wraps a layout whose root is a FrameLayout holding one TextView, giving typed access to both
 * once bind has found the child under the root.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.amuse.android.R;

public final class LayoutSmallBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtBubble;

  private LayoutSmallBubbleBinding(@NonNull FrameLayout rootView, @NonNull TextView txtBubble) {
    this.rootView = rootView;
    this.txtBubble = txtBubble;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up txtBubble among rootView's children. If it is absent, control breaks out of the
   * labeled block and a NullPointerException names the missing resource ID. The cast assumes the
   * passed root is a FrameLayout; any other root type fails with ClassCastException.
   */
  @NonNull
  public static LayoutSmallBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtBubble;
      TextView txtBubble = ViewBindings.findChildViewById(rootView, id);
      if (txtBubble == null) {
        break missingId;
      }

      return new LayoutSmallBubbleBinding((FrameLayout) rootView, txtBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
