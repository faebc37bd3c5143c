/*
 * Declares the views of the two-step code layout as public final fields, along with the bindable
 * SignupViewModel. The protected constructor passes the local observable count to ViewDataBinding
 * and stores the resend and support texts, the code input, the progress bar and the title and
 * subtitle. mViewModel is left for subclasses to assign.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.ui.custom.views.InputTextUpdated;
import io.amuse.android.ui.screens.authentication.signup.SignupViewModel;

public abstract class FragmentSignup2faBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnResend;

  @NonNull
  public final InputTextUpdated inputCode;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView txtContactSupport;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected SignupViewModel mViewModel;

  protected FragmentSignup2faBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnResend, InputTextUpdated inputCode, ProgressBar progressBar2,
      TextView txtContactSupport, TextView txtSubtitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResend = btnResend;
    this.inputCode = inputCode;
    this.progressBar2 = progressBar2;
    this.txtContactSupport = txtContactSupport;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }
}
