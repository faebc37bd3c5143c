/*
 * Binds an artist-profile row to its data item and click callback. A bit mask records which inputs
 * changed, and executeBindings reads the profile and artist off the data item, derives connected
 * and not-connected flags, and pushes visibility, progress, icon and title values into the views.
 * The setters for data and callback set their bits and request a rebind; the data item is also
 * observed, so a notification with field id 0 marks it dirty again. Clicks on the info area and
 * the four buttons all go through one method that dispatches by source id to the matching
 * ArtistCallback method.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.R;

public class ArtistArtistProfileItemBindingImpl extends ArtistArtistProfileItemBinding implements io.amuse.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two barriers, two flows and the divider are found by resource id, in slots 13 to
     * 17. Slots 1 to 12 hold the other views this class binds and slot 0 holds the root, which
     * makes 18 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrierStart, 13);
        sViewsWithIds.put(R.id.flowStart, 14);
        sViewsWithIds.put(R.id.flowEnd, 15);
        sViewsWithIds.put(R.id.barrierEnd, 16);
        sViewsWithIds.put(R.id.divider, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These fields hold click listeners, one per clickable view, each built with the source id
     * matching its name's digit. They are attached as follows: 1 to containerInfo, 2 to
     * btnConnect, 3 to btnAbout, 4 to btnArtistProfile and 5 to btnDisconnect.
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mboundView3;
    /**
     * Bit 0x1 means the data changed, 0x2 means the callback changed, and 0x4 means a full rebind
     * is needed. All bits start set, so a rebind is reported as pending before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArtistArtistProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ArtistArtistProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, reserving one observed slot for the data item. The
        // casts pick views by slot number; for example, btnConnect is slot 9, containerInfo is
        // slot 1 and imgEnabled is slot 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[15]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag on each bound view once it has been mapped into the bindings array.
        this.btnAbout.setTag(null);
        this.btnArtistProfile.setTag(null);
        this.btnConnect.setTag(null);
        this.btnDisconnect.setTag(null);
        this.containerButtons.setTag(null);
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
        mboundView5 = new io.amuse.android.generated.callback.OnClickListener(this, 5);
        mboundView4 = new io.amuse.android.generated.callback.OnClickListener(this, 4);
        mboundView1 = new io.amuse.android.generated.callback.OnClickListener(this, 1);
        mboundView2 = new io.amuse.android.generated.callback.OnClickListener(this, 2);
        mboundView3 = new io.amuse.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. executeBindings tests 0x5 for the data work and
                // 0x4 for the listeners, so this single bit redoes both.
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

    /**
     * Accepts only the callback and data ids. Any other id returns false, so the caller can tell
     * that this layout does not declare the variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistCallback) variable);
        }
        else if (BR.data == variableId) {
            setData((io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 alone. The click handler reads mCallback at
            // click time, so a new callback takes effect without the views being rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setData(@Nullable io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem Data) {
        // Moves observed slot 0 to the new item, so its later change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data item, is observed. Any other id returns false and schedules
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem Data, int fieldId) {
        // Only a notification with field id 0 sets the data bit. Any other field id returns false
        // and leaves the row as it was.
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
        // Copies and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when data, its profile or its artist is null: every flag is false
        // and every resource id is 0.
        int dataArtistProfileIconRes = 0;
        boolean dataArtistProfileStatusDisplayable = false;
        boolean dataArtistProfileIsDisconnectionLoading = false;
        boolean dataArtistProfileIsConnectionLoading = false;
        boolean dataArtistConnectAndDisconnectDisabled = false;
        io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem data = mData;
        boolean dataArtistProfileShowConnect = false;
        int dataArtistProfileTitleRes = 0;
        boolean dataArtistProfileIsConnected = false;
        int dataArtistProfileIconGreyRes = 0;
        boolean dataArtistProfileIsExpanded = false;
        boolean dataArtistCanConnectAndDisconnectArtistProfile = false;
        io.amuse.android.data.network.model.artist.ArtistDto dataArtist = null;
        io.amuse.android.domain.model.artist.ArtistProfile dataArtistProfile = null;

        // Runs for a data change (0x1) or a full rebind (0x4). A change to the callback alone
        // (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.artistProfile
                    dataArtistProfile = data.getArtistProfile();
                    // read data.artist
                    dataArtist = data.getArtist();
                }
                // With a null profile, isConnected stays false. The derived not-connected flag
                // then becomes true, so the not-connected views receive true.
                if (dataArtistProfile != null) {
                    // read data.artistProfile.iconRes
                    dataArtistProfileIconRes = dataArtistProfile.getIconRes();
                    // read data.artistProfile.statusDisplayable
                    dataArtistProfileStatusDisplayable = dataArtistProfile.isStatusDisplayable();
                    // read data.artistProfile.isDisconnectionLoading
                    dataArtistProfileIsDisconnectionLoading = dataArtistProfile.isDisconnectionLoading();
                    // read data.artistProfile.isConnectionLoading
                    dataArtistProfileIsConnectionLoading = dataArtistProfile.isConnectionLoading();
                    // read data.artistProfile.titleRes
                    dataArtistProfileTitleRes = dataArtistProfile.getTitleRes();
                    // read data.artistProfile.isConnected
                    dataArtistProfileIsConnected = dataArtistProfile.isConnected();
                    // read data.artistProfile.iconGreyRes
                    dataArtistProfileIconGreyRes = dataArtistProfile.getIconGreyRes();
                    // read data.artistProfile.isExpanded
                    dataArtistProfileIsExpanded = dataArtistProfile.isExpanded();
                }
                // With a null artist, canConnectAndDisconnect stays false. The disabled flag then
                // becomes true and is passed as true to disabledAndGreyedOut for both the connect
                // and disconnect buttons.
                if (dataArtist != null) {
                    // read data.artist.canConnectAndDisconnectArtistProfile
                    dataArtistCanConnectAndDisconnectArtistProfile = dataArtist.canConnectAndDisconnectArtistProfile();
                }


                // read !data.artistProfile.isConnected
                dataArtistProfileShowConnect = !dataArtistProfileIsConnected;
                // read !data.artist.canConnectAndDisconnectArtistProfile
                dataArtistConnectAndDisconnectDisabled = !dataArtistCanConnectAndDisconnectArtistProfile;
        }
        // Listeners are attached only on a full rebind. They do not depend on the data, because
        // each click reads the current data and callback itself.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAbout.setOnClickListener(mboundView3);
            this.btnArtistProfile.setOnClickListener(mboundView4);
            this.btnConnect.setOnClickListener(mboundView2);
            this.btnDisconnect.setOnClickListener(mboundView5);
            this.containerInfo.setOnClickListener(mboundView1);
        }
        // Each connected view is paired with a not-connected view driven by the opposite flag. For
        // example, when isConnected is true, btnArtistProfile, btnDisconnect, imgEnabled and
        // tvConnected receive true, while btnAbout, btnConnect, imgDisabled and tvNotConnected
        // receive false.
        if ((dirtyFlags & 0x5L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.btnAbout, dataArtistProfileShowConnect);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.btnArtistProfile, dataArtistProfileIsConnected);
            io.amuse.android.util.databinding.binders.MaterialButtonBindAdaptersKt.disabledAndGreyedOut(this.btnConnect, dataArtistConnectAndDisconnectDisabled);
            io.amuse.android.util.databinding.binders.MaterialButtonBindAdaptersKt.setShowProgress(this.btnConnect, dataArtistProfileIsConnectionLoading);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.btnConnect, dataArtistProfileShowConnect);
            io.amuse.android.util.databinding.binders.MaterialButtonBindAdaptersKt.disabledAndGreyedOut(this.btnDisconnect, dataArtistConnectAndDisconnectDisabled);
            io.amuse.android.util.databinding.binders.MaterialButtonBindAdaptersKt.setShowProgress(this.btnDisconnect, dataArtistProfileIsDisconnectionLoading);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.btnDisconnect, dataArtistProfileIsConnected);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.containerButtons, dataArtistProfileIsExpanded);
            // The same isExpanded value controls containerButtons' visibility and the arrow flip,
            // so the arrow and the expanded buttons stay in step.
            io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.flipVerticallyIf(this.imgArrow, dataArtistProfileIsExpanded);
            io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindImageRes(this.imgDisabled, dataArtistProfileIconGreyRes);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.imgDisabled, dataArtistProfileShowConnect);
            io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindImageRes(this.imgEnabled, dataArtistProfileIconRes);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.imgEnabled, dataArtistProfileIsConnected);
            // The whole row's visibility follows statusDisplayable, which is false when data or
            // its profile is null.
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.mboundView0, dataArtistProfileStatusDisplayable);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.tvConnected, dataArtistProfileIsConnected);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.tvNotConnected, dataArtistProfileShowConnect);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.tvTitle, dataArtistProfileTitleRes);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileItem data = mData;
        // callback
        io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistCallback callback = mCallback;
        // callback != null
        boolean callbackIsNotNull = false;



        // Dispatches by the listener's source id. A click does nothing while the callback or the
        // data is null, and an id outside 1 to 5 matches no case. Each call passes the profile
        // read from mData at click time, not the value seen at the last binding pass.
        switch(sourceId) {
            case 1: {
                // callback
                // callback != null
                callbackIsNotNull = (callback != null) ? true : false;
                // data
                // data != null
                boolean dataIsNotNull = (data != null) ? true : false;
                if (callbackIsNotNull) {
                    if (dataIsNotNull) {
                        // Source 1 is a tap on containerInfo.
                        callback.onArtistProfileInfoClicked(data.getArtistProfile());
                    }
                }
                break;
            }
            case 2: {
                // callback
                // callback != null
                callbackIsNotNull = (callback != null) ? true : false;
                // data
                // data != null
                boolean dataIsNotNull = (data != null) ? true : false;
                if (callbackIsNotNull) {
                    if (dataIsNotNull) {
                        // Source 2 is btnConnect.
                        callback.onArtistProfileConnectClicked(data.getArtistProfile());
                    }
                }
                break;
            }
            case 3: {
                // callback
                // callback != null
                callbackIsNotNull = (callback != null) ? true : false;
                // data
                // data != null
                boolean dataIsNotNull = (data != null) ? true : false;
                if (callbackIsNotNull) {
                    if (dataIsNotNull) {
                        // Source 3 is btnAbout.
                        callback.onArtistProfileAboutClicked(data.getArtistProfile());
                    }
                }
                break;
            }
            case 4: {
                // callback
                // callback != null
                callbackIsNotNull = (callback != null) ? true : false;
                // data
                // data != null
                boolean dataIsNotNull = (data != null) ? true : false;
                if (callbackIsNotNull) {
                    if (dataIsNotNull) {
                        // Source 4 is btnArtistProfile.
                        callback.onArtistProfileSeeProfileClicked(data.getArtistProfile());
                    }
                }
                break;
            }
            case 5: {
                // callback
                // callback != null
                callbackIsNotNull = (callback != null) ? true : false;
                // data
                // data != null
                boolean dataIsNotNull = (data != null) ? true : false;
                if (callbackIsNotNull) {
                    if (dataIsNotNull) {
                        // Source 5 is btnDisconnect.
                        callback.onArtistProfileDisconnectClicked(data.getArtistProfile());
                    }
                }
                break;
            }
        }
    }
}
