/*
 * Keeps the release details views in step with a ReleaseDetailsViewModel. Observable sources set
 * bits in mDirtyFlags, and executeBindings copies and clears those bits, reads only the view model
 * values whose masks are dirty, and pushes them into the views through binding adapters. Four
 * sources are observed by local field id: the release date, release type and delivered-to-stores
 * ObservableField strings (ids 0 to 2) and the view model itself (id 3). Property changes 42, 43
 * and 44 on the view model mark release, release status and takedown. Bit 0x80 stands for a full
 * rebind and is part of every mask.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class ReleaseDetailsActivityBindingImpl extends ReleaseDetailsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout IDs of views that take no binding expression to their slots 14 to 20 in the
     * bindings array. No included layouts are used.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 14);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.wrapper, 17);
        sViewsWithIds.put(R.id.loading, 18);
        sViewsWithIds.put(R.id.connectivityView, 19);
        sViewsWithIds.put(R.id.rvTracks, 20);
    }
    // views
    @NonNull
    private final io.amuse.android.presentation.custom.views.FieldView mboundView10;
    @NonNull
    private final io.amuse.android.presentation.custom.views.FieldView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final io.amuse.android.presentation.custom.views.FieldView mboundView8;
    @NonNull
    private final io.amuse.android.presentation.custom.views.FieldView mboundView9;

    /**
     * Collects all 21 views of root in one pass, with slots 14 to 20 filled by ID through
     * sViewsWithIds. The resulting array goes to the private constructor, which picks each view by
     * slot.
     */
    public ReleaseDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ReleaseDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, matching the four sources registered through
        // updateRegistration (ids 0 to 3). The slot numbers fix which view each field gets; for
        // example, slot 0 is the root CoordinatorLayout.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (io.amuse.android.presentation.views.ConnectivityView) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[18]
            , (io.amuse.android.presentation.views.ReleaseStatusView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (io.amuse.android.presentation.custom.views.FieldView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (io.amuse.android.presentation.custom.views.FieldView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Clears the tag on every view in slots 0 to 13, the ones that take binding expressions.
        // The views in slots 14 to 20, found by ID, are not touched.
        this.btnPreSaveOpenLink.setTag(null);
        this.btnTakedown.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Views that take expressions but have no public field are kept only here. Slot 10 shows
        // the release date, 11 delivered-to-stores, 9 release type and 8 primary artist names,
        // while 4 and 6 are shown or hidden by the pre-save and share links.
        this.mboundView10 = (io.amuse.android.presentation.custom.views.FieldView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (io.amuse.android.presentation.custom.views.FieldView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (io.amuse.android.presentation.custom.views.FieldView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (io.amuse.android.presentation.custom.views.FieldView) bindings[9];
        this.mboundView9.setTag(null);
        this.releaseStatus.setTag(null);
        this.txtReleaseId.setTag(null);
        this.txtSubtitle.setTag(null);
        this.txtTitle.setTag(null);
        this.txtUpc.setTag(null);
        // setRootTag ties this binding to root. invalidateAll then schedules the first full pass,
        // so the views get values even before any view model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x80 alone. Every mask in executeBindings includes 0x80, so
     * the next pass refreshes every view, and requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is still set, including the bits for single observable fields.
     * executeBindings zeroes them all at its start.
     */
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
     * Accepts only BR.viewModel. Any other id returns false and changes nothing, so the caller
     * learns the variable does not belong to this layout. A non-ReleaseDetailsViewModel object for
     * viewModel fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters. updateRegistration(3) moves the property listener onto the new view
     * model, bit 0x8 then marks every value read from the view model as dirty, and requestRebind
     * schedules executeBindings. Null is accepted; the next pass then binds null, false and "0"
     * defaults.
     */
    public void setViewModel(@Nullable io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * Runs when a registered source reports a change, with localFieldId naming that source by its
     * updateRegistration id. It returns true only when a dirty bit was set; an unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReleaseDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelReleaseType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDeliveredToStores((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id that reports a change of all properties, sets bit 0x1. Any other id
     * is ignored. The two handlers below follow the same rule for bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelReleaseDate(androidx.databinding.ObservableField<java.lang.String> ViewModelReleaseDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReleaseType(androidx.databinding.ObservableField<java.lang.String> ViewModelReleaseType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveredToStores(androidx.databinding.ObservableField<java.lang.String> ViewModelDeliveredToStores, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks everything read from the view model (0x8). Ids 42, 43 and 44 mark only
     * release (0x10), release status (0x20) or takedown allowed (0x40) per the flag mapping, so
     * one property change rebinds just the views it feeds.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes mDirtyFlags under the lock. A change that arrives while this pass runs
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in for a value whose source is null. They are written to views only
        // inside blocks guarded by the same masks, so a view whose mask is clean keeps its current
        // value.
        java.lang.String viewModelDeliveredToStoresGet = null;
        boolean releaseStatusReleased = false;
        java.lang.String viewModelReleaseDateGet = null;
        java.lang.String coverArtThumbnail = null;
        io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseStatusData viewModelReleaseStatus = null;
        java.lang.String viewModelReleaseTypeGet = null;
        java.lang.String upc = null;
        java.lang.String subtitle = null;
        java.lang.String title = null;
        io.amuse.android.data.network.model.release.ReleaseDto viewModelRelease = null;
        boolean releaseTakedownAllowed = false;
        java.lang.String id = null;
        java.lang.String primaryArtistNames = null;
        boolean hasShareLink = false;
        boolean noShareLink = false;
        boolean hasPreSaveLink = false;
        boolean shareIconVisible = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelReleaseDate = null;
        io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelReleaseType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeliveredToStores = null;

        // Each mask is one source bit plus 0x8 (view model replaced) and 0x80 (full rebind). For
        // example, 0xa8 = 0x80 | 0x20 | 0x8, so release status is reread after a full rebind, a
        // new view model or a status change.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.releaseStatus
                        viewModelReleaseStatus = viewModel.getReleaseStatus();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.releaseDate
                        viewModelReleaseDate = viewModel.getReleaseDate();
                    }
                    // Registers the current releaseDate field as source 0, replacing any earlier
                    // one, so a later set() on it reaches onChangeViewModelReleaseDate. This step
                    // runs even when the view model or the field is null.
                    updateRegistration(0, viewModelReleaseDate);


                    if (viewModelReleaseDate != null) {
                        // read viewModel.releaseDate.get()
                        viewModelReleaseDateGet = viewModelReleaseDate.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.releaseTakedownAllowed
                        releaseTakedownAllowed = viewModel.isReleaseTakedownAllowed();
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.releaseType
                        viewModelReleaseType = viewModel.getReleaseType();
                    }
                    // Same registration step for the release type field, as source 1.
                    updateRegistration(1, viewModelReleaseType);


                    if (viewModelReleaseType != null) {
                        // read viewModel.releaseType.get()
                        viewModelReleaseTypeGet = viewModelReleaseType.get();
                    }
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveredToStores
                        viewModelDeliveredToStores = viewModel.getDeliveredToStores();
                    }
                    // Same registration step for the delivered-to-stores field, as source 2.
                    updateRegistration(2, viewModelDeliveredToStores);


                    if (viewModelDeliveredToStores != null) {
                        // read viewModel.deliveredToStores.get()
                        viewModelDeliveredToStoresGet = viewModelDeliveredToStores.get();
                    }
            }
            // 0x98 = 0x80 | 0x10 | 0x8 covers the release itself. Every value taken from the
            // ReleaseDto is read together here, so one release change refreshes the title,
            // subtitle, UPC, artists, cover art and link views together.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.release
                        viewModelRelease = viewModel.getRelease();
                    }

                    java.lang.String viewModelReleaseShareLink = null;
                    long releaseId = 0;
                    if (viewModelRelease != null) {
                        viewModelReleaseShareLink = viewModelRelease.getShareLink();
                        hasPreSaveLink = viewModelRelease.hasPreSaveLink();
                        primaryArtistNames = viewModelRelease.getPrimaryArtistNames();
                        releaseId = viewModelRelease.getId();
                        subtitle = viewModelRelease.getQuantityString();
                        coverArtThumbnail = viewModelRelease.getCoverArtThumbnail();
                        upc = viewModelRelease.getUpc();
                        title = viewModelRelease.getName();
                    }


                    // noShareLink and hasShareLink are always opposite, and they drive the
                    // visibility of btnPreSaveOpenLink and mboundView6 respectively.
                    noShareLink = (viewModelReleaseShareLink) == (null);
                    hasShareLink = (viewModelReleaseShareLink) != (null);
                    // a missing release yields "0"
                    id = java.lang.String.valueOf(releaseId);

                    // Sets a bit only in the local copy, never in mDirtyFlags, to choose the
                    // branch of shareLink != null ? statusReleased : false. With a share link,
                    // 0x200 is set and statusReleased is read below. With none, 0x100 is set and
                    // releaseStatusReleased stays false.
                    if((dirtyFlags & 0x98L) != 0) {
                        if(hasShareLink) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }
            // Reads statusReleased only when the share link branch was chosen, so a release
            // without a share link never makes that call.
            if ((dirtyFlags & 0x200L) != 0) {

                    if (viewModelRelease != null) {
                        // read viewModel.release.statusReleased
                        releaseStatusReleased = viewModelRelease.isStatusReleased();
                    }
            }
        }

        // Example: a non-null shareLink with statusReleased true gives shareIconVisible true,
        // while a null shareLink gives false whatever the status. Every input in this block comes
        // from the release, hence the 0x98 guard.
        if ((dirtyFlags & 0x98L) != 0) {

            // read viewModel.release.shareLink != null ? viewModel.release.statusReleased : false
            shareIconVisible = hasShareLink ? releaseStatusReleased : false;
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.btnPreSaveOpenLink, hasShareLink);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView4, hasPreSaveLink);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView6, noShareLink);
            // FieldView rows receive their string values through
            // FieldViewBindingAdapterKt.setEnabled. Artist names go here, and the release ID and
            // UPC follow below.
            io.amuse.android.util.databinding.binders.FieldViewBindingAdapterKt.setEnabled(this.mboundView8, primaryArtistNames);
            io.amuse.android.util.databinding.binders.CustomViewBindersKt.bindCoverArt(this.releaseStatus, coverArtThumbnail);
            io.amuse.android.util.databinding.binders.CustomViewBindersKt.bindShareIcon(this.releaseStatus, shareIconVisible);
            io.amuse.android.util.databinding.binders.FieldViewBindingAdapterKt.setEnabled(this.txtReleaseId, id);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, title);
            io.amuse.android.util.databinding.binders.FieldViewBindingAdapterKt.setEnabled(this.txtUpc, upc);
        }
        // Takedown button visibility follows releaseTakedownAllowed, which stays false while the
        // view model is null.
        if ((dirtyFlags & 0xc8L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.btnTakedown, releaseTakedownAllowed);
        }
        // Each observable string field feeds exactly one FieldView under its own mask. A set() on
        // one field therefore leaves the other two rows untouched.
        if ((dirtyFlags & 0x89L) != 0) {

            io.amuse.android.util.databinding.binders.FieldViewBindingAdapterKt.setEnabled(this.mboundView10, viewModelReleaseDateGet);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            io.amuse.android.util.databinding.binders.FieldViewBindingAdapterKt.setEnabled(this.mboundView11, viewModelDeliveredToStoresGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            io.amuse.android.util.databinding.binders.FieldViewBindingAdapterKt.setEnabled(this.mboundView9, viewModelReleaseTypeGet);
        }
        // Release status has its own source bit, 0x20, so it is bound apart from the cover art and
        // share icon that the 0x98 block sets on the same view.
        if ((dirtyFlags & 0xa8L) != 0) {

            io.amuse.android.util.databinding.binders.CustomViewBindersKt.bindReleaseStatus(this.releaseStatus, viewModelReleaseStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.releaseDate
        flag 1 (0x2L): viewModel.releaseType
        flag 2 (0x4L): viewModel.deliveredToStores
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.release
        flag 5 (0x20L): viewModel.releaseStatus
        flag 6 (0x40L): viewModel.releaseTakedownAllowed
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.release.shareLink != null ? viewModel.release.statusReleased : false
        flag 9 (0x200L): viewModel.release.shareLink != null ? viewModel.release.statusReleased : false
    flag mapping end*/
    //end
}
