/*
 * Declares the text views and bindable strings of one numbered reminder step. The setters are
 * abstract; WalletOfferRemindersItemBindingImpl stores each value and schedules a rebind.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WalletOfferRemindersItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDot;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtTitle;

  /**
   * These hold the last values given to the setters and are read when the step is bound.
   */
  @Bindable
  protected String mDesc;

  @Bindable
  protected String mNumber;

  @Bindable
  protected String mTitle;

  protected WalletOfferRemindersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDot, TextView txtNumber, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDot = txtDot;
    this.txtNumber = txtNumber;
    this.txtTitle = txtTitle;
  }

  public abstract void setDesc(@Nullable String desc);

  public abstract void setNumber(@Nullable String number);

  public abstract void setTitle(@Nullable String title);
}
