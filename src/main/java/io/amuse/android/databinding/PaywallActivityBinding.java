/*
 * Holds final references to the ten views of a paywall screen layout: close and upgrade buttons, a
 * guideline, a background image, a progress bar, a subscriptions list, title and description
 * texts, and two terms text views. It also holds a bindable PaywallViewModel. A subclass passes in
 * the views found in the inflated layout through the constructor.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView;
import io.amuse.android.presentation.custom.views.TermsTextView;
import io.amuse.android.presentation.screens.paywall.upgrade.PaywallViewModel;

public abstract class PaywallActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AdjustableHeightSquareImageView imgBackground;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvSubscriptions;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TermsTextView txtTerms;

  @NonNull
  public final TermsTextView txtTermsDecoy;

  @NonNull
  public final TextView txtTitle;

  /**
   * Nothing in this class assigns this field, so it stays null until a subclass stores a view
   * model.
   */
  @Bindable
  protected PaywallViewModel mViewModel;

  /**
   * Each argument is assigned unchanged to the field of the same name. Callers must keep this
   * exact order, because the two TermsTextView parameters share a type and a swap would compile
   * but bind the wrong views.
   */
  protected PaywallActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, Button btnUpgrade, Guideline guideline,
      AdjustableHeightSquareImageView imgBackground, ProgressBar progress,
      RecyclerView rvSubscriptions, TextView txtDescription, TermsTextView txtTerms,
      TermsTextView txtTermsDecoy, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnUpgrade = btnUpgrade;
    this.guideline = guideline;
    this.imgBackground = imgBackground;
    this.progress = progress;
    this.rvSubscriptions = rvSubscriptions;
    this.txtDescription = txtDescription;
    this.txtTerms = txtTerms;
    this.txtTermsDecoy = txtTermsDecoy;
    this.txtTitle = txtTitle;
  }
}
