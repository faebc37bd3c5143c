/*
 * Binds one artist-profile row to an ArtistProfileItem. setItem stores the item and marks it
 * dirty, and executeBindings later reads the item's profile flags and resource ids and pushes them
 * into the buttons, icons and texts. A 64-bit dirty mask, guarded by synchronizing on the binding,
 * records what changed: bit 0x1 for a new or changed item and bit 0x2 for a full rebind. Five
 * click listeners, each tagged with a source id, route every tap through _internalCallbackOnClick
 * to the matching item method. The listeners are attached only on a full rebind, while item
 * changes rebind the rest.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.amuse.android.R;
import io.amuse.android.data.network.model.artist.ArtistDto;
import io.amuse.android.domain.model.artist.ArtistProfile;
import io.amuse.android.generated.callback.OnClickListener;
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem;
import io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt;
import io.amuse.android.util.databinding.binders.MaterialButtonBindAdaptersKt;
import io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt;
import io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt;

public class ArtistProfileItemBindingImpl extends ArtistProfileItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression go into the fixed slots 12 to 15 of the
     * bindings array; slots 0 to 11 hold the views that take bound values or listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iconsFrameLayout, 12);
        sViewsWithIds.put(R.id.flowTexts, 13);
        sViewsWithIds.put(R.id.flowButtons, 14);
        sViewsWithIds.put(R.id.divider, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener carries the source id it was created with (1 to 5 in the constructor) and
     * forwards clicks to _internalCallbackOnClick, which switches on that id.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the inflated root into a 16-slot array, one slot per view index 0 to 15, then hands it
     * to the private constructor, which casts each slot.
     */
    public ArtistProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ArtistProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the item, which setItem registers
        // under local id 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[11]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[1]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[14]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags once the views are mapped leaves each view's tag free.
        this.btnAbout.setTag(null);
        this.btnArtistProfile.setTag(null);
        this.btnConnect.setTag(null);
        this.btnDisconnect.setTag(null);
        this.containerInfo.setTag(null);
        this.imgArrow.setTag(null);
        this.imgDisabled.setTag(null);
        this.imgEnabled.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConnected.setTag(null);
        this.tvNotConnected.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        // The numbers 1 to 5 decide which item method a tap reaches: 1 info container, 2 connect,
        // 3 about, 4 see profile, 5 disconnect.
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, so the first binding pass finds every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is replaced by 0x2; executeBindings
                // treats 0x2 as covering all values as well as the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this mask needs checking; any set bit means
            // executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false and leaves the binding untouched,
        // and a value of the wrong type fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ArtistProfileItem Item) {
        // Moves the observer from the previous item to this one before storing it, so only the
        // current item's change notifications reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself and then schedules a rebind; the views change
        // only when executeBindings runs, not here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ArtistProfileItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ArtistProfileItem Item, int fieldId) {
        // Field id 0 is the catch-all notification for the whole object, so only that marks the
        // item dirty. Notifications for single properties return false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits and is bound in a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArtistProfileItem item = mItem;
        boolean itemArtistProfileIsConnectionLoading = false;
        boolean itemArtistProfileIsDisconnectionLoading = false;
        int itemArtistProfileTitleRes = 0;
        boolean itemArtistProfileIsStatusDisplayable = false;
        int itemArtistProfileIconGreyRes = 0;
        boolean itemArtistProfileIsConnected = false;
        boolean itemArtistProfileIsExpanded = false;
        int itemArtistProfileIconRes = 0;
        boolean itemArtistProfileIsConnectedAndExpanded = false;
        boolean itemArtistProfileIsDisconnectedAndExpanded = false;
        boolean itemArtistCanConnectAndDisconnectArtistProfile = false;
        boolean notItemArtistCanConnectAndDisconnectArtistProfile = false;
        boolean notItemArtistProfileIsConnected = false;

        // Either bit triggers a full reread. After setItem the mask is 0x1, and 0x1 & 0x3 is
        // non-zero; after invalidateAll it is 0x2, and 0x2 & 0x3 is non-zero too.
        if ((dirtyFlags & 0x3L) != 0) {
                ArtistProfile itemArtistProfile = null;
                ArtistDto itemArtist = null;

                // With a null item or profile, every value keeps its default of false or 0, so the
                // negated flags become true. The grey icon and the not-connected text get true for
                // visibility, and both action buttons get true for disabledAndGreyedOut.
                if (item != null) {
                    // read item.artistProfile
                    itemArtistProfile = item.getArtistProfile();
                    // read item.artist
                    itemArtist = item.getArtist();
                }

                if (itemArtistProfile != null) {
                    itemArtistProfileIconGreyRes = itemArtistProfile.getIconGreyRes();
                    itemArtistProfileTitleRes = itemArtistProfile.getTitleRes();
                    itemArtistProfileIsConnectionLoading = itemArtistProfile.isConnectionLoading();
                    itemArtistProfileIsDisconnectionLoading = itemArtistProfile.isDisconnectionLoading();
                    itemArtistProfileIsDisconnectedAndExpanded = itemArtistProfile.isDisconnectedAndExpanded();
                    itemArtistProfileIsConnected = itemArtistProfile.isConnected();
                    itemArtistProfileIsStatusDisplayable = itemArtistProfile.isStatusDisplayable();
                    itemArtistProfileIsConnectedAndExpanded = itemArtistProfile.isConnectedAndExpanded();
                    itemArtistProfileIsExpanded = itemArtistProfile.isExpanded();
                    itemArtistProfileIconRes = itemArtistProfile.getIconRes();
                }

                if (itemArtist != null) {
                    // read item.artist.canConnectAndDisconnectArtistProfile()
                    itemArtistCanConnectAndDisconnectArtistProfile = itemArtist.canConnectAndDisconnectArtistProfile();
                }

                // read !item.artist.canConnectAndDisconnectArtistProfile()
                notItemArtistCanConnectAndDisconnectArtistProfile = !itemArtistCanConnectAndDisconnectArtistProfile;
                // read !item.artistProfile.isConnected
                notItemArtistProfileIsConnected = !itemArtistProfileIsConnected;
        }
        // Only a full rebind attaches the listeners. After a later setItem the mask is 0x1, and
        // 0x1 & 0x2 is zero, so the listeners from the first pass stay in place; they read mItem
        // at click time anyway.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAbout.setOnClickListener(mCallback3);
            this.btnArtistProfile.setOnClickListener(mCallback4);
            this.btnConnect.setOnClickListener(mCallback2);
            this.btnDisconnect.setOnClickListener(mCallback5);
            this.containerInfo.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Connect and About take the disconnected-and-expanded flag, while Disconnect and See
            // profile take the connected-and-expanded flag, so each pair's visibility follows one
            // value from the profile.
            ViewBindingAdaptersKt.bindVisibility(this.btnAbout, itemArtistProfileIsDisconnectedAndExpanded);
            ViewBindingAdaptersKt.bindVisibility(this.btnArtistProfile, itemArtistProfileIsConnectedAndExpanded);
            // Both action buttons get the same greyed-out value, the negation of the artist's
            // canConnectAndDisconnectArtistProfile, while each shows progress from its own loading
            // flag.
            MaterialButtonBindAdaptersKt.disabledAndGreyedOut(this.btnConnect, notItemArtistCanConnectAndDisconnectArtistProfile);
            MaterialButtonBindAdaptersKt.setShowProgress(this.btnConnect, itemArtistProfileIsConnectionLoading);
            ViewBindingAdaptersKt.bindVisibility(this.btnConnect, itemArtistProfileIsDisconnectedAndExpanded);
            MaterialButtonBindAdaptersKt.disabledAndGreyedOut(this.btnDisconnect, notItemArtistCanConnectAndDisconnectArtistProfile);
            MaterialButtonBindAdaptersKt.setShowProgress(this.btnDisconnect, itemArtistProfileIsDisconnectionLoading);
            ViewBindingAdaptersKt.bindVisibility(this.btnDisconnect, itemArtistProfileIsConnectedAndExpanded);
            ImageViewBindAdaptersKt.flipVerticallyIf(this.imgArrow, itemArtistProfileIsExpanded);
            // The coloured and grey icons are both bound. Because isConnected and its negation are
            // used, exactly one of them gets true, and the two status texts follow the same pair.
            ImageViewBindAdaptersKt.bindImageRes(this.imgDisabled, itemArtistProfileIconGreyRes);
            ViewBindingAdaptersKt.bindVisibility(this.imgDisabled, notItemArtistProfileIsConnected);
            ImageViewBindAdaptersKt.bindImageRes(this.imgEnabled, itemArtistProfileIconRes);
            ViewBindingAdaptersKt.bindVisibility(this.imgEnabled, itemArtistProfileIsConnected);
            // The root itself takes the status-displayable flag, so the whole row's visibility
            // depends on it.
            ViewBindingAdaptersKt.bindVisibility(this.mboundView0, itemArtistProfileIsStatusDisplayable);
            ViewBindingAdaptersKt.bindVisibility(this.tvConnected, itemArtistProfileIsConnected);
            ViewBindingAdaptersKt.bindVisibility(this.tvNotConnected, notItemArtistProfileIsConnected);
            TextViewBindAdaptersKt.bindTextRes(this.tvTitle, itemArtistProfileTitleRes);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mItem at click time, so a tap reaches whichever item is bound then, and
        // a tap with no item bound does nothing.
        switch(sourceId) {
            case 5: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onDisconnectClick();
                }
                break;
            }
            case 3: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onAboutClick();
                }
                break;
            }
            case 4: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onSeeProfileClick();
                }
                break;
            }
            case 2: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onConnectClick();
                }
                break;
            }
            case 1: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onInfoClick();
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
    flag mapping end*/
}
