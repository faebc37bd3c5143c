/*
 * Binds a search-results layout whose only bound view property is the progress bar's visibility,
 * driven by the view model's isLoading ObservableField<Boolean>. Construction resolves five views,
 * some by binding tag and some by ID, then requests a full bind. setViewModel and changes to
 * isLoading set dirty bits. executeBindings tests those bits against mask 0xb, re-reads isLoading
 * and passes the unboxed value to bindVisibility. setSharedViewModel only stores its argument, and
 * executeBindings never reads it.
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
import io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel;
import io.amuse.android.presentation.screens.releaseBuilder.contributors.SpotifyResultsViewModel;

public class FragmentSpotifyResultsBindingImpl extends FragmentSpotifyResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are reached by ID and placed at slots 2, 3 and 4 of the bindings array. The
        // root at slot 0 and the progress bar at slot 1 are found through their binding tags
        // instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtEmptyResults, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.btnNoOptions, 4);
    }
    // views
    @NonNull
    private final io.amuse.android.presentation.custom.views.SafeNestedScrollView rootScrollView;

    public FragmentSpotifyResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, progress bar, empty-results text, list and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSpotifyResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves slot 0 for isLoading, 1 for the view model and 2 for the
        // shared view model. The array entries are reordered here to match the superclass
        // parameter order.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootScrollView = (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Only the root and progress bar have their tags cleared; the three ID-mapped views are
        // left untouched.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind bit and lies inside mask 0xb, so the first pass reads
                // isLoading.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SpotifyResultsViewModel) variable);
        }
        else if (BR.sharedViewModel == variableId) {
            setSharedViewModel((RBContributorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SpotifyResultsViewModel ViewModel) {
        // Puts the model in slot 1, so an all-properties notification from it sets 0x2 through
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setSharedViewModel(@Nullable RBContributorViewModel SharedViewModel) {
        // Stores the reference without registering it, setting a bit or requesting a rebind, so
        // assigning it changes nothing on screen.
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number given to updateRegistration maps to its flag: 0 to 0x1, 1 to 0x2 and 2
        // to 0x4. A true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((SpotifyResultsViewModel) object, fieldId);
            case 2 :
                return onChangeSharedViewModel((RBContributorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SpotifyResultsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModel(RBContributorViewModel SharedViewModel, int fieldId) {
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
        // Takes and clears the flags under the lock, so changes made during the pass set new bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        io.amuse.android.presentation.screens.releaseBuilder.contributors.SpotifyResultsViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = false;
        java.lang.Boolean viewModelIsLoadingGet = null;

        // 0xb is 0x1 | 0x2 | 0x8, so an isLoading change, a new model or a full bind re-reads the
        // value, while 0x4 alone does not. Example: dirty 0x4 gives 0x4 & 0xb = 0, so the progress
        // bar is left as it was.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Moves slot 0 onto the current isLoading field, or clears it when there is no
                // model.
                updateRegistration(0, viewModelIsLoading);

                // A null model, null field or null value all end as false, because safeUnbox turns
                // a null Boolean into false.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
        }
        // This uses the same mask as the read above, so the view is written only when the value
        // was recomputed; otherwise the local would still hold its false default.
        if ((dirtyFlags & 0xbL) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): sharedViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
