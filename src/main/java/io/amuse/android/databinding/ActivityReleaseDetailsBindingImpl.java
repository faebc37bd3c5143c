/*
 * Keeps the release-details screen's views in step with a ReleaseDetailsViewModel through Android
 * data binding. The constructor maps the inflated layout into a 16-slot view array, hands the
 * typed views to the superclass and schedules a first full bind. Seven ObservableField<String>
 * values on the model are each watched in their own registration slot. A change to one of them
 * sets one bit in mDirtyFlags, setViewModel sets the model bit, and invalidateAll sets the
 * catch-all bit. executeBindings later takes and clears those bits under the object lock, re-reads
 * only the affected fields and pushes them into two TextViews and five FieldViews.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import io.amuse.android.R;

public class ActivityReleaseDetailsBindingImpl extends ActivityReleaseDetailsBinding  {

    /**
     * No layouts are included, so sIncludes stays null when passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 8 to 15 of the bindings array; these views are found by id and
        // receive no values. Slots 0 to 7 have no entry here: they hold the root and the seven
        // views that get values, and the constructor later clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 9);
        sViewsWithIds.put(R.id.releaseStatus, 10);
        sViewsWithIds.put(R.id.layoutShadow, 11);
        sViewsWithIds.put(R.id.toolbar_legacy, 12);
        sViewsWithIds.put(R.id.wrapper, 13);
        sViewsWithIds.put(R.id.connectivityView, 14);
        sViewsWithIds.put(R.id.rvTracks, 15);
    }

    public ActivityReleaseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 sizes the array to hold slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityReleaseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, one per watched ObservableField (ids 0 to 6
        // in onFieldChange and updateRegistration). The casts must follow the order of the
        // superclass constructor's view parameters, so that each slot lands in the right field.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (io.amuse.android.ui.custom.views.ConnectivityView) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (io.amuse.android.ui.custom.views.ReleaseStatusView) bindings[10]
            , (io.amuse.android.ui.custom.views.ReleaseTracksRecyclerView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (io.amuse.android.ui.custom.views.FieldView) bindings[6]
            , (io.amuse.android.ui.custom.views.FieldView) bindings[5]
            , (io.amuse.android.ui.custom.views.FieldView) bindings[7]
            , (io.amuse.android.ui.custom.views.FieldView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (io.amuse.android.ui.custom.views.FieldView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the tags on the root and the seven bound views once their references are
        // captured.
        this.coordinatorLayout.setTag(null);
        this.txtLabelName.setTag(null);
        this.txtPrimaryArtist.setTag(null);
        this.txtReleaseDate.setTag(null);
        this.txtReleaseId.setTag(null);
        this.txtSubtitle.setTag(null);
        this.txtTitle.setTag(null);
        this.txtUpc.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, the catch-all bit. Every field mask in executeBindings contains
                // it, so all seven fields are re-read; plain assignment is enough because this bit
                // alone already selects everything.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a field change, a new model or the catch-all, means the views
            // are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so the caller learns the
     * variable is unknown here. A value of another type fails the cast with ClassCastException,
     * while null is passed through as a null model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.ui.screens.release_details.ReleaseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.ui.screens.release_details.ReleaseDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 7 (0x80) is in every field mask, so a new or null model makes all seven fields
            // re-read and re-registered on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so case
        // N must stay matched to the field registered in slot N. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFieldReleaseId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelReleaseTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFieldReleaseDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFieldPrimaryArtist((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelReleaseSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFieldLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFieldUpc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the whole-value change an ObservableField
     * reports when set. It ORs its own bit into mDirtyFlags under the lock, here 0x1 for flag 0,
     * and returns true so a rebind follows. Any other fieldId leaves the flags untouched.
     */
    private boolean onChangeViewModelFieldReleaseId(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldReleaseId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme with bit 0x2 for the title in slot 1.
     */
    private boolean onChangeViewModelReleaseTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelReleaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldReleaseDate(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldReleaseDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldPrimaryArtist(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldPrimaryArtist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReleaseSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelReleaseSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme with bit 0x20 for the label in slot 5; the UPC handler below uses 0x40 in slot
     * 6.
     */
    private boolean onChangeViewModelFieldLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldUpc(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldUpc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated then sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReleaseSubtitleGet = null;
        java.lang.String viewModelFieldReleaseDateGet = null;
        java.lang.String viewModelFieldReleaseIdGet = null;
        java.lang.String viewModelReleaseTitleGet = null;
        java.lang.String viewModelFieldPrimaryArtistGet = null;
        // The model is read once into a local, so every block below works on the same instance.
        io.amuse.android.ui.screens.release_details.ReleaseDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelFieldLabelGet = null;
        java.lang.String viewModelFieldUpcGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReleaseSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldReleaseDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReleaseTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldPrimaryArtist = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldReleaseId = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldUpc = null;

        // 0x1ff covers all nine flags; with none set, no field is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is flag 0 plus the model bit and the catch-all bit, so the release id is
            // re-read when it changes itself, when the model is replaced, or after invalidateAll.
            // Example: after only the title changes, dirtyFlags is 0x2, and 0x2 & 0x181 is 0, so
            // this block is skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel != null
                    viewModelFieldReleaseId = (viewModel != null) ? viewModel.getFieldReleaseId() : null;
                    // Moves slot 0's listener to the field the model now holds and drops the old
                    // one. With a null model the slot is registered with null, so no listener
                    // stays on the old field.
                    updateRegistration(0, viewModelFieldReleaseId);
                if((dirtyFlags & 0x181L) != 0) {
                    // A null model or null field leaves the string null, and the view below still
                    // receives that null.
                    if(viewModelFieldReleaseId != null) {
                            // read viewModel.fieldReleaseId.get()
                            viewModelFieldReleaseIdGet = viewModelFieldReleaseId.get();
                    }
                }
            }
            // Later blocks follow the same scheme, each registration slot matching its flag
            // number: 0x182 title, 0x184 release date, 0x188 primary artist, 0x190 subtitle, 0x1a0
            // label and 0x1c0 UPC.
            if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel != null
                    viewModelReleaseTitle = (viewModel != null) ? viewModel.getReleaseTitle() : null;
                    updateRegistration(1, viewModelReleaseTitle);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelReleaseTitle != null) {
                            // read viewModel.releaseTitle.get()
                            viewModelReleaseTitleGet = viewModelReleaseTitle.get();
                    }
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read viewModel != null
                    viewModelFieldReleaseDate = (viewModel != null) ? viewModel.getFieldReleaseDate() : null;
                    updateRegistration(2, viewModelFieldReleaseDate);
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelFieldReleaseDate != null) {
                            // read viewModel.fieldReleaseDate.get()
                            viewModelFieldReleaseDateGet = viewModelFieldReleaseDate.get();
                    }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel != null
                    viewModelFieldPrimaryArtist = (viewModel != null) ? viewModel.getFieldPrimaryArtist() : null;
                    updateRegistration(3, viewModelFieldPrimaryArtist);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelFieldPrimaryArtist != null) {
                            // read viewModel.fieldPrimaryArtist.get()
                            viewModelFieldPrimaryArtistGet = viewModelFieldPrimaryArtist.get();
                    }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read viewModel != null
                    viewModelReleaseSubtitle = (viewModel != null) ? viewModel.getReleaseSubtitle() : null;
                    updateRegistration(4, viewModelReleaseSubtitle);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelReleaseSubtitle != null) {
                            // read viewModel.releaseSubtitle.get()
                            viewModelReleaseSubtitleGet = viewModelReleaseSubtitle.get();
                    }
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewModel != null
                    viewModelFieldLabel = (viewModel != null) ? viewModel.getFieldLabel() : null;
                    updateRegistration(5, viewModelFieldLabel);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelFieldLabel != null) {
                            // read viewModel.fieldLabel.get()
                            viewModelFieldLabelGet = viewModelFieldLabel.get();
                    }
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read viewModel != null
                    viewModelFieldUpc = (viewModel != null) ? viewModel.getFieldUpc() : null;
                    updateRegistration(6, viewModelFieldUpc);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelFieldUpc != null) {
                            // read viewModel.fieldUpc.get()
                            viewModelFieldUpcGet = viewModelFieldUpc.get();
                    }
                }
            }
        }
        // Each view is written only under the same mask that read its value, so a view whose bits
        // are clear keeps its current content.
        if ((dirtyFlags & 0x1a0L) != 0) {

            // FieldView values are passed as strings to FieldViewBindingAdapterKt.setEnabled,
            // while the two TextViews below use TextViewBindingAdapter.setText.
            io.amuse.android.ui.custom.binders.FieldViewBindingAdapterKt.setEnabled(this.txtLabelName, viewModelFieldLabelGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            io.amuse.android.ui.custom.binders.FieldViewBindingAdapterKt.setEnabled(this.txtPrimaryArtist, viewModelFieldPrimaryArtistGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            io.amuse.android.ui.custom.binders.FieldViewBindingAdapterKt.setEnabled(this.txtReleaseDate, viewModelFieldReleaseDateGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            io.amuse.android.ui.custom.binders.FieldViewBindingAdapterKt.setEnabled(this.txtReleaseId, viewModelFieldReleaseIdGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, viewModelReleaseSubtitleGet);
        }
        // Example: when the model's title field is set, slot 1 reports fieldId 0 and bit 0x2 is
        // set. The next pass sees dirtyFlags 0x2, which matches only the 0x182 mask, so txtTitle
        // alone is updated.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelReleaseTitleGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            io.amuse.android.ui.custom.binders.FieldViewBindingAdapterKt.setEnabled(this.txtUpc, viewModelFieldUpcGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fieldReleaseId
        flag 1 (0x2L): viewModel.releaseTitle
        flag 2 (0x4L): viewModel.fieldReleaseDate
        flag 3 (0x8L): viewModel.fieldPrimaryArtist
        flag 4 (0x10L): viewModel.releaseSubtitle
        flag 5 (0x20L): viewModel.fieldLabel
        flag 6 (0x40L): viewModel.fieldUpc
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
