/*
 * Holds typed references to the signup picker layout's three sign-in buttons and its terms text,
 * plus the SignupViewModel bound to that layout; the concrete subclass passes the views in through
 * the protected constructor.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.ui.screens.authentication.signup.SignupViewModel;

public abstract class SignupPickerActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final TextView txtTerms;

  /**
   * View model stored by the subclass's setViewModel; null until that is called.
   */
  @Bindable
  protected SignupViewModel mViewModel;

  protected SignupPickerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEmail, Button btnFacebook, Button btnGoogle, TextView txtTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.txtTerms = txtTerms;
  }
}
