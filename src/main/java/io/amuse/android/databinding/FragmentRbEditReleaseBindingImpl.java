/*
 * Binds an RBReleaseEditViewModel to the release-edit layout, covering the release title and
 * subtitle texts and the release-date input's text and visibility. Each observable the layout
 * reads gets a numbered observation slot from 0 to 4. A change notification on a slot sets that
 * slot's bit in mDirtyFlags, and the next executeBindings pass takes those bits and re-reads and
 * rewrites only the views whose masks overlap them. A new view model (bit 0x8) or invalidateAll
 * (bit 0x20) marks every view. Reads and writes of the flags go through synchronized(this), so
 * notifications and the rebind pass see one consistent set of bits.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class FragmentRbEditReleaseBindingImpl extends FragmentRbEditReleaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the 11-entry binding array.
     * This puts the cover art, its error wrapper and texts, the button container, its label and
     * the submit button at indices 4 to 10. Indices 0 to 3, the bound views, are located through
     * their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgCoverArt, 4);
        sViewsWithIds.put(R.id.wrapperCoverArtErrors, 5);
        sViewsWithIds.put(R.id.txtCoverArtErrorTitle, 6);
        sViewsWithIds.put(R.id.txtCoverArtErrors, 7);
        sViewsWithIds.put(R.id.containerButton, 8);
        sViewsWithIds.put(R.id.textView42, 9);
        sViewsWithIds.put(R.id.btnSubmit, 10);
    }

    /**
     * Inflation entry point: mapBindings walks root once and returns 11 views indexed as above,
     * and the private constructor unpacks them.
     */
    public FragmentRbEditReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRbEditReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observation slots (0–4) used by updateRegistration and
        // onFieldChange. The casts must follow the superclass parameter order, for example submit
        // button at index 10 and the root scroll view at index 0.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (io.amuse.android.presentation.custom.views.CoverArtImageView) bindings[4]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[3]
            , (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Only the four views driven by expressions carry layout tags. mapBindings has already
        // used those tags to find the views, so they are cleared here.
        this.inputReleaseDate.setTag(null);
        this.scrollView.setTag(null);
        this.txtReleaseSubtitle.setTag(null);
        this.txtReleaseTitle.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so every bound view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 alone is inside every view mask
                // checked in executeBindings (0x29, 0x2a, 0x2c, 0x38), so older bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any setter or notification has set a bit that no executeBindings pass has taken
     * yet.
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
     * Only BR.viewModel is accepted; any other id returns false so the caller knows the variable
     * was not applied. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseEditViewModel ViewModel) {
        // Moves observation slot 3 to the new view model, replacing any listener on the previous
        // one; a null argument leaves the slot empty.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside all four view masks, so a new view model refreshes every bound
            // view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputReleaseDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputReleaseDateVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLabelReleaseTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseEditViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelLabelReleaseSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputReleaseDate(androidx.databinding.ObservableField<java.lang.String> ViewModelInputReleaseDate, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField.set sends. Notifications
        // for other property ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputReleaseDateVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputReleaseDateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelReleaseTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelReleaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseEditViewModel ViewModel, int fieldId) {
        // Only whole-object changes of the view model set bit 0x8. Each displayed value is also
        // observed through its own ObservableField slot.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelReleaseSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelReleaseSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a notification that arrives during the
        // pass sets a fresh bit and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelInputReleaseDateVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelInputReleaseDateVisibleViewModel = false;
        java.lang.String viewModelInputReleaseDateGet = null;
        java.lang.String viewModelLabelReleaseSubtitleGet = null;
        java.lang.String viewModelLabelReleaseTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelReleaseSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabelReleaseTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputReleaseDate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputReleaseDateVisible = null;
        io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseEditViewModel viewModel = mViewModel;

        // 0x3f covers bits 0 to 5, which is every source of change. Each block below reads one
        // value only when its own observable, the view model (0x8) or a full invalidation (0x20)
        // is marked.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 = 0x20 | 0x8 | 0x1. Example: after labelReleaseTitle.set(...) the pass sees
            // 0x4, and 0x4 & 0x29 is 0, so the date is neither re-read nor rewritten.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputReleaseDate
                        viewModelInputReleaseDate = viewModel.getInputReleaseDate();
                    }
                    // Registering again on every read follows a view model that hands out a
                    // different ObservableField instance. With a null view model this passes null
                    // and slot 0 stops observing.
                    updateRegistration(0, viewModelInputReleaseDate);


                    if (viewModelInputReleaseDate != null) {
                        // read viewModel.inputReleaseDate.get()
                        viewModelInputReleaseDateGet = viewModelInputReleaseDate.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputReleaseDateVisible
                        viewModelInputReleaseDateVisible = viewModel.getInputReleaseDateVisible();
                    }
                    updateRegistration(1, viewModelInputReleaseDateVisible);


                    // A null field leaves the flag false, and safeUnbox turns a null Boolean into
                    // false instead of throwing.
                    if (viewModelInputReleaseDateVisible != null) {
                        // read viewModel.inputReleaseDateVisible.get()
                        viewModelInputReleaseDateVisibleViewModel = ViewDataBinding.safeUnbox(viewModelInputReleaseDateVisible.get());
                    }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewModelInputReleaseDateVisibleViewModel) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.inputReleaseDateVisible.get() ? View.VISIBLE : View.GONE
                    viewModelInputReleaseDateVisibleViewVISIBLEViewGONE = ((viewModelInputReleaseDateVisibleViewModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelReleaseTitle
                        viewModelLabelReleaseTitle = viewModel.getLabelReleaseTitle();
                    }
                    updateRegistration(2, viewModelLabelReleaseTitle);


                    if (viewModelLabelReleaseTitle != null) {
                        // read viewModel.labelReleaseTitle.get()
                        viewModelLabelReleaseTitleGet = viewModelLabelReleaseTitle.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelReleaseSubtitle
                        viewModelLabelReleaseSubtitle = viewModel.getLabelReleaseSubtitle();
                    }
                    updateRegistration(4, viewModelLabelReleaseSubtitle);


                    if (viewModelLabelReleaseSubtitle != null) {
                        // read viewModel.labelReleaseSubtitle.get()
                        viewModelLabelReleaseSubtitleGet = viewModelLabelReleaseSubtitle.get();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // computed in this pass. With a null view model each text is set to null.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.inputReleaseDate.setVisibility(viewModelInputReleaseDateVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The release-date input is an InputTextUpdatedView, so its text goes through the
            // project's InputUpdatedBindingAdapterKt.setText adapter instead of
            // TextViewBindingAdapter.
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputReleaseDate, viewModelInputReleaseDateGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReleaseSubtitle, viewModelLabelReleaseSubtitleGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReleaseTitle, viewModelLabelReleaseTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputReleaseDate
        flag 1 (0x2L): viewModel.inputReleaseDateVisible
        flag 2 (0x4L): viewModel.labelReleaseTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.labelReleaseSubtitle
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.inputReleaseDateVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.inputReleaseDateVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
