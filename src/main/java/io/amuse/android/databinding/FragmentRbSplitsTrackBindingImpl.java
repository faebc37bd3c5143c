/*
 * Binds an RBSplitsTrackViewModel to one track's splits page by showing the track's name, artists,
 * producers and writers, and showing or hiding the producer and writer lines. All six values come
 * from a single TrackInfoModel held in the view model's trackInfo ObservableField, which is
 * observed in slot 0 while the view model itself is observed in slot 1. A new TrackInfoModel (bit
 * 0x1), a new view model (0x2) or invalidateAll (0x8) sets bits that executeBindings checks
 * against mask 0xb, and any of them re-reads and rewrites every bound view. The shared release
 * view model is stored but not read here.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class FragmentRbSplitsTrackBindingImpl extends FragmentRbSplitsTrackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without expressions take indices 5 to 8. Indices 0 to 4 (root scroll view, name,
        // artists, writers, producers) are found through layout tags.
        sViewsWithIds.put(R.id.wrapper, 5);
        sViewsWithIds.put(R.id.recyclerViewSplits, 6);
        sViewsWithIds.put(R.id.txtTotalSplit, 7);
        sViewsWithIds.put(R.id.btnAddPerson, 8);
    }

    public FragmentRbSplitsTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the array mapBindings fills, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRbSplitsTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observation slots: 0 for the trackInfo field, 1 for the track view model and 2 for
        // the shared view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[8]
            , (io.amuse.android.presentation.custom.views.SplitEditRecyclerView) bindings[6]
            , (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The five tagged views have already been located by mapBindings, so their layout tags are
        // cleared.
        this.scrollView.setTag(null);
        this.txtArtists.setTag(null);
        this.txtName.setTag(null);
        this.txtProducers.setTag(null);
        this.txtWriters.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone satisfies the 0xb mask in executeBindings, so it forces every
                // bound view to refresh.
                mDirtyFlags = 0x8L;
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
     * Sends BR.viewModel and BR.sharedViewModel to their setters; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.releaseBuilder.splits.RBSplitsTrackViewModel) variable);
        }
        else if (BR.sharedViewModel == variableId) {
            setSharedViewModel((io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no bit is set, no rebind is requested, and executeBindings does
     * not read this value.
     */
    public void setSharedViewModel(@Nullable io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.releaseBuilder.splits.RBSplitsTrackViewModel ViewModel) {
        // Slot 1 observes the track view model. Bit 0x2 is inside 0xb, so a new view model
        // re-reads trackInfo and rewrites all bound views.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrackInfo((androidx.databinding.ObservableField<io.amuse.android.presentation.screens.releaseBuilder.splits.TrackInfoModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((io.amuse.android.presentation.screens.releaseBuilder.splits.RBSplitsTrackViewModel) object, fieldId);
            case 2 :
                return onChangeSharedViewModel((io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTrackInfo(androidx.databinding.ObservableField<io.amuse.android.presentation.screens.releaseBuilder.splits.TrackInfoModel> ViewModelTrackInfo, int fieldId) {
        // Bit 0x1 marks that trackInfo.set(...) replaced the TrackInfoModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.releaseBuilder.splits.RBSplitsTrackViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModel(io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel SharedViewModel, int fieldId) {
        // Bit 0x4 lies outside mask 0xb, so a whole-object change here makes a pass run but
        // rewrites no view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a notification arriving during the
        // pass sets a fresh bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTrackInfoArtists = null;
        androidx.databinding.ObservableField<io.amuse.android.presentation.screens.releaseBuilder.splits.TrackInfoModel> viewModelTrackInfo = null;
        boolean viewModelTrackInfoWritersNotEmpty = false;
        java.lang.String viewModelTrackInfoName = null;
        java.lang.String viewModelTrackInfoProducers = null;
        io.amuse.android.presentation.screens.releaseBuilder.splits.TrackInfoModel viewModelTrackInfoGet = null;
        boolean viewModelTrackInfoProducersNotEmpty = false;
        io.amuse.android.presentation.screens.releaseBuilder.splits.RBSplitsTrackViewModel viewModel = mViewModel;
        java.lang.String viewModelTrackInfoWriters = null;

        // 0xb = 0x8 | 0x2 | 0x1. All six values come from the same TrackInfoModel, so any of these
        // bits leads to one full re-read rather than separate per-view checks.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.trackInfo
                    viewModelTrackInfo = viewModel.getTrackInfo();
                }
                // Registering again on each read follows the view model if it swaps in a different
                // ObservableField; a null view model passes null and slot 0 stops observing.
                updateRegistration(0, viewModelTrackInfo);


                if (viewModelTrackInfo != null) {
                    // read viewModel.trackInfo.get()
                    viewModelTrackInfoGet = viewModelTrackInfo.get();
                }


                // If the view model, the field or the model is null, the texts stay null and both
                // NotEmpty flags stay false.
                if (viewModelTrackInfoGet != null) {
                    // read viewModel.trackInfo.writersNotEmpty
                    viewModelTrackInfoWritersNotEmpty = viewModelTrackInfoGet.getWritersNotEmpty();
                    // read viewModel.trackInfo.name
                    viewModelTrackInfoName = viewModelTrackInfoGet.getName();
                    // read viewModel.trackInfo.artists
                    viewModelTrackInfoArtists = viewModelTrackInfoGet.getArtists();
                    // read viewModel.trackInfo.producers
                    viewModelTrackInfoProducers = viewModelTrackInfoGet.getProducers();
                    // read viewModel.trackInfo.producersNotEmpty
                    viewModelTrackInfoProducersNotEmpty = viewModelTrackInfoGet.getProducersNotEmpty();
                    // read viewModel.trackInfo.writers
                    viewModelTrackInfoWriters = viewModelTrackInfoGet.getWriters();
                }
        }
        // Same mask as the read. For example, dirty 0x1 after trackInfo.set(...) rewrites all four
        // texts and both visibilities together.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtArtists, viewModelTrackInfoArtists);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, viewModelTrackInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProducers, viewModelTrackInfoProducers);
            // The producer and writer lines get their visibility through the project's
            // bindVisibility adapter from the matching NotEmpty flag. Name and artists have no
            // visibility binding.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtProducers, viewModelTrackInfoProducersNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWriters, viewModelTrackInfoWriters);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtWriters, viewModelTrackInfoWritersNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.trackInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): sharedViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
