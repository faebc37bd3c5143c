/*
 * Holds direct references to the account edit screen's views, which are passed in once through the
 * constructor and kept in final fields, together with the AccountEditViewModel variable. Setting
 * the view model is left to a concrete subclass through setViewModel, and getViewModel only reads
 * the stored field.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.screens.account.edit.AccountEditViewModel;
import io.amuse.android.presentation.views.PhoneInputView;

/**
 * Binding of account_edit_fragment: the profile photo with its upload progress, the name, email,
 * country and phone inputs, and the save button, bound to AccountEditViewModel.
 */
public abstract class AccountEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveChanges;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final InputTextUpdatedView country;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgPhotoAccountOverview;

  @NonNull
  public final InputTextUpdatedView inputEmail;

  @NonNull
  public final InputTextUpdatedView inputFirstName;

  @NonNull
  public final InputTextUpdatedView inputLastName;

  /**
   * phone is a PhoneInputView, unlike the other inputs, which are InputTextUpdatedView.
   */
  @NonNull
  public final PhoneInputView phone;

  @NonNull
  public final TextView photoLabel;

  @NonNull
  public final TextView profilePictureDisclaimer;

  /**
   * This is a different view from uploadProgress below. Both are ProgressBar fields, so a swap
   * between them would not be caught at compile time.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtPhoneNotVerified;

  @NonNull
  public final TextView txtProgressPercentage;

  @NonNull
  public final ProgressBar uploadProgress;

  @Bindable
  protected AccountEditViewModel mViewModel;

  /**
   * Receives each view in the same order as the fields are declared. _localFieldCount goes
   * straight to ViewDataBinding as the number of observed local fields.
   */
  protected AccountEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveChanges, ImageView cameraIcon, InputTextUpdatedView country,
      TextView description, ImageView imgPhotoAccountOverview, InputTextUpdatedView inputEmail,
      InputTextUpdatedView inputFirstName, InputTextUpdatedView inputLastName,
      PhoneInputView phone, TextView photoLabel, TextView profilePictureDisclaimer,
      ProgressBar progressBar, TextView title, TextView txtPhoneNotVerified,
      TextView txtProgressPercentage, ProgressBar uploadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveChanges = btnSaveChanges;
    this.cameraIcon = cameraIcon;
    this.country = country;
    this.description = description;
    this.imgPhotoAccountOverview = imgPhotoAccountOverview;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.phone = phone;
    this.photoLabel = photoLabel;
    this.profilePictureDisclaimer = profilePictureDisclaimer;
    this.progressBar = progressBar;
    this.title = title;
    this.txtPhoneNotVerified = txtPhoneNotVerified;
    this.txtProgressPercentage = txtProgressPercentage;
    this.uploadProgress = uploadProgress;
  }

  public abstract void setViewModel(@Nullable AccountEditViewModel viewModel);

  /**
   * Returns the stored field directly, which is null before any view model is assigned.
   */
  @Nullable
  public AccountEditViewModel getViewModel() {
    return mViewModel;
  }
}
