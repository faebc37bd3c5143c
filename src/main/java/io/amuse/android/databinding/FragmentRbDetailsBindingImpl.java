/*
 * Binds a release-details screen's views to an RBReleaseViewModel and keeps them in step with its
 * observable fields. Each field has one bit in mDirtyFlags. The view model itself has bit 0x40,
 * and bit 0x100 forces a full refresh. Change callbacks set bits under the instance lock, and
 * executeBindings takes and clears the whole mask under that lock. It then re-reads the fields
 * whose bits are set and pushes the values into the inputs, title texts and progress bar outside
 * the lock. Two inverse listeners copy user edits from the label-name and release-name inputs back
 * into the view model.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class FragmentRbDetailsBindingImpl extends FragmentRbDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have IDs but no bound expression are placed by ID into slots 8 to 11 of the
        // bindings array; the views in slots 0 to 7 are the ones that receive values in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCoverArt, 8);
        sViewsWithIds.put(R.id.txtTitle2, 9);
        sViewsWithIds.put(R.id.trackListingView, 10);
        sViewsWithIds.put(R.id.btnSubmit, 11);
    }

    /**
     * The 12 passed to mapBindings is the size of the bindings array, one slot for each index 0
     * through 11 read by the private constructor.
     */
    public FragmentRbDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRbDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable registrations, matching ids 0 through 7 used by
        // updateRegistration and dispatched in onFieldChange; each cast assumes the layout puts
        // that view type at that slot.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[11]
            , (io.amuse.android.presentation.custom.views.CoverArtImageView) bindings[8]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[6]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[5]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[4]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0]
            , (io.amuse.android.presentation.screens.releaseBuilder.release.RBTrackListView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // The bound views had tags so mapBindings could find them; once the references are held,
        // their tags are reset to null.
        this.inputLabelName.setTag(null);
        this.inputReleaseLanguage.setTag(null);
        this.inputReleaseName.setTag(null);
        this.inputTrackGenre.setTag(null);
        this.progressBar.setTag(null);
        this.scrollView.setTag(null);
        this.txtReleaseSubtitle.setTag(null);
        this.txtReleaseTitle.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The mDirtyFlags initializer (all ones) has already run by this point; invalidateAll
        // overwrites it with 0x100, which every mask in executeBindings includes, so the first
        // pass reads all fields and installs the text watchers.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x100 alone already satisfies every branch in
     * executeBindings, so any other pending bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; the mask is read under the same lock the
     * change handlers use.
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
     * Only BR.viewModel is accepted; any other id returns false so the caller knows this layout
     * has no such variable, and a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model under local id 6 so its own change notifications reach
     * onChangeViewModel, then sets 0x40; since 0x40 is part of all seven field masks, every field
     * is re-read from the new model on the next pass.
     */
    public void setViewModel(@Nullable io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel ViewModel) {
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a notification by the local id given at registration; returning true means a dirty
     * bit was set and a rebind is needed, false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputGenre((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputReleaseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputLabelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLabelReleaseTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInputReleaseTitleLanguage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModel((io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelLabelReleaseSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-object notification an ObservableField sends from set;
     * any other id leaves the mask unchanged and returns false.
     */
    private boolean onChangeViewModelInputGenre(androidx.databinding.ObservableField<java.lang.String> ViewModelInputGenre, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the genre handler, marking release-name bit 0x2.
     */
    private boolean onChangeViewModelInputReleaseName(androidx.databinding.ObservableField<java.lang.String> ViewModelInputReleaseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks label-name bit 0x4, which also follows edits written back by
     * inputLabelNamevalueAttrChanged.
     */
    private boolean onChangeViewModelInputLabelName(androidx.databinding.ObservableField<java.lang.String> ViewModelInputLabelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks release-title bit 0x8.
     */
    private boolean onChangeViewModelLabelReleaseTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelReleaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks release-language bit 0x10.
     */
    private boolean onChangeViewModelInputReleaseTitleLanguage(androidx.databinding.ObservableField<java.lang.String> ViewModelInputReleaseTitleLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks loading bit 0x20, so the progress bar visibility is recomputed.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the model sets 0x40, the same bit setViewModel sets, so every field
     * getter runs again; notifications with other property ids are dropped.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks subtitle bit 0x80.
     */
    private boolean onChangeViewModelLabelReleaseSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelReleaseSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed inside the lock, so a change arriving mid-pass sets a fresh
     * bit and triggers another pass instead of being cleared unseen.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a field is null: each text input or label
        // receives null, and bindVisibility receives false.
        boolean viewModelIsLoadingBoolean = false;
        java.lang.String viewModelInputGenreGet = null;
        java.lang.String viewModelInputReleaseNameGet = null;
        java.lang.String viewModelInputLabelNameGet = null;
        java.lang.String viewModelLabelReleaseSubtitleGet = null;
        java.lang.String viewModelLabelReleaseTitleGet = null;
        java.lang.String viewModelInputReleaseTitleLanguageGet = null;
        io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputGenre = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputReleaseName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputLabelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelReleaseSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelReleaseTitle = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputReleaseTitleLanguage = null;

        // 0x1ff covers all nine bits; with none set, the whole read phase is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: setting inputGenre sets 0x1, and 0x1 & 0x141 is nonzero, so only this block
            // runs; 0x1 & 0x142 is zero, so the release-name block is skipped.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputGenre
                        viewModelInputGenre = viewModel.getInputGenre();
                    }
                    // Registration runs even when the field is null, so a replaced ObservableField
                    // instance starts being observed and the old one stops.
                    updateRegistration(0, viewModelInputGenre);


                    if (viewModelInputGenre != null) {
                        // read viewModel.inputGenre.get()
                        viewModelInputGenreGet = viewModelInputGenre.get();
                    }
            }
            // Runs for bits 0x2, 0x40 or 0x100.
            if ((dirtyFlags & 0x142L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputReleaseName
                        viewModelInputReleaseName = viewModel.getInputReleaseName();
                    }
                    updateRegistration(1, viewModelInputReleaseName);


                    if (viewModelInputReleaseName != null) {
                        // read viewModel.inputReleaseName.get()
                        viewModelInputReleaseNameGet = viewModelInputReleaseName.get();
                    }
            }
            // Runs for bits 0x4, 0x40 or 0x100.
            if ((dirtyFlags & 0x144L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputLabelName
                        viewModelInputLabelName = viewModel.getInputLabelName();
                    }
                    updateRegistration(2, viewModelInputLabelName);


                    if (viewModelInputLabelName != null) {
                        // read viewModel.inputLabelName.get()
                        viewModelInputLabelNameGet = viewModelInputLabelName.get();
                    }
            }
            // Runs for bits 0x8, 0x40 or 0x100.
            if ((dirtyFlags & 0x148L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.labelReleaseTitle
                        viewModelLabelReleaseTitle = viewModel.getLabelReleaseTitle();
                    }
                    updateRegistration(3, viewModelLabelReleaseTitle);


                    if (viewModelLabelReleaseTitle != null) {
                        // read viewModel.labelReleaseTitle.get()
                        viewModelLabelReleaseTitleGet = viewModelLabelReleaseTitle.get();
                    }
            }
            // Runs for bits 0x10, 0x40 or 0x100.
            if ((dirtyFlags & 0x150L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputReleaseTitleLanguage
                        viewModelInputReleaseTitleLanguage = viewModel.getInputReleaseTitleLanguage();
                    }
                    updateRegistration(4, viewModelInputReleaseTitleLanguage);


                    if (viewModelInputReleaseTitleLanguage != null) {
                        // read viewModel.inputReleaseTitleLanguage.get()
                        viewModelInputReleaseTitleLanguageGet = viewModelInputReleaseTitleLanguage.get();
                    }
            }
            // Runs for bits 0x20, 0x40 or 0x100; safeUnbox turns a null Boolean into false.
            if ((dirtyFlags & 0x160L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(5, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }


                    // read safeUnbox(viewModel.isLoading.get())
                    viewModelIsLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
            }
            // Runs for bits 0x80, 0x40 or 0x100; 0x1c0 is 0x100 | 0x80 | 0x40.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.labelReleaseSubtitle
                        viewModelLabelReleaseSubtitle = viewModel.getLabelReleaseSubtitle();
                    }
                    updateRegistration(7, viewModelLabelReleaseSubtitle);


                    if (viewModelLabelReleaseSubtitle != null) {
                        // read viewModel.labelReleaseSubtitle.get()
                        viewModelLabelReleaseSubtitleGet = viewModelLabelReleaseSubtitle.get();
                    }
            }
        }
        // Each view is written only when its own mask matches, using the same mask that guarded
        // its read above, so values from skipped blocks are never applied.
        if ((dirtyFlags & 0x144L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputLabelName, viewModelInputLabelNameGet);
        }
        // Watchers are attached only on a full refresh (bit 0x100), not on later field changes;
        // only the label-name and release-name inputs get inverse listeners, so edits in the other
        // inputs are not written back here.
        if ((dirtyFlags & 0x100L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputLabelName, null, null, null, (androidx.databinding.InverseBindingListener) inputLabelNamevalueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputReleaseName, null, null, null, (androidx.databinding.InverseBindingListener) inputReleaseNamevalueAttrChanged);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputReleaseLanguage, viewModelInputReleaseTitleLanguageGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputReleaseName, viewModelInputReleaseNameGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputTrackGenre, viewModelInputGenreGet);
        }
        // The progress bar follows isLoading.
        if ((dirtyFlags & 0x160L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.progressBar, viewModelIsLoadingBoolean);
        }
        // The subtitle and title are plain TextViews, so they use the standard TextView adapter
        // rather than the input adapter.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReleaseSubtitle, viewModelLabelReleaseSubtitleGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReleaseTitle, viewModelLabelReleaseTitleGet);
        }
    }
    // callback impls
    private androidx.databinding.InverseBindingListener inputLabelNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the label-name input reports a text change. It reads the view's current text
        // and stores it in viewModel.inputLabelName. The model is copied from mViewModel into a
        // local so a concurrent setViewModel cannot swap it between the null check and the write.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputLabelName.get()
            //         is viewModel.inputLabelName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputLabelName);
            // localize variables for thread safety
            // viewModel.inputLabelName != null
            boolean viewModelInputLabelNameJavaLangObjectNull = false;
            // viewModel.inputLabelName
            androidx.databinding.ObservableField<java.lang.String> viewModelInputLabelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel viewModel = mViewModel;



            // If no model is bound, or it has no inputLabelName field, the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputLabelName = viewModel.getInputLabelName();

                viewModelInputLabelNameJavaLangObjectNull = (viewModelInputLabelName) != (null);
                if (viewModelInputLabelNameJavaLangObjectNull) {




                    // Setting the field notifies onChangeViewModelInputLabelName, which marks 0x4
                    // so the next pass writes this value back to the input.
                    viewModelInputLabelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputReleaseNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the label-name listener, but it writes the release-name input's text into
        // viewModel.inputReleaseName.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputReleaseName.get()
            //         is viewModel.inputReleaseName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputReleaseName);
            // localize variables for thread safety
            // viewModel.inputReleaseName != null
            boolean viewModelInputReleaseNameJavaLangObjectNull = false;
            // viewModel.inputReleaseName
            androidx.databinding.ObservableField<java.lang.String> viewModelInputReleaseName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel viewModel = mViewModel;



            // With a null model or a null field, nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputReleaseName = viewModel.getInputReleaseName();

                viewModelInputReleaseNameJavaLangObjectNull = (viewModelInputReleaseName) != (null);
                if (viewModelInputReleaseNameJavaLangObjectNull) {




                    // This write marks bit 0x2 through onChangeViewModelInputReleaseName.
                    viewModelInputReleaseName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputGenre
        flag 1 (0x2L): viewModel.inputReleaseName
        flag 2 (0x4L): viewModel.inputLabelName
        flag 3 (0x8L): viewModel.labelReleaseTitle
        flag 4 (0x10L): viewModel.inputReleaseTitleLanguage
        flag 5 (0x20L): viewModel.isLoading
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.labelReleaseSubtitle
        flag 8 (0x100L): null
    flag mapping end*/
}
