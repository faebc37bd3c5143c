/*
 * Binds an ArtistViewModel to a layout made of a SwipeRefreshLayout root and a RecyclerView,
 * handing the view model's adapter to the recycler. Pending work is kept as bits in mDirtyFlags.
 * setViewModel and onChangeViewModel set bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the instance lock, then pushes the adapter. The constructor ends
 * with invalidateAll, so the first binding pass runs even if no view model is ever set.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentArtistBindingImpl extends FragmentArtistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentArtistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array with no includes and no id table. The private
        // constructor treats slot 0 as the root SwipeRefreshLayout and slot 1 as the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the view model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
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
                // This assigns rather than ORs, so any pending bits are replaced by 0x2 alone; the
                // 0x3 mask in executeBindings still catches it.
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
        // 84 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel ViewModel) {
        // Registers ViewModel in observer slot 0, so its change callbacks reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(84);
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
    /**
     * Only fieldId 0, a whole-object change, sets bit 0x1. Any other property id returns false and
     * schedules nothing, because the layout reads only the adapter.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel ViewModel, int fieldId) {
        // 0 means all properties changed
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
            // Copying and zeroing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel viewModel = mViewModel;
        io.amuse.android.presentation.screens.navigation.tabs.artist.adapter.ArtistAdapter viewModelAdapter = null;

        // Mask 0x3 covers both the view model bit and the invalidate bit. With a null view model,
        // viewModelAdapter stays null and the recycler's adapter is cleared.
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
        flag 1 (0x2L): null
    flag mapping end*/
}
