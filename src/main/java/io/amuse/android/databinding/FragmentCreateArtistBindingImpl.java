/*
 * Binds CreateArtistViewModel to the create-artist layout. That covers the name and error text in
 * artistNameET, button enabling and progress bars from the loading flags, the radio buttons and
 * cross-faded hints from isArtistOnSpotify, and the result list with its adapter and no-results
 * text. onChangeViewModel maps each observed property id to its own bit in mDirtyFlags,
 * setViewModel sets 0x1 and invalidateAll sets only 0x200. executeBindings snapshots and clears
 * the bits, calls only the getters whose masks match, then updates the matching views. Every mask
 * contains 0x200, and every mask except the static-text one also contains 0x1.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.amuse.android.R;

public class FragmentCreateArtistBindingImpl extends FragmentCreateArtistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that carry no binding expression to slots 13 to 24, so mapBindings
        // can find them by id. Slots 0 to 12 hold the bound views, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerFlow, 13);
        sViewsWithIds.put(R.id.txtArtistNameTitle, 14);
        sViewsWithIds.put(R.id.flow2, 15);
        sViewsWithIds.put(R.id.txtQuestion, 16);
        sViewsWithIds.put(R.id.txtTitle_createArtist, 17);
        sViewsWithIds.put(R.id.radioFlow, 18);
        sViewsWithIds.put(R.id.txtHaveEmail, 19);
        sViewsWithIds.put(R.id.space4, 20);
        sViewsWithIds.put(R.id.space5, 21);
        sViewsWithIds.put(R.id.txtAnswer, 22);
        sViewsWithIds.put(R.id.frameLayout10, 23);
        sViewsWithIds.put(R.id.btnSkip, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;

    public FragmentCreateArtistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 25 gives slots 0 to 24; the highest slot, 24, is btnSkip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCreateArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, bindings[12] becomes
        // progressBar and bindings[9] becomes progressBarSmall, so renumbering a slot means
        // editing both places.
        super(bindingComponent, root, 1
            , (io.amuse.android.presentation.custom.views.InputTextUpdated) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[24]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[15]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[13]
            , (android.widget.Space) bindings[20]
            , (android.widget.Space) bindings[21]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[18]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Space) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            );
        this.artistNameET.setTag(null);
        this.btnClose.setTag(null);
        this.btnNext.setTag(null);
        // The root ConstraintLayout (slot 0) and the results RecyclerView (slot 7) have bindings
        // but no public field, so they are held privately here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.progressBar.setTag(null);
        this.progressBarSmall.setTag(null);
        this.radioNo.setTag(null);
        this.radioYes.setTag(null);
        this.registerSpotify.setTag(null);
        this.registerSpotifySpace.setTag(null);
        this.txtArtistNameInstructions.setTag(null);
        this.txtNoResults.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning discards other pending bits. 0x200 alone is enough because every mask
                // in executeBindings contains it, and no property change ever sets it.
                mDirtyFlags = 0x200L;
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
            setViewModel((io.amuse.android.presentation.screens.create_artist.create.CreateArtistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.create_artist.create.CreateArtistViewModel ViewModel) {
        // Once registered, the view model's later property notifications come back through
        // onFieldChange into onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself; the variable id matches the one setVariable
        // checks.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.create_artist.create.CreateArtistViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a notification with fieldId 46 (loadInProgress) sets bit 0x2. In executeBindings
     * only the 0x203 masks match, so only the two buttons and progressBar are refreshed. An
     * unlisted fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.create_artist.create.CreateArtistViewModel ViewModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 appears in every mask except 0x200, so a whole-object change
                    // re-reads every getter.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.loadInProgress
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.errorMessage
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.artistName
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.isArtistOnSpotify
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.listVisible
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.query
        else if (fieldId == 65) {
            synchronized(this) {
                    // A query change (0x40) only rebuilds noResultsText through the 0x241 mask.
                    // Whether txtNoResults is shown is driven separately, by bit 0x80.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // viewModel.emptyStateVisible
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // viewModel.searchInProgress
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the same lock means notifications that arrive during this pass set
            // bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // The false and null defaults are what the views receive when viewModel is null. For
        // example, notViewModelLoadInProgress then becomes true, so both buttons are enabled and
        // progressBar is hidden.
        boolean viewModelLoadInProgress = false;
        boolean notViewModelLoadInProgress = false;
        io.amuse.android.presentation.screens.create_artist.create.CreateArtistViewModel viewModel = mViewModel;
        io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistsAdapter viewModelAdapter = null;
        java.lang.String viewModelQuery = null;
        java.lang.String noResultsText = null;
        java.lang.String viewModelErrorMessage = null;
        java.lang.String viewModelArtistName = null;
        boolean viewModelSearchInProgress = false;
        boolean viewModelListVisible = false;
        boolean viewModelEmptyStateVisible = false;
        boolean viewModelIsArtistOnSpotify = false;
        boolean notViewModelIsArtistOnSpotify = false;

        // 0x3ff is the union of all ten bits, so this reading phase is skipped only when nothing
        // is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x211L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isArtistOnSpotify
                    viewModelIsArtistOnSpotify = viewModel.isArtistOnSpotify();
                }
                // The negation is computed once here, for radioNo and txtArtistNameInstructions.
                // With a null view model it is true, so radioNo ends up checked.
                notViewModelIsArtistOnSpotify = !viewModelIsArtistOnSpotify;
            }
                if ((dirtyFlags & 0x241L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.query
                        viewModelQuery = viewModel.getQuery();
                    }


                    // The template is fetched from txtNoResults' resources and the query is
                    // substituted on each matching pass, so the text follows the last searched
                    // term.
                    noResultsText = java.lang.String.format(com.sydalio.android.Sydalio.getStringNoDefaultValue(txtNoResults.getResources(), R.string.artist_search_lbl_no_results), viewModelQuery);
                }
                if ((dirtyFlags & 0x203L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadInProgress
                        viewModelLoadInProgress = viewModel.getLoadInProgress();
                    }


                    // read !viewModel.loadInProgress
                    notViewModelLoadInProgress = !viewModelLoadInProgress;
                }
                if ((dirtyFlags & 0x205L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                }
                if ((dirtyFlags & 0x281L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.emptyStateVisible
                        viewModelEmptyStateVisible = viewModel.getEmptyStateVisible();
                    }
                }
                if ((dirtyFlags & 0x209L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.artistName
                        viewModelArtistName = viewModel.getArtistName();
                    }
                }
                if ((dirtyFlags & 0x201L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
                }
                if ((dirtyFlags & 0x301L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchInProgress
                        viewModelSearchInProgress = viewModel.getSearchInProgress();
                    }
                }
                if ((dirtyFlags & 0x221L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.listVisible
                        viewModelListVisible = viewModel.getListVisible();
                    }
                }
        }
        // The write phase reuses the reading phase's masks, so a view is touched only when the
        // values it needs were just read. If the masks disagreed, a view would receive the false
        // or null defaults instead of real values.
        if ((dirtyFlags & 0x205L) != 0) {

            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.artistNameET, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // Example: while loadInProgress is true, both btnClose and btnNext are disabled and
            // progressBar is shown through bindVisibility.
            this.btnClose.setEnabled(notViewModelLoadInProgress);
            this.btnNext.setEnabled(notViewModelLoadInProgress);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.progressBar, viewModelLoadInProgress);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setTextMoveCursorEnd(this.artistNameET, viewModelArtistName);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // One boolean keeps the two radio buttons opposite each other. registerSpotify and its
            // spacer cross-fade in when it is true, while the instructions fade in when it is
            // false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioNo, notViewModelIsArtistOnSpotify);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioYes, viewModelIsArtistOnSpotify);
            io.amuse.android.util.databinding.binders.AnimationBindersKt.crossFadeShowHide(this.registerSpotify, viewModelIsArtistOnSpotify);
            io.amuse.android.util.databinding.binders.AnimationBindersKt.crossFadeShowHide(this.registerSpotifySpace, viewModelIsArtistOnSpotify);
            io.amuse.android.util.databinding.binders.AnimationBindersKt.crossFadeShowHide(this.txtArtistNameInstructions, notViewModelIsArtistOnSpotify);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.mboundView7, viewModelListVisible);
        }
        // The adapter is reassigned only on 0x201, a new view model or a full invalidate. Toggling
        // listVisible changes visibility without replacing the list's adapter.
        if ((dirtyFlags & 0x201L) != 0) {

            this.mboundView7.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.progressBarSmall, viewModelSearchInProgress);
        }
        // These strings do not depend on the view model, so they are set only on the first pass
        // and after invalidateAll, not on setViewModel.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerSpotify, io.amuse.android.domain.utils.AmuseTextUtils.fromHtml(com.sydalio.android.Sydalio.getStringNoDefaultValue(this.registerSpotify.getResources(), R.string.signup_artist_cannot_find_spotify_span)));
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.orderedListText(this.txtArtistNameInstructions, com.sydalio.android.Sydalio.getStringNoDefaultValue(this.txtArtistNameInstructions.getResources(), R.string.signup_artist_create_spotify_description_span));
        }
        // Text and visibility of txtNoResults sit on separate bits, so a query change does not
        // re-evaluate emptyStateVisible.
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNoResults, noResultsText);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.txtNoResults, viewModelEmptyStateVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loadInProgress
        flag 2 (0x4L): viewModel.errorMessage
        flag 3 (0x8L): viewModel.artistName
        flag 4 (0x10L): viewModel.isArtistOnSpotify
        flag 5 (0x20L): viewModel.listVisible
        flag 6 (0x40L): viewModel.query
        flag 7 (0x80L): viewModel.emptyStateVisible
        flag 8 (0x100L): viewModel.searchInProgress
        flag 9 (0x200L): null
    flag mapping end*/
}
