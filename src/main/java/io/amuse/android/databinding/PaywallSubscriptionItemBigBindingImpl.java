/*
 * Binds the large subscription card to a PaywallSubscriptionItemBig. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind. executeBindings copies the tier name, description, price
 * and price period into four text views and applies the item's text colour to the name and
 * description. mDirtyFlags is guarded by synchronized(this) and also carries bit 0x2 for a full
 * rebind, which invalidateAll sets during construction. The card has no click handling and watches
 * no observable fields.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.R;

public class PaywallSubscriptionItemBigBindingImpl extends PaywallSubscriptionItemBigBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imgCheck is the only view found by id. It lands in bindings[5] and is never written by
        // executeBindings.
        sViewsWithIds.put(R.id.imgCheck, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the binding id of the "item" variable
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem.PaywallSubscriptionItemBig) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public PaywallSubscriptionItemBigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, indices 0 to 5: the card root at 0, the four text views at 1 to
        // 4, and imgCheck at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaywallSubscriptionItemBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // txtName comes from slot 1 and txtDescription from slot 2. The argument order follows the
        // superclass constructor, not the slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDescription.setTag(null);
        this.txtName.setTag(null);
        this.txtPrice.setTag(null);
        this.txtPriceDescription.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass runs every branch even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public void setItem(@Nullable io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem.PaywallSubscriptionItemBig Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies using the item's binding id directly, the same value setVariable compares
        // against.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setItem during this pass sets a new bit
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        int mItemTextColor = 0;
        java.lang.String mItemTierDescription = null;
        java.lang.String mItemTierName = null;
        java.lang.String mItemPricePeriod = null;
        java.lang.String mItemPriceDisplay = null;

        io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem.PaywallSubscriptionItemBig item = mItem;

        // Either bit triggers a re-read: 0x1 (new item) or 0x2 (full rebind). With a null item the
        // text views get null text and colour resource 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.textColor
                    mItemTextColor = item.getTextColor();
                    // read item.tierDescription
                    mItemTierDescription = item.getTierDescription();
                    // read item.tierName
                    mItemTierName = item.getTierName();
                    // read item.pricePeriod
                    mItemPricePeriod = item.getPricePeriod();
                    // read item.priceDisplay
                    mItemPriceDisplay = item.getPriceDisplay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The price and price-period views are not recoloured here; only the name and
            // description follow textColor.
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.setTextColorRes(this.txtDescription, mItemTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, mItemTierDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, mItemTierName);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.setTextColorRes(this.txtName, mItemTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, mItemPriceDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPriceDescription, mItemPricePeriod);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
