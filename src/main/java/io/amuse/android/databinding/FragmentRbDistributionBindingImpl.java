/*
 * Binds an RBReleaseViewModel to a release-distribution form. It watches nine observable fields of
 * the view model, plus the view model itself, and copies their values into text inputs, a pre-save
 * switch, an ASAP radio button and several visibility settings. The onFieldChange handlers only
 * set bits in mDirtyFlags. executeBindings later takes those bits and clears them, then refreshes
 * only the views whose mask matches. setViewModel and invalidateAll are the other two ways bits
 * get set. After construction, every read and update of mDirtyFlags happens while holding the
 * instance lock.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.BR;
import io.amuse.android.R;

public class FragmentRbDistributionBindingImpl extends FragmentRbDistributionBinding  {

    /**
     * Null because the layout registers no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, each with its slot in the bindings
     * array. They take slots 11 to 16, after slots 0 to 10, which hold the views that receive
     * bound values.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.release_timing_header, 11);
        sViewsWithIds.put(R.id.release_information_button, 12);
        sViewsWithIds.put(R.id.schedule_type_static, 13);
        sViewsWithIds.put(R.id.txtPreSaveTitle, 14);
        sViewsWithIds.put(R.id.preSavesRoot, 15);
        sViewsWithIds.put(R.id.btnSubmit, 16);
    }
    // views
    private final android.widget.ImageView mboundView4;
    /**
     * A layout with no id that appears only in this binding; it gets the same isStaticRelease
     * visibility value as releaseDateLayout.
     */
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the view tree under root and gathers 17 views (slots 0 to 16) into an
     * array, which the private constructor then hands out.
     */
    public FragmentRbDistributionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRbDistributionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, ids 0 to 9, that are later used with
        // updateRegistration. The casts are passed in the order the parent constructor declares
        // its views, so reordering them would put the wrong view into a field, or fail the cast at
        // runtime.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[16]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[2]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[7]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[6]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (io.amuse.android.presentation.custom.views.ClickableDisabledRadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[13]
            , (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag on each bound view now that mapBindings has located it.
        this.inputCountries.setTag(null);
        this.inputOriginalReleaseDate.setTag(null);
        this.inputOriginalReleaseDateQuestion.setTag(null);
        this.inputPreSaves.setTag(null);
        this.inputReleaseDate.setTag(null);
        this.inputStores.setTag(null);
        // Slot 4 is an image view whose visibility follows canReleaseAsap. Slot 8 is the layout
        // described above; both are held here rather than in the parent.
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.releaseDateLayout.setTag(null);
        this.scheduleTypeAsap.setTag(null);
        this.scrollView.setTag(null);
        // invalidateAll marks everything dirty, so the first executeBindings fills every view even
        // before a view model is set. With a null viewModel, strings bind as null and booleans
        // bind as false.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x400 alone. Every mask in executeBindings includes
                // 0x400, so one pass refreshes every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set. There are no included bindings to ask, because
            // sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. For any other id it leaves the binding untouched and returns
     * false. A non-null value of another type under BR.viewModel throws ClassCastException at the
     * cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel ViewModel) {
        // Moves the slot 9 listener from the previous view model to this one. A null view model
        // just removes the listener.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every mask in executeBindings, so a new view model refreshes all
            // views on the next pass.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots passed to updateRegistration in executeBindings and
        // setViewModel. The return value reports whether a bit was set, and a true result is what
        // leads ViewDataBinding to request a rebind. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputReleaseDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputMusicStores((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputOriginalReleaseDateVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCanReleaseAsap((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelInputOriginalReleaseDateQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelInputPreSave((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelInputCountries((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelInputOriginalReleaseDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsStaticRelease((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModel((io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, which is the id an ObservableField reports when its value is set;
     * any other property id is ignored. Bit 0x1 matches slot 0. The handlers below follow the same
     * pattern for bits 0x2 through 0x200.
     */
    private boolean onChangeViewModelInputReleaseDate(androidx.databinding.ObservableField<java.lang.String> ViewModelInputReleaseDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputMusicStores(androidx.databinding.ObservableField<java.lang.String> ViewModelInputMusicStores, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputOriginalReleaseDateVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputOriginalReleaseDateVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanReleaseAsap(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanReleaseAsap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputOriginalReleaseDateQuestion(androidx.databinding.ObservableField<java.lang.String> ViewModelInputOriginalReleaseDateQuestion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPreSave(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputPreSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputCountries(androidx.databinding.ObservableField<java.lang.String> ViewModelInputCountries, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputOriginalReleaseDate(androidx.databinding.ObservableField<java.lang.String> ViewModelInputOriginalReleaseDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStaticRelease(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsStaticRelease, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change on the view model itself marks 0x200, which refreshes every view. A change
     * to a single named property returns false here, because each field it exposes is watched on
     * its own slot.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking the bits and clearing them under the lock means a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputCountriesGet = null;
        int viewModelCanReleaseAsapViewGONEViewVISIBLE = 0;
        boolean viewModelInputOriginalReleaseDateVisibilityGet = false;
        java.lang.String viewModelInputMusicStoresGet = null;
        boolean viewModelCanReleaseAsapGet = false;
        java.lang.String viewModelInputOriginalReleaseDateQuestionGet = null;
        // Copied to a local so that every read in this pass uses the same view model, even if
        // setViewModel runs meanwhile.
        io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel viewModel = mViewModel;
        java.lang.String viewModelInputOriginalReleaseDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputOriginalReleaseDate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanReleaseAsap = null;
        boolean viewModelIsStaticReleaseGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsStaticRelease = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputCountries = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputPreSave = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputMusicStores = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputOriginalReleaseDateQuestion = null;
        boolean viewModelInputPreSaveGet = false;
        java.lang.String viewModelInputReleaseDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputReleaseDate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputOriginalReleaseDateVisibility = null;

        // 0x601 = 0x400 (invalidateAll) | 0x200 (view model) | 0x1 (inputReleaseDate). If only
        // inputReleaseDate changed, dirtyFlags is 0x1, so only this read and the matching write to
        // inputReleaseDate run, and every other block is skipped.
        if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputReleaseDate
                    viewModelInputReleaseDate = viewModel.getInputReleaseDate();
                }
                // Called even when the field is null. It registers the current field object at
                // slot 0 and drops the listener on any earlier one, so a replaced field or view
                // model is tracked correctly.
                updateRegistration(0, viewModelInputReleaseDate);


                if (viewModelInputReleaseDate != null) {
                    // read viewModel.inputReleaseDate.get()
                    viewModelInputReleaseDateGet = viewModelInputReleaseDate.get();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputMusicStores
                    viewModelInputMusicStores = viewModel.getInputMusicStores();
                }
                updateRegistration(1, viewModelInputMusicStores);


                if (viewModelInputMusicStores != null) {
                    // read viewModel.inputMusicStores.get()
                    viewModelInputMusicStoresGet = viewModelInputMusicStores.get();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputOriginalReleaseDateVisibility
                    viewModelInputOriginalReleaseDateVisibility = viewModel.getInputOriginalReleaseDateVisibility();
                }
                updateRegistration(2, viewModelInputOriginalReleaseDateVisibility);


                // read viewModel.inputOriginalReleaseDateVisibility.get()
                viewModelInputOriginalReleaseDateVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputOriginalReleaseDateVisibility != null ? viewModelInputOriginalReleaseDateVisibility.get() : null);
        }
        if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canReleaseAsap
                    viewModelCanReleaseAsap = viewModel.getCanReleaseAsap();
                }
                updateRegistration(3, viewModelCanReleaseAsap);


                // read viewModel.canReleaseAsap.get()
                viewModelCanReleaseAsapGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanReleaseAsap != null ? viewModelCanReleaseAsap.get() : null);


            if((dirtyFlags & 0x608L) != 0) {
                if(viewModelCanReleaseAsapGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.canReleaseAsap.get() ? View.GONE : View.VISIBLE
                viewModelCanReleaseAsapViewGONEViewVISIBLE = ((viewModelCanReleaseAsapGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputOriginalReleaseDateQuestion
                    viewModelInputOriginalReleaseDateQuestion = viewModel.getInputOriginalReleaseDateQuestion();
                }
                updateRegistration(4, viewModelInputOriginalReleaseDateQuestion);


                if (viewModelInputOriginalReleaseDateQuestion != null) {
                    // read viewModel.inputOriginalReleaseDateQuestion.get()
                    viewModelInputOriginalReleaseDateQuestionGet = viewModelInputOriginalReleaseDateQuestion.get();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputPreSave
                    viewModelInputPreSave = viewModel.getInputPreSave();
                }
                updateRegistration(5, viewModelInputPreSave);


                // read viewModel.inputPreSave.get()
                viewModelInputPreSaveGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputPreSave != null ? viewModelInputPreSave.get() : null);
        }
        if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputCountries
                    viewModelInputCountries = viewModel.getInputCountries();
                }
                updateRegistration(6, viewModelInputCountries);


                if (viewModelInputCountries != null) {
                    // read viewModel.inputCountries.get()
                    viewModelInputCountriesGet = viewModelInputCountries.get();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputOriginalReleaseDate
                    viewModelInputOriginalReleaseDate = viewModel.getInputOriginalReleaseDate();
                }
                updateRegistration(7, viewModelInputOriginalReleaseDate);


                if (viewModelInputOriginalReleaseDate != null) {
                    // read viewModel.inputOriginalReleaseDate.get()
                    viewModelInputOriginalReleaseDateGet = viewModelInputOriginalReleaseDate.get();
                }
        }
        if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isStaticRelease
                    viewModelIsStaticRelease = viewModel.isStaticRelease();
                }
                updateRegistration(8, viewModelIsStaticRelease);


                // read viewModel.isStaticRelease.get()
                viewModelIsStaticReleaseGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStaticRelease != null ? viewModelIsStaticRelease.get() : null);
        }
        // The writing phase. Each view is updated under the same mask as the read that produced
        // its value, so a view is touched only when its source field, the view model, or
        // invalidateAll changed.
        if ((dirtyFlags & 0x640L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputCountries, viewModelInputCountriesGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputOriginalReleaseDate, viewModelInputOriginalReleaseDateGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // inputOriginalReleaseDate takes its text from one field (0x680) and its visibility
            // from another (0x604). A change to either field updates only that aspect.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.inputOriginalReleaseDate, viewModelInputOriginalReleaseDateVisibilityGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputOriginalReleaseDateQuestion, viewModelInputOriginalReleaseDateQuestionGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // inputPreSaves is the switch from slot 9. A null or unset inputPreSave unchecks it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.inputPreSaves, viewModelInputPreSaveGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputReleaseDate, viewModelInputReleaseDateGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputStores, viewModelInputMusicStoresGet);
        }
        // With canReleaseAsap true, the slot 4 image becomes GONE and the ASAP radio button is
        // enabled. With false or null, the image is VISIBLE and the button is disabled.
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView4.setVisibility(viewModelCanReleaseAsapViewGONEViewVISIBLE);
            this.scheduleTypeAsap.setEnabled(viewModelCanReleaseAsapGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Both views receive the same isStaticRelease value through bindVisibility, so they
            // always follow the same flag together.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView8, viewModelIsStaticReleaseGet);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.releaseDateLayout, viewModelIsStaticReleaseGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputReleaseDate
        flag 1 (0x2L): viewModel.inputMusicStores
        flag 2 (0x4L): viewModel.inputOriginalReleaseDateVisibility
        flag 3 (0x8L): viewModel.canReleaseAsap
        flag 4 (0x10L): viewModel.inputOriginalReleaseDateQuestion
        flag 5 (0x20L): viewModel.inputPreSave
        flag 6 (0x40L): viewModel.inputCountries
        flag 7 (0x80L): viewModel.inputOriginalReleaseDate
        flag 8 (0x100L): viewModel.isStaticRelease
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.canReleaseAsap.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.canReleaseAsap.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
