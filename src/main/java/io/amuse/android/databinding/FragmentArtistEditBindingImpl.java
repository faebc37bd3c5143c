/*
 * Keeps the artist edit views and an RBContributorEditViewModel in sync in both directions.
 * Changes to the view model's observable fields raise bits in mDirtyFlags through onFieldChange,
 * and setViewModel and invalidateAll raise bits as well. executeBindings later takes and clears
 * those bits, re-reads only the affected fields and pushes them into the views. Four
 * InverseBindingListener fields, attached on a full rebind, carry text edits and the checked radio
 * button back into the same observable fields. Every access to mDirtyFlags is guarded by
 * synchronized(this), so setting bits and the take-and-clear in executeBindings cannot interleave.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.BR;
import io.amuse.android.R;

@SuppressWarnings("unchecked")
public class FragmentArtistEditBindingImpl extends FragmentArtistEditBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the four views that carry no binding expression to slots 5 to 8 of the
     * bindings array; slots 0 to 4 are filled by mapBindings from the views' own binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.errorViewArtistType, 5);
        sViewsWithIds.put(R.id.btnPrimaryArtist, 6);
        sViewsWithIds.put(R.id.btnFeaturedArtist, 7);
        sViewsWithIds.put(R.id.btnRemixer, 8);
    }

    /**
     * One bit per observed source: 0x1 inputEmail, 0x2 inputArtistName, 0x4 inputPhoneVisible, 0x8
     * inputContributorRole, 0x10 inputEmailVisible, 0x20 the view model, 0x40
     * inputArtistNameLocked, 0x80 inputPhone, and 0x100 for a full rebind. Starting at -1 marks
     * everything dirty, though the constructor replaces it with 0x100 via invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the nine views of the layout under root into one array (scroll view, radio group,
     * three inputs, error view, three radio buttons) and hands it to the private constructor.
     */
    public FragmentArtistEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the array by slot into the typed view fields and reserves eight observable-field
     * slots, numbered 0 to 7 exactly as onFieldChange and the updateRegistration calls use them.
     */
    private FragmentArtistEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (io.amuse.android.presentation.custom.views.ErrorView) bindings[5]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[2]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[4]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0]
            );
        // Clears the binding tags through which mapBindings located these five views.
        this.inputArtistName.setTag(null);
        this.inputEmail.setTag(null);
        this.inputPhoneNumber.setTag(null);
        this.radioGroupArtistType.setTag(null);
        this.scrollView.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, which reads every field and attaches the four reverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites instead of OR-ing: 0x100 is part of every mask executeBindings tests, so any
        // bits set earlier are covered by the full pass anyway.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings; with no included layouts
     * there are no child bindings to consult.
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
     * Generic entry point keyed by BR ids; only BR.viewModel is accepted, and any other id returns
     * false without changing any state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel ViewModel) {
        // Slot 5 observes the view model object itself; passing null drops that registration.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every per-field mask, so a new view model makes executeBindings
            // re-read and re-register all seven observable fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a notification from a registered observable to the handler for its slot; returning
     * true makes ViewDataBinding request a rebind, while false, including for an unknown slot,
     * ignores it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputArtistName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputPhoneVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelInputContributorRole((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelInputEmailVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelInputArtistNameLocked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelInputPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which ObservableField.set reports) marks the email bit;
     * a notification for any narrower property id is ignored. The handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeViewModelInputEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelInputEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputArtistName(androidx.databinding.ObservableField<java.lang.String> ViewModelInputArtistName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPhoneVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputPhoneVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputContributorRole(androidx.databinding.ObservableField<java.lang.Integer> ViewModelInputContributorRole, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputEmailVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputEmailVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the view model itself a BR._all change sets 0x20 and so refreshes every field, while a
     * notification naming one property of the model causes no rebind.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputArtistNameLocked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputArtistNameLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelInputPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Each block is gated by its mask, so a change to
     * inputPhone alone (0x80) matches only 0x1a0: the phone text is re-read and written to
     * inputPhoneNumber while every other view is left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving while views are
        // being updated sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever the view model or a field is null: null text,
        // false visibility, and a role that safeUnbox turns into 0.
        java.lang.Boolean viewModelInputArtistNameLockedGet = null;
        boolean viewModelInputEmailVisibleGetBoolean = false;
        java.lang.Integer viewModelInputContributorRoleGet = null;
        java.lang.String viewModelInputEmailGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputEmailVisible = null;
        java.lang.String viewModelInputArtistNameGet = null;
        io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputArtistNameLocked = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputArtistName = null;
        boolean viewModelInputPhoneVisibleGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputPhoneVisible = null;
        java.lang.Boolean viewModelInputEmailVisibleGet = null;
        java.lang.Boolean viewModelInputPhoneVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputPhone = null;
        java.lang.Integer viewModelInputContributorRole = null;
        java.lang.String viewModelInputPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelInputContributorRole2 = null;

        // 0x1ff covers all nine bits, so the reads below are skipped only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x121 means a full rebind, a new view model, or an inputEmail change; the same
            // three-part scheme gives 0x122, 0x124, 0x128, 0x130, 0x160 and 0x1a0 for the other
            // fields.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputEmail
                        viewModelInputEmail = viewModel.getInputEmail();
                    }
                    // Registered again on each read so slot 0 follows whichever field object the
                    // current view model returns; with a null view model it is given null and the
                    // old field stops driving updates.
                    updateRegistration(0, viewModelInputEmail);


                    if (viewModelInputEmail != null) {
                        // read viewModel.inputEmail.get()
                        viewModelInputEmailGet = viewModelInputEmail.get();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputArtistName
                        viewModelInputArtistName = viewModel.getInputArtistName();
                    }
                    updateRegistration(1, viewModelInputArtistName);


                    if (viewModelInputArtistName != null) {
                        // read viewModel.inputArtistName.get()
                        viewModelInputArtistNameGet = viewModelInputArtistName.get();
                    }
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputPhoneVisible
                        viewModelInputPhoneVisible = viewModel.getInputPhoneVisible();
                    }
                    updateRegistration(2, viewModelInputPhoneVisible);


                    // A null field leaves the Boolean null, and safeUnbox then turns it into false
                    // before it reaches bindVisibility.
                    if (viewModelInputPhoneVisible != null) {
                        // read viewModel.inputPhoneVisible.get()
                        viewModelInputPhoneVisibleGet = viewModelInputPhoneVisible.get();
                    }


                    // read safeUnbox(viewModel.inputPhoneVisible.get())
                    viewModelInputPhoneVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputPhoneVisibleGet);
            }
            // The role holds a radio button's view id; a null field or null value unboxes to 0
            // before reaching setCheckedButton.
            if ((dirtyFlags & 0x128L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputContributorRole
                        viewModelInputContributorRole2 = viewModel.getInputContributorRole();
                    }
                    updateRegistration(3, viewModelInputContributorRole2);


                    if (viewModelInputContributorRole2 != null) {
                        // read viewModel.inputContributorRole.get()
                        viewModelInputContributorRole = viewModelInputContributorRole2.get();
                    }


                    // read safeUnbox(viewModel.inputContributorRole.get())
                    viewModelInputContributorRoleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputContributorRole);
            }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputEmailVisible
                        viewModelInputEmailVisible = viewModel.getInputEmailVisible();
                    }
                    updateRegistration(4, viewModelInputEmailVisible);


                    if (viewModelInputEmailVisible != null) {
                        // read viewModel.inputEmailVisible.get()
                        viewModelInputEmailVisibleGet = viewModelInputEmailVisible.get();
                    }


                    // read safeUnbox(viewModel.inputEmailVisible.get())
                    viewModelInputEmailVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputEmailVisibleGet);
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputArtistNameLocked
                        viewModelInputArtistNameLocked = viewModel.getInputArtistNameLocked();
                    }
                    updateRegistration(6, viewModelInputArtistNameLocked);


                    if (viewModelInputArtistNameLocked != null) {
                        // read viewModel.inputArtistNameLocked.get()
                        viewModelInputArtistNameLockedGet = viewModelInputArtistNameLocked.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputPhone
                        viewModelInputPhone = viewModel.getInputPhone();
                    }
                    updateRegistration(7, viewModelInputPhone);


                    if (viewModelInputPhone != null) {
                        // read viewModel.inputPhone.get()
                        viewModelInputPhoneGet = viewModelInputPhone.get();
                    }
            }
        }
        if ((dirtyFlags & 0x122L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputArtistName, viewModelInputArtistNameGet);
        }
        // Runs only on a full rebind, so the four reverse listeners are installed once per
        // invalidateAll, not on every field change; without this block the views would never write
        // user input back.
        if ((dirtyFlags & 0x100L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputArtistName, null, null, null, inputArtistNamevalueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputEmail, null, null, null, inputEmailvalueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputPhoneNumber, null, null, null, inputPhoneNumbervalueAttrChanged);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroupArtistType, (android.widget.RadioGroup.OnCheckedChangeListener)null, radioGroupArtistTypeandroidCheckedButtonAttrChanged);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // Passes the locked flag to the name input, which receives null when the field or its
            // value is null; the third argument is fixed at false.
            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setLockedState(this.inputArtistName, viewModelInputArtistNameLockedGet, false);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.inputEmail, viewModelInputEmailVisibleGetBoolean);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputEmail, viewModelInputEmailGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputPhoneNumber, viewModelInputPhoneGet);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.inputPhoneNumber, viewModelInputPhoneVisibleGetBoolean);
        }
        // The id given here is the same kind of value the radio group listener below writes into
        // inputContributorRole.
        if ((dirtyFlags & 0x128L) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radioGroupArtistType, viewModelInputContributorRoleGet);
        }
    }
    /**
     * Reverse path for the name input: reads the current text with getTextString and stores it in
     * inputArtistName; when the view model or that field is null the edit is dropped.
     */
    private InverseBindingListener inputArtistNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputArtistName.get()
            //         is viewModel.inputArtistName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputArtistName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputArtistName != null
            boolean viewModelInputArtistNameJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel viewModel = mViewModel;
            // viewModel.inputArtistName
            androidx.databinding.ObservableField<java.lang.String> viewModelInputArtistName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputArtistName = viewModel.getInputArtistName();

                viewModelInputArtistNameJavaLangObjectNull = (viewModelInputArtistName) != (null);
                if (viewModelInputArtistNameJavaLangObjectNull) {




                    // A changed value notifies slot 1, so 0x2 is set and the next pass writes the
                    // text back through setText; typing "Ann" stores "Ann" and the rebind
                    // reapplies "Ann".
                    viewModelInputArtistName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same reverse path for the email input into inputEmail, likewise dropped when the view model
     * or field is null.
     */
    private InverseBindingListener inputEmailvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputEmail.get()
            //         is viewModel.inputEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputEmail);
            // localize variables for thread safety
            // viewModel.inputEmail
            androidx.databinding.ObservableField<java.lang.String> viewModelInputEmail = null;
            // viewModel.inputEmail != null
            boolean viewModelInputEmailJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputEmail = viewModel.getInputEmail();

                viewModelInputEmailJavaLangObjectNull = (viewModelInputEmail) != (null);
                if (viewModelInputEmailJavaLangObjectNull) {




                    viewModelInputEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reverse path for the phone input; the view is inputPhoneNumber while the field it writes is
     * inputPhone.
     */
    private InverseBindingListener inputPhoneNumbervalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPhone.get()
            //         is viewModel.inputPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputPhoneNumber);
            // localize variables for thread safety
            // viewModel.inputPhone
            androidx.databinding.ObservableField<java.lang.String> viewModelInputPhone = null;
            // viewModel.inputPhone != null
            boolean viewModelInputPhoneJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputPhone = viewModel.getInputPhone();

                viewModelInputPhoneJavaLangObjectNull = (viewModelInputPhone) != (null);
                if (viewModelInputPhoneJavaLangObjectNull) {




                    viewModelInputPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reverse path for the radio group: stores the checked button's view id in
     * inputContributorRole, for example R.id.btnRemixer after that button is tapped, or -1 when no
     * button is checked.
     */
    private InverseBindingListener radioGroupArtistTypeandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputContributorRole.get()
            //         is viewModel.inputContributorRole.set((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = radioGroupArtistType.getCheckedRadioButtonId();
            // localize variables for thread safety
            // viewModel.inputContributorRole
            androidx.databinding.ObservableField<java.lang.Integer> viewModelInputContributorRole = null;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputContributorRole != null
            boolean viewModelInputContributorRoleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputContributorRole = viewModel.getInputContributorRole();

                viewModelInputContributorRoleJavaLangObjectNull = (viewModelInputContributorRole) != (null);
                if (viewModelInputContributorRoleJavaLangObjectNull) {




                    // The int id is boxed into an Integer; the resulting notification sets 0x8 and
                    // the next pass hands that same id to setCheckedButton.
                    viewModelInputContributorRole.set(((int) (callbackArg_0)));
                }
            }
        }
    };

}
