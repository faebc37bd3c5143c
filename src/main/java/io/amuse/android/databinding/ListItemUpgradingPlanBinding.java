/*
 * Holds typed references to the views of the list_item_upgrading_plan layout and the plan model
 * that one list row shows. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type. The concrete subclass fills
 * the view fields through the protected constructor and implements setPlan. Callers inflate a
 * binding and then call setPlan so the row can show a plan.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.ui.screens.upgrading.UpgradingPlanModel;

public abstract class ListItemUpgradingPlanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDowngrade;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final LinearLayout llFeatures;

  @NonNull
  public final TextView txtCurrent;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceDescription;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected UpgradingPlanModel mPlan;

  protected ListItemUpgradingPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDowngrade, Button btnUpgrade, LinearLayout llFeatures, TextView txtCurrent,
      TextView txtDescription, TextView txtPrice, TextView txtPriceDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDowngrade = btnDowngrade;
    this.btnUpgrade = btnUpgrade;
    this.llFeatures = llFeatures;
    this.txtCurrent = txtCurrent;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtPriceDescription = txtPriceDescription;
    this.txtTitle = txtTitle;
  }

  /**
   * Stores the plan and schedules the views to be refreshed from it on the next binding pass.
   */
  public abstract void setPlan(UpgradingPlanModel plan);

  @NonNull
  public static ListItemUpgradingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemUpgradingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout resource maps to this binding type; with attachToRoot
    // false, LayoutInflater creates the row without adding it to root.
    return (ListItemUpgradingPlanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_upgrading_plan, root, attachToRoot, component);
  }
}
