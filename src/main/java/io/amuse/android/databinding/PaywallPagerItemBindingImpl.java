/*
 * Binds one paywall pager page to a PaywallPagerItem. setItem or setVariable stores the item, sets
 * a dirty bit and requests a rebind. executeBindings later copies the item's text, colour and
 * visibility flags into the plan texts, the current-tier label and three buttons. mDirtyFlags is
 * the shared state and is guarded by synchronized(this): bit 0x1 means the item changed, and bit
 * 0x2 means a full rebind, which is the only case that attaches the click listeners. All three
 * button listeners route through _internalCallbackOnClick, which forwards to the item's
 * onItemClick.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.R;

/**
 * The class implements the callback Listener so that the three OnClickListener objects built in
 * the constructor can call back into this binding, each with its own source id.
 */
public class PaywallPagerItemBindingImpl extends PaywallPagerItemBinding implements io.amuse.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id rather than by tag, and each id maps to
        // its slot in the bindings array. For example, firstSeparator lands in bindings[9] and
        // buttonContainer in bindings[12], which matches the casts handed to the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firstSeparator, 9);
        sViewsWithIds.put(R.id.featuresContainer, 10);
        sViewsWithIds.put(R.id.llFeatures, 11);
        sViewsWithIds.put(R.id.buttonContainer, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listeners are keyed by source id: mCallback14 is id 1 (btnChoose), mCallback15 is id 2
     * (btnDowngrade) and mCallback16 is id 3 (btnUpgrade). They are created once and attached only
     * during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only when variableId is the item id. Any other id is reported as unknown
        // with false and leaves the dirty flags untouched.
        boolean variableSet = true;
        // 42 is the binding id of the "item" variable
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public PaywallPagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 13-slot array (indices 0 to 12), using layout
        // tags plus sViewsWithIds. Each index read below must match where mapBindings placed that
        // view, or the cast fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PaywallPagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ScrollView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.btnChoose.setTag(null);
        this.btnDowngrade.setTag(null);
        this.btnUpgrade.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCurrent.setTag(null);
        this.txtPlanDescription.setTag(null);
        this.txtPlanName.setTag(null);
        this.txtPrice.setTag(null);
        this.txtSubscriptionPeriod.setTag(null);
        // Registers this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback15 = new io.amuse.android.generated.callback.OnClickListener(this, 2);
        mCallback16 = new io.amuse.android.generated.callback.OnClickListener(this, 3);
        mCallback14 = new io.amuse.android.generated.callback.OnClickListener(this, 1);
        // This call runs last, after every view and listener field is assigned, so the first
        // executeBindings sees no unset fields. It replaces the all-ones initial value of
        // mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. 0x2 alone forces every branch of
                // executeBindings, since both 0x2 & 0x3 and 0x2 & 0x2 are non-zero, so a pending
                // 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the item bit from setItem, means executeBindings has not yet
            // consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(@Nullable io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem Item) {
        // The field is written before the bit is set, so the pass that the bit triggers always
        // reads the new item. Null is accepted and blanks the displayed values.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row collapse into one pass.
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
            // The flags are copied and zeroed under the lock. A setItem that arrives while the
            // views are being updated therefore sets a fresh bit and requests another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when item is null (0 for ints, false for booleans, null for
        // strings), and they are still pushed to the views below.
        int mItemButtonText = 0;
        int mItemColorRes = 0;
        int mItemTierPagerDescription = 0;
        boolean mItemIsCurrentTier = false;
        boolean mItemIsDowngrade = false;
        java.lang.String mItemTierName = null;
        java.lang.String mItemPriceDisplay = null;
        boolean mItemIsUpgrade = false;
        java.lang.String mItemPeriod = null;
        io.amuse.android.domain.model.user.Tier mItemTier = null;
        boolean mItemIsSignup = false;

        io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem item = mItem;

        // The mask 0x3 covers both the item bit and the full-rebind bit. For example, flags of 0x1
        // after setItem give 0x1 & 0x3 = 1, so every item value is re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.buttonText
                    mItemButtonText = item.getButtonText();
                    // read item.colorRes
                    mItemColorRes = item.getColorRes();
                    // read item.isDowngrade
                    mItemIsDowngrade = item.isDowngrade();
                    // read item.isUpgrade
                    mItemIsUpgrade = item.isUpgrade();
                    // read item.priceDisplay
                    mItemPriceDisplay = item.getPriceDisplay();
                    // read item.currentTier
                    mItemIsCurrentTier = item.isCurrentTier();
                    // read item.period
                    mItemPeriod = item.getPeriod();
                    // read item.signup
                    mItemIsSignup = item.isSignup();
                    // read item.tier
                    mItemTier = item.getTier();
                }

            // The tier is read outside the item null check. A null item or a null tier therefore
            // leaves the description resource at 0 and the tier name null.
            if (mItemTier != null) {
                // read item.tier.tierPagerDescription
                mItemTierPagerDescription = mItemTier.getTierPagerDescription();
                // read item.tier.name()
                mItemTierName = mItemTier.name();
            }
        }
        // Listeners are attached only on a full rebind (bit 0x2). A plain setItem gives 0x1 & 0x2
        // = 0 and keeps the existing listeners, which read mItem at click time anyway.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnChoose.setOnClickListener(mCallback14);
            this.btnDowngrade.setOnClickListener(mCallback15);
            this.btnUpgrade.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each button and txtCurrent has its visibility driven by its own boolean through
            // bindVisibility. The single colour resource from the item goes to all four plan text
            // views.
            this.btnChoose.setText(mItemButtonText);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.btnChoose, mItemIsSignup);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.btnDowngrade, mItemIsDowngrade);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.btnUpgrade, mItemIsUpgrade);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtCurrent, mItemIsCurrentTier);
            // The tier description is an int, so it goes through TextView.setText(int) as a
            // resource id. The name, price and period are strings and go through
            // TextViewBindingAdapter.
            this.txtPlanDescription.setText(mItemTierPagerDescription);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.setTextColorRes(this.txtPlanDescription, mItemColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlanName, mItemTierName);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.setTextColorRes(this.txtPlanName, mItemColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, mItemPriceDisplay);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.setTextColorRes(this.txtPrice, mItemColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubscriptionPeriod, mItemPeriod);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.setTextColorRes(this.txtSubscriptionPeriod, mItemColorRes);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // The source id selects the button: 1 is btnChoose, 2 is btnDowngrade and 3 is btnUpgrade.
        // Every case calls the same onItemClick, does nothing when no item is bound, and an
        // unknown id falls through with no action.
        switch(sourceId) {
            case 2: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onItemClick();
                }
                break;
            }
            case 3: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onItemClick();
                }
                break;
            }
            case 1: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onItemClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
