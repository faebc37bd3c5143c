/*
 * Declares the abstract binding for a screen that edits a US state. It exposes a state input, a
 * country input, a continue button and two text labels, and has a bindable slot for the screen's
 * view model.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState.UpdateAmericanStateViewModel;

public abstract class HyperwalletUpdateAmericanStateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final InputTextUpdatedView americanState;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final InputTextUpdatedView country;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected UpdateAmericanStateViewModel mViewModel;

  /**
   * Several arguments share a type (two InputTextUpdatedView, two TextView), so callers must keep
   * this exact order. A swap compiles but assigns the wrong view.
   */
  protected HyperwalletUpdateAmericanStateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InputTextUpdatedView americanState, Button btnContinue,
      InputTextUpdatedView country, TextView txtHeader, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.americanState = americanState;
    this.btnContinue = btnContinue;
    this.country = country;
    this.txtHeader = txtHeader;
    this.txtTitle = txtTitle;
  }
}
