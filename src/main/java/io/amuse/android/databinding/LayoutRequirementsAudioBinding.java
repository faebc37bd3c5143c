/*
 * Wraps the audio requirements block in a view binding. bind finds a guideline, an image and two
 * text views under a given root, then builds the binding from them. If any child is missing, it
 * fails with the resource name of that child.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.amuse.android.R;

public final class LayoutRequirementsAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView txtDescription1;

  @NonNull
  public final TextView txtTitle1;

  private LayoutRequirementsAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline10, @NonNull ImageView imageView10,
      @NonNull TextView txtDescription1, @NonNull TextView txtTitle1) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.imageView10 = imageView10;
    this.txtDescription1 = txtDescription1;
    this.txtTitle1 = txtTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequirementsAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.txtDescription1;
      TextView txtDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription1 == null) {
        break missingId;
      }

      id = R.id.txtTitle1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new LayoutRequirementsAudioBinding((ConstraintLayout) rootView, guideline10,
          imageView10, txtDescription1, txtTitle1);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
