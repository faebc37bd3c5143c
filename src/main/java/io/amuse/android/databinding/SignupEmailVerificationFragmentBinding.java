/*
 * Declares typed references to thirteen views of a layout bound to an EmailVerificationViewModel,
 * and leaves view lookup and binding to a concrete subclass. The subclass passes the views it
 * found into the constructor, which stores each one in a public final field so callers can reach
 * it directly. The subclass reads the protected mViewModel field when it binds.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.amuse.android.presentation.screens.authentication.signup.email.EmailVerificationViewModel;

public abstract class SignupEmailVerificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView contactSupportTxt;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout emailNotSentContainer;

  @NonNull
  public final LinearLayout emailSentContainer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton resendEmailBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button verifiedEmailBtn;

  @NonNull
  public final TextView verifyEmailDescription;

  @NonNull
  public final TextView verifyEmailTitle;

  @Bindable
  protected EmailVerificationViewModel mViewModel;

  /**
   * Each view argument must be the matching view of the layout. The fields are final, so these
   * references stay fixed for the binding's lifetime.
   */
  protected SignupEmailVerificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, TextView contactSupportTxt, TextView desc,
      LinearLayout emailNotSentContainer, LinearLayout emailSentContainer, FrameLayout header,
      ImageView imageView2, ProgressBar progressBar, MaterialButton resendEmailBtn, TextView title,
      Button verifiedEmailBtn, TextView verifyEmailDescription, TextView verifyEmailTitle) {
    // The local field count passed up sets how many observables the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.contactSupportTxt = contactSupportTxt;
    this.desc = desc;
    this.emailNotSentContainer = emailNotSentContainer;
    this.emailSentContainer = emailSentContainer;
    this.header = header;
    this.imageView2 = imageView2;
    this.progressBar = progressBar;
    this.resendEmailBtn = resendEmailBtn;
    this.title = title;
    this.verifiedEmailBtn = verifiedEmailBtn;
    this.verifyEmailDescription = verifyEmailDescription;
    this.verifyEmailTitle = verifyEmailTitle;
  }
}
