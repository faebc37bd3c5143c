/*
 * Declares the typed view handles for a wallet balance offer row: nine public final view fields,
 * plus a protected BalanceOfferItem field that the generated subclass fills in and reads while
 * binding. The concrete subclass finds the views and passes them up through the constructor. That
 * subclass also owns all change tracking and listener wiring.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import io.amuse.android.presentation.screens.wallet.view.items.BalanceOfferItem;

public abstract class WalletBalanceOfferItemBinding extends ViewDataBinding {
  public final LinearLayout btnAdvanceQuestion;

  public final AppCompatButton btnSetupAccount;

  public final TextView btnTerms;

  public final AppCompatButton btnWithdraw;

  public final TabLayout tabLayoutAdvance;

  public final TextView txtDescription;

  public final TextView txtMethod;

  public final TextView txtSubtitle;

  public final TextView txtTitle;

  protected BalanceOfferItem mItem;

  /**
   * Called only by subclasses, with the views already found and cast. The first three arguments go
   * to ViewDataBinding, and each view that has a matching field is stored in it.
   */
  protected WalletBalanceOfferItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnAdvanceQuestion, AppCompatButton btnSetupAccount,
      TextView btnTerms, AppCompatButton btnWithdraw, View divider, TabItem tabAdvance,
      TabLayout tabLayoutAdvance, TextView txtDescription, TextView txtMethod,
      TextView txtSubtitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdvanceQuestion = btnAdvanceQuestion;
    this.btnSetupAccount = btnSetupAccount;
    this.btnTerms = btnTerms;
    this.btnWithdraw = btnWithdraw;
    this.tabLayoutAdvance = tabLayoutAdvance;
    this.txtDescription = txtDescription;
    this.txtMethod = txtMethod;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }
}
