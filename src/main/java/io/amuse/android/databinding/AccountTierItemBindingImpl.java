/*
 * Fills one account tier card from an item and forwards button clicks back to it. setItem stores
 * the item and sets dirty bit 0x1, and executeBindings then reads every item property once. From
 * those values it derives the downgrade button's alpha and enabled state and writes text, color,
 * visibility and stroke width into the views. Click listeners and the strikethrough are attached
 * only on the full bind marked by bit 0x2, which invalidateAll sets. Clicks come back through
 * _internalCallbackOnClick, which reads mItem at click time, so after a later setItem the buttons
 * report the new item.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem;

public class AccountTierItemBindingImpl extends AccountTierItemBinding implements io.amuse.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the feature list container is listed by id; it lands in slot 13 of the 14-slot array.
    sViewsWithIds.put(R.id.llFeatures, 13);
  }

  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.LinearLayout mboundView5;

  @NonNull
  private final android.widget.TextView mboundView7;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  /**
   * mCallback3 carries source id 1 for the downgrade button and mCallback4 source id 2 for the
   * upgrade button; that id is what _internalCallbackOnClick switches on.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public AccountTierItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots, indices 0 to 13, all read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private AccountTierItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, so a change inside an item reaches the card only
    // when setItem is called again.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        );
    this.btnDowngrade.setTag(null);
    this.btnUpgrade.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.percentOff.setTag(null);
    this.txtCurrent.setTag(null);
    this.txtDescription.setTag(null);
    this.txtPrice.setTag(null);
    this.txtPriceDescription.setTag(null);
    this.txtPromotionDurationDescription.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new io.amuse.android.generated.callback.OnClickListener(this, 2);
    // Listeners are created once here but attached to the buttons only in executeBindings when bit
    // 0x2 is set.
    mCallback3 = new io.amuse.android.generated.callback.OnClickListener(this, 1);
    // Sets bit 0x2 so the first executeBindings both fills the card and wires the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit with no source property; it marks a full rebind and is the only bit that
        // attaches listeners and applies the strikethrough.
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
    if (BR.item == variableId) {
      setItem((io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable AccountTierItem Item) {
    // The item is not registered for change notices, unlike the view model in the account tier
    // screen binding, so showing new values needs a fresh setItem call.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the item variable changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so every change notice falls through and returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing the flags under the lock keeps any setItem that arrives mid-bind as a
      // pending bit for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String itemTierReadableName = null;
    io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem item = mItem;
    boolean itemIsCurrent = false;
    int itemColorRes = 0;
    boolean itemAlreadyDowngraded = false;
    boolean itemCanDowngrade = false;
    boolean boolean_item_isPromotion = false;
    java.lang.String itemUpgradePromotionPercentDiscountDescription = null;
    int itemCardStrokeWidth = 0;
    float btnDowngradeAndroidAlpha = 0.0f;
    boolean boolean_item_isPromotion_1 = false;
    java.lang.String itemPriceDescription = null;
    java.lang.String itemDescription = null;
    io.amuse.android.domain.model.upgrade.UpgradePromotion itemUpgradePromotion = null;
    boolean itemCanUpgrade = false;
    java.lang.String itemUpgradePromotionPriceDisplay = null;
    java.lang.String itemPromotionDurationDescription = null;
    io.amuse.android.domain.model.user.Tier itemTier = null;
    java.lang.String itemPrice = null;
    boolean btnDowngradeEnabled = false;

    // Mask 0x3: a new item or a full rebind both recompute every item-derived value; with a null
    // item every value keeps its default (null text, 0 color and stroke width, false flags), so
    // the downgrade button comes out at alpha 1.0 and enabled.
    if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.isCurrent
                    itemIsCurrent = item.isCurrent();
                    // read item.canDowngrade
                    itemCanDowngrade = item.canDowngrade();
                    // read item.promotionDurationDescription
                    itemPromotionDurationDescription = item.getPromotionDurationDescription();
                    // read item.priceDescription
                    itemPriceDescription = item.getPriceDescription();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.isPromotion
                    boolean_item_isPromotion = item.isPromotion();
                    // read item.colorRes
                    itemColorRes = item.getColorRes();
                    // read item.canUpgrade
                    itemCanUpgrade = item.canUpgrade();
                    // read item.tier
                    itemTier = item.getTier();
                    // read item.upgradePromotion
                    itemUpgradePromotion = item.getUpgradePromotion();
                    // read item.cardStrokeWidth
                    itemCardStrokeWidth = item.cardStrokeWidth();
                    // read item.isAlreadyDowngraded
                    itemAlreadyDowngraded = item.isAlreadyDowngraded();
                    // read item.price
                    itemPrice = item.getPrice();
                }

        if ((dirtyFlags & 0x3L) != 0) {
            if(itemAlreadyDowngraded) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

                // The promotion can be null even for a non-null item; then the struck-through
                // price and the discount badge text stay null.
                if (itemUpgradePromotion != null) {
                    // read itemUpgradePromotion.priceDisplay
                    itemUpgradePromotionPriceDisplay = itemUpgradePromotion.getPriceDisplay();
                    // read itemUpgradePromotion.percentDiscountDescription
                    itemUpgradePromotionPercentDiscountDescription = itemUpgradePromotion.getPercentDiscountDescription();
                }
                // A null tier leaves the title text null.
                if (itemTier != null) {
                    // read itemTier.readableName()
                    itemTierReadableName = itemTier.readableName();
                }
        // read (!item.isPromotion)
        boolean_item_isPromotion_1 = (boolean_item_isPromotion) == (false);
        // read (itemAlreadyDowngraded) ? (0.5f) : (1.0f)
        btnDowngradeAndroidAlpha = ((itemAlreadyDowngraded) ? (0.5f) : (1.0f));
        // read (!itemAlreadyDowngraded)
        btnDowngradeEnabled = (itemAlreadyDowngraded) == (false);
    }

    // Worked case: for an already downgraded item the alpha is 0.5 and enabled is false, so the
    // downgrade button, if canDowngrade makes it visible, shows dimmed and ignores taps; otherwise
    // the alpha is 1.0 and enabled is true.
    if ((dirtyFlags & 0x3L) != 0) {
        // setAlpha needs API level 11, so on older builds only the enabled state and visibility
        // change.
        if (getBuildSdkInt() >= 11) {
            this.btnDowngrade.setAlpha(btnDowngradeAndroidAlpha);
        }
        this.btnDowngrade.setEnabled(btnDowngradeEnabled);
        io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.btnDowngrade, itemCanDowngrade);
        io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.btnUpgrade, itemCanUpgrade);
        this.mboundView0.setStrokeWidth(itemCardStrokeWidth);
        // The isPromotion flag drives the promotion banner, the promotion price row and the
        // duration text, while the price description gets the negated flag, so promotion and
        // non-promotion rows always toggle in opposite directions.
        io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.mboundView1, boolean_item_isPromotion);
        io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.mboundView5, boolean_item_isPromotion);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemUpgradePromotionPriceDisplay);
                com.sydalio.android.Sydalio.setText(this.percentOff, itemUpgradePromotionPercentDiscountDescription);
        io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.txtCurrent, itemIsCurrent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, itemDescription);
        // The item's colorRes value goes straight to setTextColor for the description here and
        // also for the price, price description, promotion duration and title texts.
        this.txtDescription.setTextColor(itemColorRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, itemPrice);
        this.txtPrice.setTextColor(itemColorRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPriceDescription, itemPriceDescription);
        this.txtPriceDescription.setTextColor(itemColorRes);
        io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.txtPriceDescription, boolean_item_isPromotion_1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPromotionDurationDescription, itemPromotionDurationDescription);
        this.txtPromotionDurationDescription.setTextColor(itemColorRes);
        io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.txtPromotionDurationDescription, boolean_item_isPromotion);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTierReadableName);
        this.txtTitle.setTextColor(itemColorRes);
    }
    // Checks bit 0x2 alone, not 0x1, so a plain setItem leaves the listeners and strikethrough as
    // they were first applied.
    if ((dirtyFlags & 0x2L) != 0) {
        this.btnDowngrade.setOnClickListener(mCallback3);
        this.btnUpgrade.setOnClickListener(mCallback4);
        // The promotion price display is always struck through, whatever the item.
        io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.strikethrough(this.mboundView7, true);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source ids match those given to the listeners in the constructor: 2 is upgrade, 1 is
    // downgrade, and any other id does nothing.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // item.onUpgradeClicked
        kotlin.jvm.functions.Function1<io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem, kotlin.Unit> itemOnUpgradeClicked = null;
        // item.onUpgradeClicked != null
        boolean itemOnUpgradeClickedNotNull = false;
        // item
        io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem item = mItem;

        // Reading mItem into a local once keeps the null check and the invoke on the same item; if
        // the item or its callback is null the click is dropped.
        if ((item) != (null)) {
            itemOnUpgradeClicked = item.getOnUpgradeClicked();

            itemOnUpgradeClickedNotNull = (itemOnUpgradeClicked) != (null);
        }
        if (itemOnUpgradeClickedNotNull) {
            // The callback receives the item itself, so one handler can tell which tier card was
            // tapped.
            itemOnUpgradeClicked.invoke(item);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // item.onDowngradeClicked
        kotlin.jvm.functions.Function1<io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem, kotlin.Unit> itemOnDowngradeClicked = null;
        // item.onDowngradeClicked != null
        boolean itemOnDowngradeClickedNotNull = false;
        // item
        io.amuse.android.presentation.screens.account.tier.view.item.AccountTierItem item_1 = mItem;

        // Same pattern for downgrade: a null item or null callback drops the click.
        if ((item_1) != (null)) {
            itemOnDowngradeClicked = item_1.getOnDowngradeClicked();

            itemOnDowngradeClickedNotNull = (itemOnDowngradeClicked) != (null);
        }
        if (itemOnDowngradeClickedNotNull) {
            itemOnDowngradeClicked.invoke(item_1);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flag 2 (0x4L): !item.isAlreadyDowngraded
      flag 3 (0x8L): item.isAlreadyDowngraded
    flag mapping end*/
}
