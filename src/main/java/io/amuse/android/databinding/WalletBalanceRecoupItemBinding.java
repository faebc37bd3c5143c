/*
 * Declares view handles for a wallet recoup row: the terms button, the recoup progress bar and two
 * text views. It also holds a protected BalanceRecoupItem field that the generated subclass reads
 * during binding.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.wallet.view.items.BalanceRecoupItem;

public abstract class WalletBalanceRecoupItemBinding extends ViewDataBinding {
  public final TextView btnTerms;

  public final ProgressBar progressBarRecoup;

  public final TextView txtLoadingPercentage;

  public final TextView txtSubtitle;

  protected BalanceRecoupItem mItem;

  /**
   * The percentage-sign frame, percentage-sign text and title views are passed in, but only the
   * four views with fields are stored.
   */
  protected WalletBalanceRecoupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnTerms, ProgressBar progressBarRecoup,
      FrameLayout progressBarRecoupPercentageSign, TextView txtPercentageSign,
      TextView txtLoadingPercentage, TextView txtSubtitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTerms = btnTerms;
    this.progressBarRecoup = progressBarRecoup;
    this.txtLoadingPercentage = txtLoadingPercentage;
    this.txtSubtitle = txtSubtitle;
  }
}
