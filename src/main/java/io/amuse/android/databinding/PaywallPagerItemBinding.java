/*
 * Holds the views of one pager page describing a plan: its name, price, period, description, a
 * feature list, a current-plan label and choose, upgrade and downgrade buttons. The last bound
 * PaywallPagerItem is kept in mItem. The constructor only stores the views it is given; an
 * implementing class supplies them and fills them in.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem;

public abstract class PaywallPagerItemBinding extends ViewDataBinding {

    /**
     * The item this page shows; it is protected so the implementing class can read it while
     * binding.
     */
    protected PaywallPagerItem mItem;

    @NonNull

    public final Button btnChoose;
    @NonNull

    public final Button btnDowngrade;
    @NonNull

    public final Button btnUpgrade;
    @NonNull

    public final FrameLayout buttonContainer;
    @NonNull

    public final ScrollView featuresContainer;
    @NonNull

    public final View firstSeparator;
    @NonNull

    public final LinearLayout llFeatures;
    @NonNull

    public final TextView txtCurrent;
    @NonNull

    public final TextView txtPlanDescription;
    @NonNull

    public final TextView txtPlanName;
    @NonNull

    public final TextView txtPrice;
    @NonNull

    public final TextView txtSubscriptionPeriod;

    /**
     * _localFieldCount tells the base class how many observable objects the implementation tracks;
     * the views arrive already found in the inflated layout and are stored as given.
     */
    protected PaywallPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnChoose, Button btnDowngrade, Button btnUpgrade, FrameLayout buttonContainer
        , ScrollView featuresContainer, View firstSeparator, LinearLayout llFeatures
        , TextView txtCurrent, TextView txtPlanDescription, TextView txtPlanName, TextView txtPrice
        , TextView txtSubscriptionPeriod
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChoose = btnChoose;
        this.btnDowngrade = btnDowngrade;
        this.btnUpgrade = btnUpgrade;
        this.buttonContainer = buttonContainer;
        this.featuresContainer = featuresContainer;
        this.firstSeparator = firstSeparator;
        this.llFeatures = llFeatures;
        this.txtCurrent = txtCurrent;
        this.txtPlanDescription = txtPlanDescription;
        this.txtPlanName = txtPlanName;
        this.txtPrice = txtPrice;
        this.txtSubscriptionPeriod = txtSubscriptionPeriod;
    }

}
