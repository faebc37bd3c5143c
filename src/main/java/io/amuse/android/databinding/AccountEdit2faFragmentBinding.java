/*
 * Holds typed references to the views of the account edit 2fa layout and a slot for its
 * AccountViewModel. A subclass finds the views, passes them to the constructor and fills the slot.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.ui.custom.views.InputTextUpdated;
import io.amuse.android.ui.screens.account.AccountViewModel;

public abstract class AccountEdit2faFragmentBinding extends ViewDataBinding {
  public final TextView btnResend;

  public final Button btnVerify;

  public final InputTextUpdated inputCode;

  public final ProgressBar progressBar2;

  public final TextView txtContactSupport;

  public final TextView txtSubtitle;

  public final TextView txtTitle;

  protected AccountViewModel mViewModel;

  /**
   * Views must arrive in the parameter order shown; the four TextViews share a type, so a swapped
   * pair still compiles. _localFieldCount tells ViewDataBinding how many observables the subclass
   * tracks.
   */
  protected AccountEdit2faFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnResend, Button btnVerify, InputTextUpdated inputCode, ProgressBar progressBar2,
      TextView txtContactSupport, TextView txtSubtitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.inputCode = inputCode;
    this.progressBar2 = progressBar2;
    this.txtContactSupport = txtContactSupport;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }
}
