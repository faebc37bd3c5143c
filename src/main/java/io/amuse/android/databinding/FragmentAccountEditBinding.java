/*
 * Abstract binding that exposes fifteen views of an account edit layout as public final fields and
 * keeps a bindable AccountViewModel. A concrete subclass passes the views it found into the
 * protected constructor in a fixed parameter order. The constructor assigns each view to the field
 * of the same name, and being final, those fields never change afterward. The view model starts
 * null, and getViewModel returns whatever a subclass has stored in mViewModel.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.ui.custom.views.InputTextUpdated;
import io.amuse.android.ui.custom.views.phone_view.PhoneView;
import io.amuse.android.ui.screens.account.AccountViewModel;

/**
 * Holds every view of the account edit screen that has an id or a binding expression, plus the
 * bound view model. btnSave is the Button whose id number (0x7f0a00c9) this build's R names
 * barrierStart.
 */
public abstract class FragmentAccountEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgProfile;

  /**
   * A ProgressBar, despite the img prefix in its name.
   */
  @NonNull
  public final ProgressBar imgUploadProgress;

  @NonNull
  public final InputTextUpdated inputCountry;

  @NonNull
  public final InputTextUpdated inputEmail;

  @NonNull
  public final InputTextUpdated inputFirstName;

  @NonNull
  public final InputTextUpdated inputLastName;

  @NonNull
  public final PhoneView inputPhoneNumber;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView txtProfilePicture;

  @NonNull
  public final FrameLayout wrapperProfilePicture;

  @NonNull
  public final FrameLayout wrapperVerification;

  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * The argument order must match the order in which the subclass casts its bindings. Swapping two
   * arguments of the same type, such as two of the four InputTextUpdated or four TextView ones,
   * still compiles but wires the wrong view to a field.
   */
  protected FragmentAccountEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ImageView imgProfile, ProgressBar imgUploadProgress,
      InputTextUpdated inputCountry, InputTextUpdated inputEmail, InputTextUpdated inputFirstName,
      InputTextUpdated inputLastName, PhoneView inputPhoneNumber, TextView textView30,
      TextView textView40, TextView textView41, TextView textView42, TextView txtProfilePicture,
      FrameLayout wrapperProfilePicture, FrameLayout wrapperVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.imgProfile = imgProfile;
    this.imgUploadProgress = imgUploadProgress;
    this.inputCountry = inputCountry;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.textView30 = textView30;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.txtProfilePicture = txtProfilePicture;
    this.wrapperProfilePicture = wrapperProfilePicture;
    this.wrapperVerification = wrapperVerification;
  }

  /**
   * Abstract: each subclass decides whether storing the model also marks bindings dirty and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }
}
