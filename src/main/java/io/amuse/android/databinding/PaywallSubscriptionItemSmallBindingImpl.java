/*
 * Binds the small selectable subscription card to two variables: an isSelected Boolean and a
 * PaywallSubscriptionItemSmall. Each setter stores its value, sets its own dirty bit (0x1 for the
 * selection, 0x2 for the item) and requests a rebind, while invalidateAll sets 0x4.
 * executeBindings tests the bits so that only what changed is updated: the selection drives the
 * check icon, the item drives the texts and colours, and the full-rebind bit attaches the card's
 * click listener. A click on the card calls the bound item's onSelected.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaywallSubscriptionItemSmallBindingImpl extends PaywallSubscriptionItemSmallBinding implements io.amuse.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sViewsWithIds is null because every view on this card carries a binding tag, so
        // mapBindings finds them all by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * This is the single listener, with source id 1. It is attached to the card root only during a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the isSelected and item ids are accepted. Any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // 40 and 42 are the binding ids of the "isSelected" and "item" variables
        if (BR.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem.PaywallSubscriptionItemSmall) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public PaywallSubscriptionItemSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaywallSubscriptionItemSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the big card: imgCheck is bindings[1] and the text views are
        // slots 2 to 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.imgCheck.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDescription.setTag(null);
        this.txtName.setTag(null);
        this.txtPrice.setTag(null);
        this.txtPriceDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new io.amuse.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Every mask in executeBindings includes it (0x5, 0x6
                // and 0x4), so a full rebind runs all branches.
                mDirtyFlags = 0x4L;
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

    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Sets bit 0x1 only. A pass with flags 0x1 updates the check icon (0x1 & 0x5 = 1) and
            // skips the text (0x1 & 0x6 = 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setItem(@Nullable io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem.PaywallSubscriptionItemSmall Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x2 only. Flags of 0x2 rebind the texts and colours (0x2 & 0x6 = 2) but
            // leave the check icon alone (0x2 & 0x5 = 0).
            mDirtyFlags |= 0x2L;
        }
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
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null isSelected into false. After the negation below, a null selection
        // and a false selection therefore both hide the icon.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.String itemPricePeriod = null;
        int mItemTextColor = 0;
        java.lang.String mItemPriceDisplay = null;
        java.lang.String mItemTierName = null;
        java.lang.String mItemTierDescription = null;
        io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem.PaywallSubscriptionItemSmall item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
                    androidxDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }

        // The flag is negated in place, so from here on it means "not selected". For isSelected
        // true it becomes false, and the icon is set VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
                androidxDatabindingViewDataBindingSafeUnboxIsSelected = !androidxDatabindingViewDataBindingSafeUnboxIsSelected;
        }
        // The item values are read in two blocks under the same 0x6 mask. Both blocks skip when
        // the item is null, leaving null text and colour resource 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.pricePeriod
                    itemPricePeriod = item.getPricePeriod();
                    // read item.textColor
                    mItemTextColor = item.getTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.priceDisplay
                    mItemPriceDisplay = item.getPriceDisplay();
                    // read item.tierName
                    mItemTierName = item.getTierName();
                    // read item.tierDescription
                    mItemTierDescription = item.getTierDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The inverted selection flag hides the check icon when the card is not selected.
            this.imgCheck.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSelected ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full rebind. A plain setItem gives 0x2 & 0x4 = 0
            // and keeps the existing listener, which reads mItem when clicked, so it still reaches
            // the new item.
            this.mboundView0.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, mItemTierDescription);
            // Only the name and description receive textColor; the price and price period are not
            // recoloured here.
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.setTextColorRes(this.txtDescription, mItemTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, mItemTierName);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.setTextColorRes(this.txtName, mItemTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, mItemPriceDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPriceDescription, itemPricePeriod);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        io.amuse.android.presentation.screens.paywall.upgrade.items.PaywallSubscriptionItem.PaywallSubscriptionItemSmall item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Every click calls onSelected on whatever item is bound at click time, whatever the
        // source id. With no item bound, the click is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
