/*
 * Declares the binding type for a subscription-tier list item. It exposes eight views as public
 * final fields and holds a bindable UpgradingPlanModel. Filling the views from the plan is left to
 * the concrete subclass through setPlan.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import io.amuse.android.presentation.screens.upgrading.UpgradingPlanModel;

/**
 * Callers use this abstract type. The concrete binding decides how the plan's values reach the
 * views.
 */
public abstract class ListItemTierBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button btnChoose;

    @NonNull
    public final android.widget.LinearLayout llFeatures;

    @NonNull
    public final com.google.android.material.button.MaterialButton percentOff;

    @NonNull
    public final android.widget.TextView txtDescription;

    @NonNull
    public final android.widget.TextView txtPrice;

    @NonNull
    public final android.widget.TextView txtPriceDescription;

    @NonNull
    public final android.widget.TextView txtPromotionDurationDescription;

    @NonNull
    public final android.widget.TextView txtTitle;

    @Bindable
    protected UpgradingPlanModel mPlan;

    /**
     * _localFieldCount is how many observables the subclass will track. The views are passed in by
     * the subclass from its mapped bindings array.
     */
    protected ListItemTierBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnChoose
        , android.widget.LinearLayout llFeatures
        , com.google.android.material.button.MaterialButton percentOff
        , android.widget.TextView txtDescription
        , android.widget.TextView txtPrice
        , android.widget.TextView txtPriceDescription
        , android.widget.TextView txtPromotionDurationDescription
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChoose = btnChoose;
        this.llFeatures = llFeatures;
        this.percentOff = percentOff;
        this.txtDescription = txtDescription;
        this.txtPrice = txtPrice;
        this.txtPriceDescription = txtPriceDescription;
        this.txtPromotionDurationDescription = txtPromotionDurationDescription;
        this.txtTitle = txtTitle;
    }

    /**
     * Implementations are expected to store the plan and schedule a rebind. A null plan is allowed
     * by the annotation.
     */
    public abstract void setPlan( @Nullable UpgradingPlanModel Plan);
}
