/*
 * Abstract binding for one account tier card: it holds the upgrade and downgrade buttons, feature
 * list container, discount badge and the text views for title, description, price and promotion,
 * plus the bindable item the subclass reads. Subclasses pass every view in through the
 * constructor, already found in the inflated layout.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem;

public abstract class AccountTierItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDowngrade;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final LinearLayout llFeatures;

  @NonNull
  public final MaterialButton percentOff;

  @NonNull
  public final TextView txtCurrent;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceDescription;

  @NonNull
  public final TextView txtPromotionDurationDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Current tier item; the subclass writes it in setItem and reads it both when rebinding and when
   * a button click arrives.
   */
  @Bindable
  protected AccountTierItem mItem;

  /**
   * Copies the ten view references into public final fields so callers can reach them directly.
   */
  protected AccountTierItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDowngrade, Button btnUpgrade, LinearLayout llFeatures, MaterialButton percentOff,
      TextView txtCurrent, TextView txtDescription, TextView txtPrice, TextView txtPriceDescription,
      TextView txtPromotionDurationDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDowngrade = btnDowngrade;
    this.btnUpgrade = btnUpgrade;
    this.llFeatures = llFeatures;
    this.percentOff = percentOff;
    this.txtCurrent = txtCurrent;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtPriceDescription = txtPriceDescription;
    this.txtPromotionDurationDescription = txtPromotionDurationDescription;
    this.txtTitle = txtTitle;
  }
}
