/*
 * Fills a tier card from an UpgradingPlanModel: the card's padding, the title, description and
 * prices in the plan's colour, and promotion views that show only for promotional plans. The price
 * description shows only for non-promotional ones. The plan's contents are not observed: no local
 * fields are registered and onFieldChange always returns false. Views therefore refresh only when
 * setPlan or invalidateAll is called. Bit 0x1 marks a new plan and 0x2 a full refresh.
 * executeBindings takes both under the lock, reapplies every plan-driven view if either is set,
 * and applies the strikethrough only on a full refresh.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.presentation.screens.upgrading.UpgradingPlanModel;

public class ListItemTierBindingImpl extends ListItemTierBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The two views found by id take slots 10 and 11. Slots 0–9 come from binding tags, which
        // gives the 12-slot array mapped in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.amuse.android.R.id.ll_features, 10);
        sViewsWithIds.put(io.amuse.android.R.id.btn_choose, 11);
    }

    private long mDirtyFlags = -1L;
    /**
     * Views that the layout binds but gives no id to are kept as private fields rather than public
     * ones.
     */
    private final androidx.cardview.widget.CardView mboundView0;

    private final android.widget.TextView mboundView1;

    private final android.widget.LinearLayout mboundView5;

    private final android.widget.TextView mboundView7;

    public ListItemTierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ListItemTierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so this binding never observes anything inside the plan.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.percentOff.setTag(null);
        this.txtDescription.setTag(null);
        this.txtPrice.setTag(null);
        this.txtPriceDescription.setTag(null);
        this.txtPromotionDurationDescription.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks a full refresh. It is included in the 0x3 mask, and it is the
                // only bit that triggers the strikethrough.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.plan);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing was ever registered for this method to receive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the plan is null: padding 0, colour 0, null strings and promotion
        // false. That makes isPlanIsPromotion true, so the price description is still shown.
        int planCardContentPadding = 0;
        boolean planIsPromotion = false;
        java.lang.String planTierReadableName = null;
        io.amuse.android.domain.model.upgrade.UpgradePromotion planUpgradePromotion = null;
        java.lang.String planDescription = null;
        java.lang.String planPrice = null;
        java.lang.String planPromotionDurationDescription = null;
        java.lang.String planUpgradePromotionPriceDisplay = null;
        int planColorRes = 0;
        io.amuse.android.presentation.screens.upgrading.UpgradingPlanModel plan = mPlan;
        boolean isPlanIsPromotion = false;
        java.lang.String planUpgradePromotionPercentDiscountDescription = null;
        java.lang.String planPriceDescription = null;
        io.amuse.android.domain.model.user.Tier planTier = null;

        // 0x3 = plan bit | refresh bit, so the plan is read whenever either is set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (plan != null) {
                    // read plan.cardContentPadding()
                    planCardContentPadding = plan.cardContentPadding();
                    // read plan.tier
                    planTier = plan.getTier();
                    // read plan.upgradePromotion
                    planUpgradePromotion = plan.getUpgradePromotion();
                    // read plan.description
                    planDescription = plan.getDescription();
                    // read plan.isPromotion
                    planIsPromotion = plan.isPromotion();
                    // read plan.price
                    planPrice = plan.getPrice();
                    // read plan.promotionDurationDescription
                    planPromotionDurationDescription = plan.getPromotionDurationDescription();
                    // read plan.colorRes
                    planColorRes = plan.getColorRes();
                    // read plan.priceDescription
                    planPriceDescription = plan.getPriceDescription();
                }


                // A null tier leaves the title text null.
                if (planTier != null) {
                    // read plan.tier.readableName()
                    planTierReadableName = planTier.readableName();
                }

                // A null upgradePromotion leaves both the struck-through price and the discount
                // label null.
                if (planUpgradePromotion != null) {
                    // read plan.upgradePromotion.getPriceDisplay()
                    planUpgradePromotionPriceDisplay = planUpgradePromotion.getPriceDisplay();
                    // read plan.upgradePromotion.getPercentDiscountDescription()
                    planUpgradePromotionPercentDiscountDescription = planUpgradePromotion.getPercentDiscountDescription();
                }


                // read !plan.isPromotion
                isPlanIsPromotion = !planIsPromotion;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The card padding, the promotion flag and the colour are each written on every plan
            // change, with no per-value bits.
            io.amuse.android.util.databinding.binders.CardViewBindAdaptersKt.cardContentPadding(this.mboundView0, planCardContentPadding);
            // mboundView1 and mboundView5 follow isPromotion directly.
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.mboundView1, planIsPromotion);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.mboundView5, planIsPromotion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, planUpgradePromotionPriceDisplay);
            // percentOff goes through Sydalio.setText instead of the data binding text adapter
            // the other views use.
            com.sydalio.android.Sydalio.setText(this.percentOff, planUpgradePromotionPercentDiscountDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, planDescription);
            // The same planColorRes int is applied through setTextColor to the description, price,
            // price description, promotion duration and title texts.
            this.txtDescription.setTextColor(planColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, planPrice);
            this.txtPrice.setTextColor(planColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPriceDescription, planPriceDescription);
            this.txtPriceDescription.setTextColor(planColorRes);
            // The price description and the promotion duration text receive opposite flags, so
            // exactly one of the two is marked visible for any plan.
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.txtPriceDescription, isPlanIsPromotion);
            this.txtPromotionDurationDescription.setTextColor(planColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPromotionDurationDescription, planPromotionDurationDescription);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.txtPromotionDurationDescription, planIsPromotion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, planTierReadableName);
            this.txtTitle.setTextColor(planColorRes);
        }
        // The strikethrough is a constant true, so it is applied only on a full refresh (0x2) and
        // not on every setPlan.
        if ((dirtyFlags & 0x2L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.strikethrough(this.mboundView7, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): null
    flag mapping end*/
}
