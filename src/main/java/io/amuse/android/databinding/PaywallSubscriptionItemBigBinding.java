/*
 * Declares the typed view references and the bindable item for the large subscription card. The
 * constructor stores an image view and four text views handed in by the implementation subclass.
 * The protected mItem holds the PaywallSubscriptionItemBig whose values that subclass writes into
 * the views.
 */
package io.amuse.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem;

public abstract class PaywallSubscriptionItemBigBinding extends ViewDataBinding {
    // variables
    @Bindable
     protected PaywallSubscriptionItem.PaywallSubscriptionItemBig mItem;

    /**
     * Each view is stored exactly as given. The subclass decides which bindings slot supplies
     * which argument.
     */
    protected PaywallSubscriptionItemBigBinding(@Nullable java.lang.Object bindingComponent, @NonNull android.view.View root, int localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView imgCheck, @NonNull android.widget.TextView txtDescription, @NonNull android.widget.TextView txtName, @NonNull android.widget.TextView txtPrice, @NonNull android.widget.TextView txtPriceDescription) {
        super(bindingComponent, root, localFieldCount);
        this.imgCheck = imgCheck;
        this.txtDescription = txtDescription;
        this.txtName = txtName;
        this.txtPrice = txtPrice;
        this.txtPriceDescription = txtPriceDescription;
    }

    /**
     * imgCheck carries no binding expression on the big card, so the subclass finds it by id and
     * never writes to it.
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
