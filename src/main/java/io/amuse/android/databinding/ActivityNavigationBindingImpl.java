/*
 * Binds the navigation activity layout to a NavigationViewModel: it fills the artist RecyclerView
 * from the view model's userArtists list, shows or hides the dormant text, and hands the view
 * model to an included share-release banner binding. Each tracked input has its own bit in
 * mDirtyFlags. Setters and observable-change callbacks set these bits and request a rebind.
 * executeBindings copies and clears the bits under the object's lock, then updates only the views
 * whose inputs are dirty. The included banner binding is invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.amuse.android.R;

public class ActivityNavigationBindingImpl extends ActivityNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots; the include inside slot 1 (the FrameLayout) puts the
        // share_release_banner binding in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"share_release_banner"},
            new int[] {4},
            new int[] {R.layout.share_release_banner});
        // Views that have ids but no expressions take slots 5 through 11, which the private
        // constructor casts into the base class's typed fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.navigation, 7);
        sViewsWithIds.put(R.id.loader, 8);
        sViewsWithIds.put(R.id.expandableFabs, 9);
        sViewsWithIds.put(R.id.bottom_sheet, 10);
        sViewsWithIds.put(R.id.btnAddArtist, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-entry array indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 is the banner, 1 is the view model and 2 is
        // its userArtists field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (io.amuse.android.presentation.custom.views.NonSwipeableViewPager) bindings[6]
            , (io.amuse.android.presentation.custom.views.ExpandableFabsView) bindings[9]
            , (io.amuse.android.presentation.custom.views.HeaderBarView) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (io.amuse.android.presentation.custom.views.NavigationView) bindings[7]
            , (io.amuse.android.presentation.custom.views.ArtistSwitchRecyclerView) bindings[3]
            , (io.amuse.android.databinding.ShareReleaseBannerBinding) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clearing these tags removes the markers that mapBindings used to find the views.
        this.mboundView1.setTag(null);
        this.rvArtists.setTag(null);
        // Registers the banner as a child binding so it can be invalidated and executed with this
        // one.
        setContainedBinding(this.shareReleaseBanner);
        this.slideUpRoot.setTag(null);
        this.txtDormant.setTag(null);
        setRootTag(root);
        // Marks every input dirty so the first executeBindings pushes all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is inside both masks used in executeBindings, 0xa and 0xe, so this
                // one bit forces every view update.
                mDirtyFlags = 0x8L;
        }
        shareReleaseBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included banner has unapplied changes.
        if (shareReleaseBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.navigation.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.navigation.NavigationViewModel ViewModel) {
        // Moves the slot 1 observation to the new instance so its change notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both 0xa and 0xe, so a new view model refreshes the artist list, the
            // dormant text and the banner's view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shareReleaseBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeShareReleaseBanner((io.amuse.android.databinding.ShareReleaseBannerBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((io.amuse.android.presentation.screens.navigation.NavigationViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelUserArtists((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareReleaseBanner(io.amuse.android.databinding.ShareReleaseBannerBinding ShareReleaseBanner, int fieldId) {
        // fieldId 0 is the catch-all notification BR._all; any specific property id returns false
        // and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in neither mask, so a banner change re-runs none of this binding's
                    // own expressions; executeBindingsOn handles the banner.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.navigation.NavigationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserArtists(androidx.databinding.ObservableField ViewModelUserArtists, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is only in 0xe, so a new artist list refreshes the RecyclerView but not
                    // the dormant text or the banner.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bits set by other threads during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCheckIsDormant = false;
        java.util.List javaUtilListViewModelUserArtistsGet = null;
        io.amuse.android.presentation.screens.navigation.NavigationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField viewModelUserArtists = null;

        // Example: after setViewModel, dirtyFlags is 0x2, and 0x2 & 0xa is nonzero, so
        // checkIsDormant is read; after only a userArtists change (0x4) it is skipped.
        if ((dirtyFlags & 0xaL) != 0) {


                // With a null view model the dormant flag stays false and the artist list stays
                // null.
                if (viewModel != null) {
                    // read viewModel.checkIsDormant()
                    viewModelCheckIsDormant = viewModel.checkIsDormant();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.userArtists
                    viewModelUserArtists = viewModel.getUserArtists();
                }
                // Re-registered on each pass so slot 2 always observes the current view model's
                // userArtists field, or nothing when it is null.
                updateRegistration(2, viewModelUserArtists);


                if (viewModelUserArtists != null) {
                    // read viewModel.userArtists.get()
                    javaUtilListViewModelUserArtistsGet = (java.util.List) viewModelUserArtists.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when the view model or its userArtists field is null.
            this.rvArtists.setItems(javaUtilListViewModelUserArtistsGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.shareReleaseBanner.setViewModel(viewModel);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtDormant, viewModelCheckIsDormant);
        }
        // Runs the included banner's own pending bindings after this binding's updates.
        executeBindingsOn(shareReleaseBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareReleaseBanner
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModelUserArtists
        flag 3 (0x8L): null
    flag mapping end*/
}
