/*
 * Wraps an inflated view_input_with_label layout whose root is a LinearLayout and exposes its
 * right button area, edit field, extra text and label wrapper as non-null fields. inflate creates
 * the view without attaching it, adds it to the parent if asked, and passes it to bind. bind looks
 * up each required child in turn and either builds the binding or throws, naming the first view it
 * could not find.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import io.amuse.android.R;
import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.FixedTextInputEditText;

public final class ViewInputWithLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnAreaRight;

  @NonNull
  public final FixedTextInputEditText inputEdit;

  @NonNull
  public final TextView inputExtra;

  @NonNull
  public final TextInputLayout inputLabel;

  private ViewInputWithLabelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnAreaRight, @NonNull FixedTextInputEditText inputEdit,
      @NonNull TextView inputExtra, @NonNull TextInputLayout inputLabel) {
    this.rootView = rootView;
    this.btnAreaRight = btnAreaRight;
    this.inputEdit = inputEdit;
    this.inputExtra = inputExtra;
    this.inputLabel = inputLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout root rather than the parent; parent
    // may be null only when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.view_input_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputWithLabelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so a break leaves the missing one; for example, if
    // btnAreaRight and inputEdit resolve but inputExtra does not, the exception names inputExtra.
    missingId: {
      id = R.id.btnAreaRight;
      FrameLayout btnAreaRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaRight == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      FixedTextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.inputExtra;
      TextView inputExtra = ViewBindings.findChildViewById(rootView, id);
      if (inputExtra == null) {
        break missingId;
      }

      id = R.id.inputLabel;
      TextInputLayout inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ViewInputWithLabelBinding((LinearLayout) rootView, btnAreaRight, inputEdit,
          inputExtra, inputLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
