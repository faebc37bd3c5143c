/*
 * Binds one upgrading-plan row. It maps the inflated CardView tree to its view fields, records
 * plan changes as bit flags, and on the next binding pass copies the plan's texts, colour,
 * visibility and downgrade state onto the views. setPlan and invalidateAll set flags under the
 * object lock and request a rebind. executeBindings later takes and clears those flags under the
 * same lock and reads the plan once per pass.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.amuse.android.R;
import io.amuse.android.core.repository.api.model.Tier;
import io.amuse.android.misc.BindAdaptersKt;
import io.amuse.android.ui.screens.upgrading.UpgradingPlanModel;

public class ListItemUpgradingPlanBindingImpl extends ListItemUpgradingPlanBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps the ll_features id to slot 8 of the bindings array that the private constructor reads;
    // slots 0 to 8 match the count of 9 passed to mapBindings.
    sViewsWithIds.put(R.id.ll_features, 8);
  }
  @NonNull
  private final CardView mboundView0;

  public ListItemUpgradingPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 9-element array: slot 0 is the root CardView, slots 1 to 7 hold the
    // bound texts and buttons, and slot 8 holds the features layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ListItemUpgradingPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
    , (Button) bindings[6]
    , (Button) bindings[7]
    , (LinearLayout) bindings[8]
    , (TextView) bindings[5]
    , (TextView) bindings[2]
    , (TextView) bindings[3]
    , (TextView) bindings[4]
    , (TextView) bindings[1]
    );
    // Tags are cleared on every view that gets values from the plan, and on the root.
    this.btnDowngrade.setTag(null);
    this.btnUpgrade.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.txtCurrent.setTag(null);
    this.txtDescription.setTag(null);
    this.txtPrice.setTag(null);
    this.txtPriceDescription.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the views are filled even before setPlan runs; with a null plan
    // they get null text, colour 0 and alpha 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the 0x2 bit, replacing the all-ones start value; any non-zero value passes the
        // 0x3 check in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the all-ones start value, means a pass is still pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the plan variable is recognised; any other id returns false.
    if (BR.plan == variableId) {
      setPlan((UpgradingPlanModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlan(@Nullable UpgradingPlanModel Plan) {
    this.mPlan = Plan;
    synchronized(this) {
      // Bit 0x1 marks the plan as changed; the lock keeps this from racing with executeBindings
      // clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    // Notifies registered property callbacks with id 9, then requests the rebind.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setPlan that arrives during a pass sets fresh bits
    // and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float planAlpha = 0;
    boolean planNotAlreadyDowngraded = false;
    boolean planIsAlreadyDowngraded = false;
    boolean planCanDowngrade = false;
    boolean planCanUpgrade = false;
    boolean planIsCurrent = false;
    java.lang.String planGetTierReadableName = null;
    Tier planGetTier = null;
    java.lang.String planGetUpgradeText = null;
    java.lang.String planGetDescription = null;
    java.lang.String planGetPrice = null;
    java.lang.String planGetPriceDescription = null;
    int planColorRes = 0;
    // Reading the field once keeps every value below from the same plan, even if setPlan runs
    // meanwhile.
    UpgradingPlanModel plan = mPlan;

    // Either a plan change (0x1) or a full invalidate (0x2) recomputes every view; there is no
    // flag for a single view.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null plan every value keeps its default: false flags, null texts, colour 0 and no
        // tier.
        if (plan != null) {
          // read plan.isAlreadyDowngraded()
          planIsAlreadyDowngraded = plan.isAlreadyDowngraded();
          // read plan.canDowngrade()
          planCanDowngrade = plan.canDowngrade();
          // read plan.canUpgrade()
          planCanUpgrade = plan.canUpgrade();
          // read plan.getDescription()
          planGetDescription = plan.getDescription();
          // read plan.getPrice()
          planGetPrice = plan.getPrice();
          // read plan.getTier()
          planGetTier = plan.getTier();
          // read plan.isCurrent()
          planIsCurrent = plan.isCurrent();
          // read plan.getUpgradeText()
          planGetUpgradeText = plan.getUpgradeText();
          // read plan.getColorRes()
          planColorRes = plan.getColorRes();
          // read plan.getPriceDescription()
          planGetPriceDescription = plan.getPriceDescription();
        }
        // Sets bit 0x8 when the plan is already downgraded and 0x4 otherwise, as the flag mapping
        // below lists.
        if ((dirtyFlags & 0x3L) != 0) {
          if (planIsAlreadyDowngraded) {
              dirtyFlags |= 0x8L;
          }
          else {
              dirtyFlags |= 0x4L;
          }
        }

        // read plan.isAlreadyDowngraded() ? 0.5f : 1f
        planAlpha = ((planIsAlreadyDowngraded) ? (0.5f) : (1f));
        // read !plan.isAlreadyDowngraded()
        planNotAlreadyDowngraded = !planIsAlreadyDowngraded;
        // read plan.getTier().readableName()
        planGetTierReadableName = (planGetTier) != null ? planGetTier.readableName() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // View.setAlpha exists only from API 11, hence the version check.
      if (getBuildSdkInt() >= 11) {
        this.btnDowngrade.setAlpha(planAlpha);
      }
      this.btnDowngrade.setEnabled(planNotAlreadyDowngraded);
      // The two buttons and the current label are shown or hidden by canDowngrade, canUpgrade and
      // isCurrent through the app's setVisibility adapter.
      BindAdaptersKt.setVisibility(this.btnDowngrade, planCanDowngrade);
      TextViewBindingAdapter.setText(this.btnUpgrade, planGetUpgradeText);
      BindAdaptersKt.setVisibility(this.btnUpgrade, planCanUpgrade);
      BindAdaptersKt.setVisibility(this.txtCurrent, planIsCurrent);
      TextViewBindingAdapter.setText(this.txtDescription, planGetDescription);
      // The same value from getColorRes is applied as text colour to the description, price, price
      // description and title.
      this.txtDescription.setTextColor(planColorRes);
      TextViewBindingAdapter.setText(this.txtPrice, planGetPrice);
      this.txtPrice.setTextColor(planColorRes);
      TextViewBindingAdapter.setText(this.txtPriceDescription, planGetPriceDescription);
      this.txtPriceDescription.setTextColor(planColorRes);
      TextViewBindingAdapter.setText(this.txtTitle, planGetTierReadableName);
      this.txtTitle.setTextColor(planColorRes);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): plan
      flag 1 (0x2L): null
      flag 2 (0x4L): plan.alreadyDowngraded ? 0.5f : 1f == false
      flag 3 (0x8L): plan.alreadyDowngraded ? 0.5f : 1f == true
    flag mapping end*/
}
