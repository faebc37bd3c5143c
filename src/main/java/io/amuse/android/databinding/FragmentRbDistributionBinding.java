/*
 * Holds the view references for a distribution screen: a submit button, text inputs for countries,
 * stores and release dates, a pre-save switch, two schedule radio buttons, a scroll view, and
 * several labels. Alongside them sits a bindable RBReleaseViewModel field. The constructor hands
 * the binding component, root and observable count to ViewDataBinding, then stores each view in a
 * final field.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.ClickableDisabledRadioButton;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.custom.views.SafeNestedScrollView;
import io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel;

public abstract class FragmentRbDistributionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final InputTextUpdatedView inputCountries;

  @NonNull
  public final InputTextUpdatedView inputOriginalReleaseDate;

  @NonNull
  public final InputTextUpdatedView inputOriginalReleaseDateQuestion;

  @NonNull
  public final SwitchCompat inputPreSaves;

  @NonNull
  public final InputTextUpdatedView inputReleaseDate;

  @NonNull
  public final InputTextUpdatedView inputStores;

  @NonNull
  public final TextView preSavesRoot;

  @NonNull
  public final LinearLayout releaseDateLayout;

  @NonNull
  public final ImageView releaseInformationButton;

  @NonNull
  public final TextView releaseTimingHeader;

  @NonNull
  public final ClickableDisabledRadioButton scheduleTypeAsap;

  @NonNull
  public final RadioButton scheduleTypeStatic;

  @NonNull
  public final SafeNestedScrollView scrollView;

  @NonNull
  public final TextView txtPreSaveTitle;

  @Bindable
  protected RBReleaseViewModel mViewModel;

  /**
   * Each view arrives already looked up and cast by the caller; _localFieldCount tells
   * ViewDataBinding how many observable registration slots to reserve.
   */
  protected FragmentRbDistributionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, InputTextUpdatedView inputCountries,
      InputTextUpdatedView inputOriginalReleaseDate,
      InputTextUpdatedView inputOriginalReleaseDateQuestion, SwitchCompat inputPreSaves,
      InputTextUpdatedView inputReleaseDate, InputTextUpdatedView inputStores, TextView preSavesRoot,
      LinearLayout releaseDateLayout, ImageView releaseInformationButton,
      TextView releaseTimingHeader, ClickableDisabledRadioButton scheduleTypeAsap,
      RadioButton scheduleTypeStatic, SafeNestedScrollView scrollView, TextView txtPreSaveTitle) {
    // The superclass must be initialised first, before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.inputCountries = inputCountries;
    this.inputOriginalReleaseDate = inputOriginalReleaseDate;
    this.inputOriginalReleaseDateQuestion = inputOriginalReleaseDateQuestion;
    this.inputPreSaves = inputPreSaves;
    this.inputReleaseDate = inputReleaseDate;
    this.inputStores = inputStores;
    this.preSavesRoot = preSavesRoot;
    this.releaseDateLayout = releaseDateLayout;
    this.releaseInformationButton = releaseInformationButton;
    this.releaseTimingHeader = releaseTimingHeader;
    this.scheduleTypeAsap = scheduleTypeAsap;
    this.scheduleTypeStatic = scheduleTypeStatic;
    this.scrollView = scrollView;
    this.txtPreSaveTitle = txtPreSaveTitle;
  }
}
