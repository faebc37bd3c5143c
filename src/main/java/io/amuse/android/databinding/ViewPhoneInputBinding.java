/*
 * Wraps an inflated view_phone_input layout and gives non-null access to its contacts button,
 * divider, phone field and country-code area, plus its label, emoji, error and country-code texts.
 * inflate builds the view unattached, adds it to the parent if asked, then hands it to bind. bind
 * checks the children in field order and throws for the first one that is absent. The root
 * LinearLayout is exposed twice, through getRoot and through inputPhoneLayout.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.amuse.android.R;
import io.amuse.android.R;

public final class ViewPhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnContacts;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final LinearLayout inputPhoneLayout;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final TextView txtEmoji;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final LinearLayout viewCountryCode;

  private ViewPhoneInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnContacts,
      @NonNull View divider,
      @NonNull EditText inputPhone, @NonNull LinearLayout inputPhoneLayout,
      @NonNull TextView txtCountryCode, @NonNull TextView txtEmoji, @NonNull TextView txtError,
      @NonNull TextView txtLabel, @NonNull LinearLayout viewCountryCode) {
    this.rootView = rootView;
    this.btnContacts = btnContacts;
    this.divider = divider;
    this.inputPhone = inputPhone;
    this.inputPhoneLayout = inputPhoneLayout;
    this.txtCountryCode = txtCountryCode;
    this.txtEmoji = txtEmoji;
    this.txtError = txtError;
    this.txtLabel = txtLabel;
    this.viewCountryCode = viewCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path, with id set to the id
    // being looked up at that moment.
    missingId: {
      id = R.id.btnContacts;
      ImageView btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      // inputPhoneLayout is the root itself rather than a child lookup, so it can never be missing
      // and id is not updated for it.
      LinearLayout inputPhoneLayout = (LinearLayout) rootView;

      id = R.id.txtCountryCode;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.txtEmoji;
      TextView txtEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtEmoji == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.viewCountryCode;
      LinearLayout viewCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCountryCode == null) {
        break missingId;
      }

      // rootView and inputPhoneLayout are the same object here; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ViewPhoneInputBinding((LinearLayout) rootView, btnContacts, divider, inputPhone,
          inputPhoneLayout, txtCountryCode, txtEmoji, txtError, txtLabel, viewCountryCode);
    }
    // Reached only through break; if txtEmoji is absent after the first four lookups succeed, id
    // is R.id.txtEmoji and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
