/*
 * Binds a track-details layout to a TrackDetailsViewModel, copying ten observable fields into
 * text, FieldView and visibility adapters on the screen's views. A 64-bit dirty mask records what
 * changed: setViewModel sets bit 0x400, invalidateAll replaces the mask with 0x800, and each
 * observable's change callback sets one of bits 0x1 to 0x200. After requestRebind, executeBindings
 * takes and clears the mask under the object lock, re-reads and re-registers only the observables
 * whose bits are set, then pushes the values into the matching views. Until a view model is set
 * through setViewModel or setVariable, each bound view receives null text or false visibility.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.BR;
import io.amuse.android.R;

/**
 * Keeps only the dirty mask as its own state; the view fields and mViewModel come from
 * ActivityTrackDetails2Binding and are filled from the mapped bindings array.
 */
public class ActivityTrackDetails2BindingImpl extends ActivityTrackDetails2Binding  {

    /**
     * No included layouts are bound, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 13 to 16 of the bindings array; these views are located by id
     * and receive no values in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.collapsing_toolbar, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.title_area, 15);
        sViewsWithIds.put(R.id.cover_container, 16);
    }

    /**
     * Bits follow the flag mapping at the end of the class and are read and written only inside
     * synchronized(this). The all-ones start value is replaced by 0x800 as soon as the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTrackDetails2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array; the private constructor uses each index from 0 to
        // 16 exactly once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTrackDetails2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count, one observer slot per observable registered with
        // updateRegistration ids 0 to 9 and dispatched in onFieldChange. The views are passed by
        // position, and several share a type (five FieldViews, six TextViews, two LinearLayouts),
        // so a swapped index would still compile but bind the wrong view; bindings[0] is the root
        // CoordinatorLayout.
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (io.amuse.android.ui.custom.views.TrackContributorsRecyclerView) bindings[12]
            , (io.amuse.android.ui.custom.views.ReleaseSplitsRecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (io.amuse.android.ui.custom.views.FieldView) bindings[3]
            , (io.amuse.android.ui.custom.views.FieldView) bindings[6]
            , (io.amuse.android.ui.custom.views.FieldView) bindings[4]
            , (io.amuse.android.ui.custom.views.FieldView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (io.amuse.android.ui.custom.views.FieldView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clears the tag on the root and on each view that executeBindings writes to; setRootTag
        // then tags the root with this binding.
        this.coordinatorLayout.setTag(null);
        this.recyclerViewContributors.setTag(null);
        this.recyclerViewSplits.setTag(null);
        this.txtContributorsTitle.setTag(null);
        this.txtFilename.setTag(null);
        this.txtIsrc.setTag(null);
        this.txtOriginalRemixCover.setTag(null);
        this.txtRecordingYear.setTag(null);
        this.txtSplitsEmptyTitle.setTag(null);
        this.txtSplitsTitle.setTag(null);
        this.txtSubtitle.setTag(null);
        this.txtTitle.setTag(null);
        this.txtgenre.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the views are set even before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x800 lies inside every block mask, so the next
                // pass re-reads all ten observables and rewrites every bound view, making any bits
                // already pending redundant.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, the 0x800 invalidate bit included; the mask
            // returns to zero only at the start of executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false. A non-null value of another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.ui.screens.release_details.track.TrackDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 is part of every block mask, so the next pass re-reads all fields from the new
     * model. Null is accepted: that pass registers null in all ten slots, dropping the old
     * observers, and the views get null text and false visibility.
     */
    public void setViewModel(@Nullable io.amuse.android.ui.screens.release_details.track.TrackDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case N must
        // stay paired with the observable registered under id N and with dirty bit 1 << N. Unknown
        // slots return false, telling the caller nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFieldGenre((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFieldIsrc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSplitsUnavailable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFieldOriginalRemixCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFieldSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelContributorsVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSplitsVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelFieldFilename((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFieldRecordingYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the bit only for a whole-object change (BR._all), the id an ObservableField reports
     * when its value is set; any other property id returns false and marks nothing.
     */
    private boolean onChangeViewModelFieldTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldGenre(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldGenre, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldIsrc(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldIsrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 also lies inside mask 0xc88, so a change here re-evaluates the splits title as well
     * as the empty-splits message.
     */
    private boolean onChangeViewModelSplitsUnavailable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSplitsUnavailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldOriginalRemixCover(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldOriginalRemixCover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContributorsVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelContributorsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds two masks: 0xc80 for the splits list and 0xc88 for the splits title.
     */
    private boolean onChangeViewModelSplitsVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSplitsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldFilename(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldFilename, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldRecordingYear(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldRecordingYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked step means a change that arrives while views
        // are being written sets a fresh bit for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFieldTitleGet = null;
        // Read once into a local so every block in this pass works against the same model, even if
        // setViewModel runs meanwhile.
        io.amuse.android.ui.screens.release_details.track.TrackDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelFieldGenreGet = null;
        java.lang.String viewModelFieldIsrcGet = null;
        java.lang.Boolean viewModelSplitsUnavailableGet = null;
        boolean viewModelSplitsVisibilityGetBoolean0 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelContributorsVisibility = null;
        java.lang.String viewModelFieldOriginalRemixCoverGet = null;
        boolean viewModelContributorsVisibilityGetBoolean0 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldTitle = null;
        java.lang.String viewModelFieldSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldOriginalRemixCover = null;
        java.lang.String viewModelFieldFilenameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSplitsUnavailable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSplitsVisibility = null;
        boolean viewModelSplitsUnavailableGetBoolean0 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldRecordingYear = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldGenre = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldIsrc = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldFilename = null;
        java.lang.String viewModelFieldRecordingYearGet = null;

        // 0xfff covers bits 0 to 11, every field bit plus the view-model and invalidate bits; bits
        // 0x1000 and 0x2000 are set only on this local copy further down.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each block mask is one field bit plus 0xc00 (0x400 view model, 0x800 invalidate).
            // Example: a new model leaves 0x400 dirty, 0x400 & 0xc01 is nonzero, and the title is
            // re-read.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldTitle
                        viewModelFieldTitle = viewModel.getFieldTitle();
                    }
                    // Registering on every run keeps the slot-0 observer on the current field
                    // object; with no model this passes null and the old observer is dropped.
                    updateRegistration(0, viewModelFieldTitle);


                    if (viewModelFieldTitle != null) {
                        // read viewModel.fieldTitle.get()
                        viewModelFieldTitleGet = viewModelFieldTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldGenre
                        viewModelFieldGenre = viewModel.getFieldGenre();
                    }
                    updateRegistration(1, viewModelFieldGenre);


                    if (viewModelFieldGenre != null) {
                        // read viewModel.fieldGenre.get()
                        viewModelFieldGenreGet = viewModelFieldGenre.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldIsrc
                        viewModelFieldIsrc = viewModel.getFieldIsrc();
                    }
                    updateRegistration(2, viewModelFieldIsrc);


                    if (viewModelFieldIsrc != null) {
                        // read viewModel.fieldIsrc.get()
                        viewModelFieldIsrcGet = viewModelFieldIsrc.get();
                    }
            }
            // safeUnbox below turns a null Boolean into false, so a missing model or empty field
            // reads as not unavailable.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.splitsUnavailable
                        viewModelSplitsUnavailable = viewModel.getSplitsUnavailable();
                    }
                    updateRegistration(3, viewModelSplitsUnavailable);


                    if (viewModelSplitsUnavailable != null) {
                        // read viewModel.splitsUnavailable.get()
                        viewModelSplitsUnavailableGet = viewModelSplitsUnavailable.get();
                    }


                    // read safeUnbox(viewModel.splitsUnavailable.get())
                    viewModelSplitsUnavailableGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSplitsUnavailableGet);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldOriginalRemixCover
                        viewModelFieldOriginalRemixCover = viewModel.getFieldOriginalRemixCover();
                    }
                    updateRegistration(4, viewModelFieldOriginalRemixCover);


                    if (viewModelFieldOriginalRemixCover != null) {
                        // read viewModel.fieldOriginalRemixCover.get()
                        viewModelFieldOriginalRemixCoverGet = viewModelFieldOriginalRemixCover.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldSubtitle
                        viewModelFieldSubtitle = viewModel.getFieldSubtitle();
                    }
                    updateRegistration(5, viewModelFieldSubtitle);


                    if (viewModelFieldSubtitle != null) {
                        // read viewModel.fieldSubtitle.get()
                        viewModelFieldSubtitleGet = viewModelFieldSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contributorsVisibility
                        viewModelContributorsVisibility = viewModel.getContributorsVisibility();
                    }
                    updateRegistration(6, viewModelContributorsVisibility);


                    if (viewModelContributorsVisibility != null) {
                        // read viewModel.contributorsVisibility.get()
                        viewModelContributorsVisibilityGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContributorsVisibility.get());
                    }
            }
            // Mask 0xc88 adds bit 0x8, so a change to splitsUnavailable alone also re-reads
            // splitsVisibility, since the splits title depends on both.
            if ((dirtyFlags & 0xc88L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.splitsVisibility
                        viewModelSplitsVisibility = viewModel.getSplitsVisibility();
                    }
                    updateRegistration(7, viewModelSplitsVisibility);


                    if (viewModelSplitsVisibility != null) {
                        // read viewModel.splitsVisibility.get()
                        viewModelSplitsVisibilityGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSplitsVisibility.get());
                    }
                // Records which branch the title needs, on the local mask only: 0x2000 when splits
                // are visible, 0x1000 when they are not and splitsUnavailable must also be known.
                if((dirtyFlags & 0xc88L) != 0) {
                    if(viewModelSplitsVisibilityGetBoolean0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Filename uses mask 0xd00: bit 0x100 plus the view-model and invalidate bits.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldFilename
                        viewModelFieldFilename = viewModel.getFieldFilename();
                    }
                    updateRegistration(8, viewModelFieldFilename);


                    if (viewModelFieldFilename != null) {
                        // read viewModel.fieldFilename.get()
                        viewModelFieldFilenameGet = viewModelFieldFilename.get();
                    }
            }
            // Recording year uses mask 0xe00: bit 0x200 plus the view-model and invalidate bits.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldRecordingYear
                        viewModelFieldRecordingYear = viewModel.getFieldRecordingYear();
                    }
                    updateRegistration(9, viewModelFieldRecordingYear);


                    if (viewModelFieldRecordingYear != null) {
                        // read viewModel.fieldRecordingYear.get()
                        viewModelFieldRecordingYearGet = viewModelFieldRecordingYear.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

                // read viewModel.splitsUnavailable
                viewModelSplitsUnavailable = ((viewModel != null) ? viewModel.getSplitsUnavailable() : null);
                // Reached only when splitsVisibility is false. If just 0x80 was dirty, the 0xc08
                // block was skipped and the unavailable value is still its false default, so it is
                // read and registered here before the title decision.
                updateRegistration(3, viewModelSplitsUnavailable);


                // read viewModel.splitsUnavailable.get()
                viewModelSplitsUnavailableGet = ((viewModelSplitsUnavailable != null) ? viewModelSplitsUnavailable.get() : null);


                // read safeUnbox(viewModel.splitsUnavailable.get())
                viewModelSplitsUnavailableGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSplitsUnavailableGet);
        }

        // Splits title is shown when splitsVisibility or splitsUnavailable is true. Example:
        // visible false, unavailable true gives true; both false gives false; visible true gives
        // true whatever unavailable holds.
        boolean targetViewSplitsTitleViewVISIBLEViewVISIBLEViewGONE0 = false;

        if ((dirtyFlags & 0xc88L) != 0) {

                if(viewModelSplitsVisibilityGetBoolean0) {
                    targetViewSplitsTitleViewVISIBLEViewVISIBLEViewGONE0 = viewModelSplitsVisibilityGetBoolean0;
                } else {
                    targetViewSplitsTitleViewVISIBLEViewVISIBLEViewGONE0 = viewModelSplitsUnavailableGetBoolean0;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc40L) != 0) {
            // Contributors list and its title take the same flag in the same block, so they change
            // together.
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.recyclerViewContributors, viewModelContributorsVisibilityGetBoolean0);
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.txtContributorsTitle, viewModelContributorsVisibilityGetBoolean0);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The splits list follows splitsVisibility alone (mask 0xc80), unlike its title, which
            // also weighs splitsUnavailable.
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.recyclerViewSplits, viewModelSplitsVisibilityGetBoolean0);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Each FieldView gets its field's string through the FieldView adapter's setEnabled;
            // the value is null when the model or the field is absent.
            io.amuse.android.ui.custom.binders.FieldViewBindingAdapterKt.setEnabled(this.txtFilename, viewModelFieldFilenameGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            io.amuse.android.ui.custom.binders.FieldViewBindingAdapterKt.setEnabled(this.txtIsrc, viewModelFieldIsrcGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            io.amuse.android.ui.custom.binders.FieldViewBindingAdapterKt.setEnabled(this.txtOriginalRemixCover, viewModelFieldOriginalRemixCoverGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            io.amuse.android.ui.custom.binders.FieldViewBindingAdapterKt.setEnabled(this.txtRecordingYear, viewModelFieldRecordingYearGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The empty-splits message follows splitsUnavailable alone.
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.txtSplitsEmptyTitle, viewModelSplitsUnavailableGetBoolean0);
        }
        if ((dirtyFlags & 0xc88L) != 0) {
            // Uses the combined flag from above, which is left false whenever mask 0xc88 is clear;
            // the call itself runs only under that same mask.
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.txtSplitsTitle, targetViewSplitsTitleViewVISIBLEViewVISIBLEViewGONE0);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // Subtitle and title are the two plain TextViews given text; both receive null while
            // no model is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, viewModelFieldSubtitleGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelFieldTitleGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            io.amuse.android.ui.custom.binders.FieldViewBindingAdapterKt.setEnabled(this.txtgenre, viewModelFieldGenreGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.fieldTitle
        flag 1 (0x2L): viewModel.fieldGenre
        flag 2 (0x4L): viewModel.fieldIsrc
        flag 3 (0x8L): viewModel.splitsUnavailable
        flag 4 (0x10L): viewModel.fieldOriginalRemixCover
        flag 5 (0x20L): viewModel.fieldSubtitle
        flag 6 (0x40L): viewModel.contributorsVisibility
        flag 7 (0x80L): viewModel.splitsVisibility
        flag 8 (0x100L): viewModel.fieldFilename
        flag 9 (0x200L): viewModel.fieldRecordingYear
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.splitsVisibility is false, so viewModel.splitsUnavailable is read
        flag 13 (0x2000L): viewModel.splitsVisibility is true
    flag mapping end*/
}
