/*
 * Connects a CreateArtistViewModel to the artist-creation screen's views using a dirty-flag
 * scheme. setViewModel, or a property-change event from the view model, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes a snapshot of those bits and clears them,
 * rereads only the view-model properties whose bits are set, and pushes each value into its views.
 * Bit 0x200 is set only by invalidateAll and forces every binding to run. Every read and write of
 * mDirtyFlags is synchronized on the instance, so bits set by observers are not lost between
 * snapshots.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class ArtistCreationFragmentBindingImpl extends ArtistCreationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here have ids but no binding expressions; mapBindings puts them in slots 13
        // to 24 of the bindings array. Slots 0 to 12 hold the tagged views that executeBindings
        // writes to, or that the constructor passes on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 13);
        sViewsWithIds.put(R.id.tvSubtitle, 14);
        sViewsWithIds.put(R.id.flowScroll, 15);
        sViewsWithIds.put(R.id.txtArtistName, 16);
        sViewsWithIds.put(R.id.txtSpotifyArtist, 17);
        sViewsWithIds.put(R.id.radioGroupFlow, 18);
        sViewsWithIds.put(R.id.tvUseSpotifyArtistProfile, 19);
        sViewsWithIds.put(R.id.noTopSpace1, 20);
        sViewsWithIds.put(R.id.noTopSpace2, 21);
        sViewsWithIds.put(R.id.tvDontUseSpotifyArtistProfile, 22);
        sViewsWithIds.put(R.id.frameLayout, 23);
        sViewsWithIds.put(R.id.decoyButton, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;

    public ArtistCreationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 25 slots, indices 0 to 24, which
        // matches the highest index, 24, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ArtistCreationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the view model, which matches
        // updateRegistration(0, ...) in setViewModel and case 0 in onFieldChange. The casts must
        // stay in the superclass parameter order; each array index is the view's slot from
        // mapBindings.
        super(bindingComponent, root, 1
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[2]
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
        // Clears the tag that mapBindings used to find each bound view, so that only the view
        // references remain.
        this.artistNameET.setTag(null);
        this.btnClose.setTag(null);
        this.btnNext.setTag(null);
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
        // Associates this binding with the root view, so the binding can be found again from that
        // view.
        setRootTag(root);
        // Sets bit 0x200, so the first executeBindings writes every view, including the one-time
        // attributed text on registerSpotify.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x200 rather than adding it. One bit is enough because every mask tested
                // in executeBindings (0x3ff, 0x281, 0x221, 0x209, 0x201, 0x211, 0x241, 0x203,
                // 0x205, 0x301, 0x200) contains 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag-setting call until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, which tells the caller this layout has
        // no such variable.
        boolean variableSet = true;
        // 16: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.createArtist.create.CreateArtistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.createArtist.create.CreateArtistViewModel ViewModel) {
        // Moves observation to the new view model in slot 0, so its later property changes arrive
        // at onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every property mask includes 0x1, so a new view model rereads and rewrites every
            // property. The registerSpotify attributed text is the exception, because it needs
            // 0x200.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding's own viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.createArtist.create.CreateArtistViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId is the binding id of the changed view model property
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.createArtist.create.CreateArtistViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed, so it is handled like assigning a new view
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loadInProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.artistName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.artistOnSpotify) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.listVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.query) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.emptyStateVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.searchInProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Changes to properties this layout does not use return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags in one locked step. A change that arrives while
        // views are being written then sets fresh bits for the next pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArtistName = null;
        io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistsAdapter viewModelAdapter = null;
        boolean viewModelEmptyStateVisible = false;
        boolean viewModelArtistOnSpotifyNot = false;
        boolean viewModelListVisible = false;
        boolean viewModelLoadInProgress = false;
        java.lang.String stringFormatArtistSearchLblNoResultsViewModelQuery = null;
        boolean viewModelLoadInProgressNot = false;
        io.amuse.android.presentation.screens.createArtist.create.CreateArtistViewModel viewModel = mViewModel;
        java.lang.String viewModelErrorMessage = null;
        boolean viewModelArtistOnSpotify = false;
        boolean viewModelSearchInProgress = false;
        java.lang.String viewModelQuery = null;

        // 0x3ff covers all ten flag bits. When none is set, nothing is read and the write phase
        // below also does nothing.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read mask is the property's own bit plus 0x1 (new view model) and 0x200
            // (invalidate all). Here 0x281 means emptyStateVisible (0x80) | 0x1 | 0x200.
            if ((dirtyFlags & 0x281L) != 0) {
                        // When there is no view model, each value keeps its default (false or
                        // null), so the views are hidden, unchecked or cleared.
                        if (viewModel != null) {
                            // read viewModel.emptyStateVisible
                            viewModelEmptyStateVisible = viewModel.getEmptyStateVisible();
                        }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.listVisible
                            viewModelListVisible = viewModel.getListVisible();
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
            if ((dirtyFlags & 0x211L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.artistOnSpotify
                            viewModelArtistOnSpotify = viewModel.isArtistOnSpotify();
                        }

                        // read !viewModel.artistOnSpotify
                        viewModelArtistOnSpotifyNot = !viewModelArtistOnSpotify;
            }
            if ((dirtyFlags & 0x241L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.query
                            viewModelQuery = viewModel.getQuery();
                        }

                        // Rebuilt whenever the query bit, the view-model bit or the invalidate bit
                        // is set. The query value is null when there is no view model.
                        stringFormatArtistSearchLblNoResultsViewModelQuery = java.lang.String.format(txtNoResults.getResources().getString(R.string.artist_search_lbl_no_results), viewModelQuery);
            }
            if ((dirtyFlags & 0x203L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loadInProgress
                            viewModelLoadInProgress = viewModel.getLoadInProgress();
                        }

                    // read !viewModel.loadInProgress
                    viewModelLoadInProgressNot = !viewModelLoadInProgress;
            }
            if ((dirtyFlags & 0x205L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.errorMessage
                            viewModelErrorMessage = viewModel.getErrorMessage();
                        }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.searchInProgress
                            viewModelSearchInProgress = viewModel.getSearchInProgress();
                        }
            }
        }
        // The write phase repeats the read masks, so each view is touched only when the value it
        // depends on was just reread.
        if ((dirtyFlags & 0x205L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.artistNameET, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextMoveCursorEnd(this.artistNameET, viewModelArtistName);
        }

        // The close and next buttons are disabled while a load is running, and progressBar
        // visibility follows the same flag.
        if ((dirtyFlags & 0x203L) != 0) {

            this.btnClose.setEnabled(viewModelLoadInProgressNot);
            this.btnNext.setEnabled(viewModelLoadInProgressNot);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.progressBar, viewModelLoadInProgress);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // The adapter has no bit of its own. It is set again only for a new view model, a
            // whole-object change or invalidateAll.
            this.mboundView7.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView7, viewModelListVisible);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.progressBarSmall, viewModelSearchInProgress);
        }
        // The two radio buttons always receive opposite values. registerSpotify and its spacer
        // fade in when the artist is on Spotify, and txtArtistNameInstructions fades in otherwise.
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioNo, viewModelArtistOnSpotifyNot);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioYes, viewModelArtistOnSpotify);
            io.amuse.android.util.databinding.binders.AnimationBindersKt.crossFadeShowHide(this.registerSpotify, viewModelArtistOnSpotify);
            io.amuse.android.util.databinding.binders.AnimationBindersKt.crossFadeShowHide(this.registerSpotifySpace, viewModelArtistOnSpotify);
            io.amuse.android.util.databinding.binders.AnimationBindersKt.crossFadeShowHide(this.txtArtistNameInstructions, viewModelArtistOnSpotifyNot);
        }
        // Only invalidateAll sets 0x200, so this string-and-colour binding runs on the first bind
        // and on full invalidations, never on view-model changes.
        if ((dirtyFlags & 0x200L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindAttributedString(this.registerSpotify, this.registerSpotify.getResources().getString(R.string.signup_artist_cannot_find_spotify_span), getColorFromResource(this.registerSpotify, R.color.amuse_yellow), null);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNoResults, stringFormatArtistSearchLblNoResultsViewModelQuery);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtNoResults, viewModelEmptyStateVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loadInProgress
        flag 2 (0x4L): viewModel.errorMessage
        flag 3 (0x8L): viewModel.artistName
        flag 4 (0x10L): viewModel.artistOnSpotify
        flag 5 (0x20L): viewModel.listVisible
        flag 6 (0x40L): viewModel.query
        flag 7 (0x80L): viewModel.emptyStateVisible
        flag 8 (0x100L): viewModel.searchInProgress
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
