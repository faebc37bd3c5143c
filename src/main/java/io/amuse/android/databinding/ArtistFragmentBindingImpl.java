/*
 * Connects an ArtistViewModel to the artist tab. The only binding puts the view model's adapter
 * into mainRecycler. setViewModel, or a whole-object change event, sets bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings takes a snapshot of the flags, clears them, and then reads and
 * sets the adapter when either bit is set. Changes to individual view-model properties are
 * ignored, so a new adapter reaches the list only through a new view model, a whole-object
 * notification or invalidateAll.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ArtistFragmentBindingImpl extends ArtistFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ArtistFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two slots: slot 0 holds the root SwipeRefreshLayout and slot 1 the recycler. No id-only
        // views exist, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ArtistFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 1 gives observer slot 0 to the view model, which setViewModel
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mainRecycler.setTag(null);
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is enough because the only mask used in executeBindings, 0x3, contains it.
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
        // 16: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel ViewModel) {
        // Moves change observation to the new view model, so its notifications arrive at
        // onFieldChange as slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel ViewModel, int fieldId) {
        // Only fieldId 0 (the whole object changed) triggers a rebind. A named property changing
        // returns false, because no view here depends on one.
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
            // Takes the snapshot and clears the flags under the lock, so bits set during the pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel viewModel = mViewModel;
        io.amuse.android.presentation.screens.navigation.tabs.artist.adapter.ArtistAdapter viewModelAdapter = null;

        // 0x3 covers the view-model bit and the invalidate bit. With a null view model, the
        // adapter stays null and the recycler is given no adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mainRecycler.setAdapter(viewModelAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
