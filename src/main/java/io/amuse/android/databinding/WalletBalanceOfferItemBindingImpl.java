/*
 * Binds a BalanceOfferItem to the offer row's views and routes its button clicks and tab
 * selections back to the item. setItem, or a property notification from the item, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads only
 * the item properties the bits cover, and pushes them to the views. Four generated click listeners
 * each carry an id, and _internalCallbackOnClick dispatches on that id. A cached
 * OnTabSelectedListenerImpl carries the current item to the tab layout.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import com.hyperwallet.android.ui.R;

public class WalletBalanceOfferItemBindingImpl extends WalletBalanceOfferItemBinding implements io.amuse.android.generated.callback.OnClickListener.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views without binding expressions are found by id: tabAdvance goes to binding slot 10 and
   * divider to slot 11. The other slots are filled from the views' binding tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(io.amuse.android.R.id.tabAdvance, 10);
    sViewsWithIds.put(R.id.divider, 11);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // variables
  private WalletBalanceOfferItemBindingImpl.OnTabSelectedListenerImpl mItemOnTabSelectedIoAmuseAndroidPresentationListenersOnTabSelectedListener;

  // OnClickListener Callbacks
  private final android.view.View.OnClickListener mCallback35;
  private final android.view.View.OnClickListener mCallback33;
  private final android.view.View.OnClickListener mCallback36;
  private final android.view.View.OnClickListener mCallback34;
  // General
  private long mDirtyFlags = -1L;
  public WalletBalanceOfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Twelve binding slots, indexes 0 to 11, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private WalletBalanceOfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means the item is the single observable, tracked as local field 0.
    // Slots are handed up in the order the abstract constructor expects; for example, slot 4 is
    // btnAdvanceQuestion and slot 1 is txtTitle.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        , (android.view.View) bindings[11]
        , (com.google.android.material.tabs.TabItem) bindings[10]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clearing the tags removes the binding markers once the views are mapped, and setRootTag
    // links the root view to this binding.
    this.btnAdvanceQuestion.setTag(null);
    this.btnSetupAccount.setTag(null);
    this.btnTerms.setTag(null);
    this.btnWithdraw.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabLayoutAdvance.setTag(null);
    this.txtDescription.setTag(null);
    this.txtMethod.setTag(null);
    this.txtSubtitle.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback35 = new io.amuse.android.generated.callback.OnClickListener(this, 3);
    // Each listener carries a source id from 1 to 4 that _internalCallbackOnClick switches on. The
    // numbers in the field names differ from these ids: mCallback35 has id 3, and this one has id
    // 1.
    mCallback33 = new io.amuse.android.generated.callback.OnClickListener(this, 1);
    mCallback36 = new io.amuse.android.generated.callback.OnClickListener(this, 4);
    mCallback34 = new io.amuse.android.generated.callback.OnClickListener(this, 2);
    // Starts with a full rebind, so the first executeBindings sets every view and attaches the
    // click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every mask tested in executeBindings, so this one bit refreshes all
        // views and re-attaches the click listeners. It also replaces the -1 start value of
        // mDirtyFlags.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any recorded change has not yet been applied by executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 39 is the binding id of the "item" variable
    if (BR.item == variableId) {
      setItem((io.amuse.android.presentation.screens.wallet.view.items.BalanceOfferItem) variable);
    }
    else {
      // Any other variable id leaves the binding untouched and returns false.
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(io.amuse.android.presentation.screens.wallet.view.items.BalanceOfferItem Item) {
    // Moves the property-change registration for local field 0 to the new item. Later
    // notifications from it reach onFieldChange, and those from the previous item no longer do.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 is in every data mask, so replacing the item rereads all its properties. With a
      // null item, this resets the views to their defaults.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the item, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((io.amuse.android.presentation.screens.wallet.view.items.BalanceOfferItem) object, fieldId);
    }
    return false;
  }
  /**
   * Bit map: 0x1 means the item was replaced or reported that all its properties changed, 0x2
   * title, 0x4 subtitle, 0x8 selected tab, 0x10 description, 0x20 withdraw enabled, 0x40 full
   * rebind. Field id 0 is the all-properties notification, so it is treated like a new item.
   * Unrecognized field ids return false and trigger nothing.
   */
  private boolean onChangeItem(io.amuse.android.presentation.screens.wallet.view.items.BalanceOfferItem Item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 81) {
      // title
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 80) {
      // subtitle
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 70) {
      // selected tab
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 21) {
      // description
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 85) {
      // withdraw enabled
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear the flags under the lock. A change that arrives while binding then sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Locals start at null, false, 0 and 0f, which is what the views receive when the item is
    // null.
    java.lang.String itemTabBalanceString = null;
    WalletBalanceOfferItemBindingImpl.OnTabSelectedListenerImpl itemOnTabSelectedIoAmuseAndroidPresentationListenersOnTabSelectedListener = null;
    io.amuse.android.presentation.screens.wallet.view.items.BalanceOfferItem Item = mItem;
    boolean itemWithdrawVisible = false;
    int itemSelectedTab = 0;
    boolean itemSetupAccountEnabled = false;
    java.lang.String itemDescription = null;
    boolean itemWithdrawEnabled = false;
    boolean itemSetupAccountVisible = false;
    java.lang.String itemSubtitle = null;
    java.lang.String itemTransferMethodString = null;
    java.lang.String itemTabAdvanceString = null;
    java.lang.String itemTitle = null;
    float itemSetupAccountEnabledBtnSetupAccountAndroidAttrAlpha = 0f;
    float itemWithdrawEnabledBtnWithdrawAndroidAttrAlpha = 0f;
    boolean itemTransferMethodNotNull = false;
    io.amuse.android.domain.model.hyperwallet.transfer_method.HyperwalletTRM itemTransferMethod = null;

    // 0x7f covers bits 0x1 through 0x40; if none is set, no item property is read. For example, a
    // title-only change gives 0x2, so only the 0x43 block runs and only txtTitle is updated.
    if ((dirtyFlags & 0x7fL) != 0) {


        // Item replacement or a full rebind rereads the listener, tab labels, visibility flags,
        // setup-account state and transfer method together, because none of these has its own
        // change bit.
        if ((dirtyFlags & 0x41L) != 0) {

                if (Item != null) {
                    // read Item::onTabSelected
                    itemOnTabSelectedIoAmuseAndroidPresentationListenersOnTabSelectedListener = (((mItemOnTabSelectedIoAmuseAndroidPresentationListenersOnTabSelectedListener == null) ? (mItemOnTabSelectedIoAmuseAndroidPresentationListenersOnTabSelectedListener = new WalletBalanceOfferItemBindingImpl.OnTabSelectedListenerImpl()) : mItemOnTabSelectedIoAmuseAndroidPresentationListenersOnTabSelectedListener).setValue(Item));
                    // read Item.tabBalanceString()
                    itemTabBalanceString = Item.tabBalanceString();
                    // read Item.withdrawVisible
                    itemWithdrawVisible = Item.isWithdrawVisible();
                    // read Item.setupAccountEnabled
                    itemSetupAccountEnabled = Item.isSetupAccountEnabled();
                    // read Item.transferMethodString
                    itemTransferMethodString = Item.getTransferMethodString();
                    // read Item.tabAdvanceString()
                    itemTabAdvanceString = Item.tabAdvanceString();
                    // read Item.transferMethod
                    itemTransferMethod = Item.getTransferMethod();
                    // read Item.setupAccountVisible
                    itemSetupAccountVisible = Item.isSetupAccountVisible();
                }
            // Records the setupAccountEnabled branch in the local flags (0x400 enabled, 0x200
            // disabled). The button alpha follows the same flag: 1.0 when enabled, 0.5 when
            // disabled.
            if((dirtyFlags & 0x41L) != 0) {
                if(itemSetupAccountEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read Item.setupAccountEnabled ? 1.0f : 0.5f
                itemSetupAccountEnabledBtnSetupAccountAndroidAttrAlpha = ((itemSetupAccountEnabled) ? (1.0f) : (0.5f));


                // read Item.transferMethod != null
                itemTransferMethodNotNull = (itemTransferMethod) != (null);
        }
        // withdrawEnabled has its own bit 0x20, so toggling it reads and applies only this value
        // and the matching alpha: 1.0 when enabled, 0.5 when disabled.
        if ((dirtyFlags & 0x61L) != 0) {

                if (Item != null) {
                    // read Item.withdrawEnabled
                    itemWithdrawEnabled = Item.getWithdrawEnabled();
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(itemWithdrawEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read Item.withdrawEnabled ? 1.0f : 0.5f
                itemWithdrawEnabledBtnWithdrawAndroidAttrAlpha = ((itemWithdrawEnabled) ? (1.0f) : (0.5f));
        }
        if ((dirtyFlags & 0x43L) != 0) {



                if (Item != null) {
                    // read Item.title
                    itemTitle = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {



                if (Item != null) {
                    // read Item.subtitle
                    itemSubtitle = Item.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {



                if (Item != null) {
                    // read Item.description
                    itemDescription = Item.getDescription();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {



                if (Item != null) {
                    // read Item.selectedTab
                    itemSelectedTab = Item.getSelectedTab();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x40L) != 0) {

        // Click listeners are attached only on a full rebind. They read mItem at click time, so
        // replacing the item does not require reattaching them.
        this.btnAdvanceQuestion.setOnClickListener(mCallback33);
        this.btnSetupAccount.setOnClickListener(mCallback35);
        this.btnTerms.setOnClickListener(mCallback34);
        this.btnWithdraw.setOnClickListener(mCallback36);
    }
    if ((dirtyFlags & 0x41L) != 0) {

        // View.setAlpha exists from API 11, so older builds skip the fade and rely on setEnabled
        // alone.
        if (getBuildSdkInt() >= 11) {
            this.btnSetupAccount.setAlpha(itemSetupAccountEnabledBtnSetupAccountAndroidAttrAlpha);
        }
        this.btnSetupAccount.setEnabled(itemSetupAccountEnabled);
        io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.btnSetupAccount, itemSetupAccountVisible);
        io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.btnWithdraw, itemWithdrawVisible);
        // Two setTabText overloads run on the same TabLayout. The first attaches the tab-selection
        // listener, which is null when the item is null; the second sets the balance and advance
        // tab labels.
        io.amuse.android.util.databinding.binders.CustomViewBindersKt.setTabText(this.tabLayoutAdvance, itemOnTabSelectedIoAmuseAndroidPresentationListenersOnTabSelectedListener);
        io.amuse.android.util.databinding.binders.CustomViewBindersKt.setTabText(this.tabLayoutAdvance, itemTabBalanceString, itemTabAdvanceString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMethod, itemTransferMethodString);
        // The transfer method label is shown only when the item has a transfer method. With a null
        // item the flag stays false, so the label is hidden.
        io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.txtMethod, itemTransferMethodNotNull);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        if (getBuildSdkInt() >= 11) {
            this.btnWithdraw.setAlpha(itemWithdrawEnabledBtnWithdrawAndroidAttrAlpha);
        }
        this.btnWithdraw.setEnabled(itemWithdrawEnabled);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        // The selected tab has its own bit 0x8, so a selection change moves the tab without
        // touching the labels or the listener.
        io.amuse.android.util.databinding.binders.CustomViewBindersKt.setSelectedTab(this.tabLayoutAdvance, itemSelectedTab);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, itemDescription);
    }
    if ((dirtyFlags & 0x45L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, itemSubtitle);
    }
    if ((dirtyFlags & 0x43L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    io.amuse.android.presentation.screens.wallet.view.items.BalanceOfferItem Item = mItem;

    // Each click reads mItem at click time and does nothing when it is null. Ids 1 and 2 (advance
    // question and terms) go to the item's callback, which may also be null. Ids 3 and 4 (setup
    // account and withdraw) call methods on the item itself.
    switch(sourceId) {
      case 1: {
        // when item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (Item) != (null);
        if (itemJavaLangObjectNull) {


            // read Item.callback
            io.amuse.android.presentation.screens.wallet.view.items.BalanceItem.Callback itemCallback = Item.getCallback();


            // read Item.callback != null
            boolean itemCallbackJavaLangObjectNull = (itemCallback) != (null);
            if (itemCallbackJavaLangObjectNull) {



                itemCallback.onOnboardingClicked();
            }
        }
        break;
      }
      case 2: {
        // when item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (Item) != (null);
        if (itemJavaLangObjectNull) {


            // read Item.callback
            io.amuse.android.presentation.screens.wallet.view.items.BalanceItem.Callback itemCallback = Item.getCallback();


            // read Item.callback != null
            boolean itemCallbackJavaLangObjectNull = (itemCallback) != (null);
            if (itemCallbackJavaLangObjectNull) {



                itemCallback.onTermsOfUseClicked();
            }
        }
        break;
      }
      case 3: {
        // when item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (Item) != (null);
        if (itemJavaLangObjectNull) {



            Item.onSetupAccountClicked();
        }
        break;
      }
      case 4: {
        // when item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (Item) != (null);
        if (itemJavaLangObjectNull) {



            Item.onWithdrawClicked();
        }
        break;
      }
    }
  }
  public static class OnTabSelectedListenerImpl implements io.amuse.android.presentation.listeners.OnTabSelectedListener{
    private io.amuse.android.presentation.screens.wallet.view.items.BalanceOfferItem value;
    /**
     * Stores the item and returns this listener, or returns null when the item is null, so the tab
     * layout then receives no listener.
     */
    public WalletBalanceOfferItemBindingImpl.OnTabSelectedListenerImpl setValue(io.amuse.android.presentation.screens.wallet.view.items.BalanceOfferItem value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onTabSelected(int arg0) {
      // Forwards the selected tab index to the stored item. This works only after setValue has
      // received a non-null item.
      this.value.onTabSelected(arg0);
    }
  }
}
