/*
 * Declares the typed view references and the two bindable variables for the small selectable
 * subscription card. The constructor stores the check image and four text views supplied by the
 * implementation subclass. The subclass reads mIsSelected and mItem to decide the check icon's
 * visibility and the text shown.
 */
package io.amuse.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem;

public abstract class PaywallSubscriptionItemSmallBinding extends ViewDataBinding {
    // variables
    @Bindable
     protected Boolean mIsSelected;
    /**
     * mItem holds the small card's item. mIsSelected is a boxed Boolean, so it may be null, and
     * the subclass unboxes it with false as the default.
     */
    @Bindable
     protected PaywallSubscriptionItem.PaywallSubscriptionItemSmall mItem;

    /**
     * Each view is stored as passed. The subclass maps its bindings slots onto these parameters in
     * this order.
     */
    protected PaywallSubscriptionItemSmallBinding(@Nullable java.lang.Object bindingComponent, @NonNull android.view.View root, int localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView imgCheck, @NonNull android.widget.TextView txtDescription, @NonNull android.widget.TextView txtName, @NonNull android.widget.TextView txtPrice, @NonNull android.widget.TextView txtPriceDescription) {
        super(bindingComponent, root, localFieldCount);
        this.imgCheck = imgCheck;
        this.txtDescription = txtDescription;
        this.txtName = txtName;
        this.txtPrice = txtPrice;
        this.txtPriceDescription = txtPriceDescription;
    }

    /**
     * imgCheck is the one view whose visibility depends on the selection variable rather than on
     * the item.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCheck;
    @NonNull
    public final android.widget.TextView txtDescription;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    public final android.widget.TextView txtPrice;
    @NonNull
    public final android.widget.TextView txtPriceDescription;
}
