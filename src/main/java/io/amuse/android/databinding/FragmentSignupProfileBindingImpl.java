/*
 * Connects a signup profile screen's views to a SignupViewModel in both directions. Five
 * ObservableFields (first name, last name, country, phone state and age confirmation) are pushed
 * into the views, and listeners write user edits back into those same fields. Changes are tracked
 * as bits in mDirtyFlags: onFieldChange, setViewModel and invalidateAll set bits, and
 * executeBindings snapshots and clears them. It then re-reads and re-registers only the fields
 * whose bits are set. Listeners are installed only on a full pass (bit 0x40), which the
 * constructor starts through invalidateAll, so the two-way path exists from the first binding
 * onward.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class FragmentSignupProfileBindingImpl extends FragmentSignupProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with an id but no binding expression get slots after the tagged ones. Slots 0 to 5
        // hold the tagged views passed to the superclass, and slots 6 and 7 come from this table,
        // which is why mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.textView29, 7);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener checkBoxAgeandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies isChecked into
        // viewModel.ageConfirm. If no view model is set, or its ageConfirm field is null, the
        // user's change is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.ageConfirm.get()
            //         is viewModel.ageConfirm.set((boolean) callbackArg_0)
            boolean callbackArg_0 = checkBoxAge.isChecked();
            // viewModel
            io.amuse.android.ui.screens.authentication.signup.SignupViewModel viewModel = mViewModel;
            // viewModel.ageConfirm
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelAgeConfirm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAgeConfirm = viewModel.getAgeConfirm();

                if (viewModelAgeConfirm != null) {
                    // ObservableField.set notifies observers when the value differs. That reaches
                    // onFieldChange with local id 4 and marks 0x10, so a later pass pushes the
                    // stored value back to the checkbox.
                    viewModelAgeConfirm.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener inputCountryvalueAttrChanged = new InverseBindingListener() {
        // Same pattern for the country input: getTextString reads the view's text, and the text is
        // stored into viewModel.inputCountry. The write is skipped when the view model or the
        // field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputCountry.get()
            //         is viewModel.inputCountry.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt.getTextString(inputCountry);
            // viewModel.inputCountry
            androidx.databinding.ObservableField<java.lang.String> viewModelInputCountry = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.ui.screens.authentication.signup.SignupViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputCountry = viewModel.getInputCountry();

                if (viewModelInputCountry != null) {
                    viewModelInputCountry.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener inputFirstNamevalueAttrChanged = new InverseBindingListener() {
        // Mirror of the country listener for the first-name input; it is attached through
        // setTextWatcher on the full pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputFirstName.get()
            //         is viewModel.inputFirstName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt.getTextString(inputFirstName);
            // viewModel.inputFirstName
            androidx.databinding.ObservableField<java.lang.String> viewModelInputFirstName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.ui.screens.authentication.signup.SignupViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputFirstName = viewModel.getInputFirstName();

                if (viewModelInputFirstName != null) {
                    viewModelInputFirstName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener inputLastNamevalueAttrChanged = new InverseBindingListener() {
        // Mirror of the country listener for the last-name input; it writes into
        // viewModel.inputLastName.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputLastName.get()
            //         is viewModel.inputLastName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt.getTextString(inputLastName);
            // viewModel.inputLastName
            androidx.databinding.ObservableField<java.lang.String> viewModelInputLastName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.ui.screens.authentication.signup.SignupViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputLastName = viewModel.getInputLastName();

                if (viewModelInputLastName != null) {
                    viewModelInputLastName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener inputPhoneNumberstateAttrChanged = new InverseBindingListener() {
        // Reads the phone view's whole PhoneViewState object rather than a string and stores it in
        // viewModel.inputPhoneNumber. setPhoneStateChangedListener is what invokes it.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPhoneNumber.get()
            //         is viewModel.inputPhoneNumber.set((io.amuse.android.ui.custom.views.phone_view.PhoneViewState) callbackArg_0)
            io.amuse.android.ui.custom.views.phone_view.PhoneViewState callbackArg_0 = io.amuse.android.ui.custom.views.phone_view.PhoneViewKt.getPhoneViewState(inputPhoneNumber);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputPhoneNumber
            androidx.databinding.ObservableField<io.amuse.android.ui.custom.views.phone_view.PhoneViewState> viewModelInputPhoneNumber = null;
            // viewModel
            io.amuse.android.ui.screens.authentication.signup.SignupViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputPhoneNumber = viewModel.getInputPhoneNumber();

                if (viewModelInputPhoneNumber != null) {
                    viewModelInputPhoneNumber.set(((io.amuse.android.ui.custom.views.phone_view.PhoneViewState) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x40. Bits
     * 0x1 to 0x10 follow local field ids 0 to 4, 0x20 marks a new view model and 0x40 a full
     * rebind, as the flag mapping at the end lists.
     */
    private long mDirtyFlags = -1L;
    public FragmentSignupProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for eight slots: six tagged views plus the two id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSignupProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields and matches registration ids 0 to 4 in
        // executeBindings and onFieldChange. The array indices must agree with sViewsWithIds and
        // with the layout's tags.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[5]
            , (io.amuse.android.ui.custom.views.InputTextUpdated) bindings[3]
            , (io.amuse.android.ui.custom.views.InputTextUpdated) bindings[1]
            , (io.amuse.android.ui.custom.views.InputTextUpdated) bindings[2]
            , (io.amuse.android.ui.custom.views.phone_view.PhoneView) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The tags served only to locate views during mapBindings, so each is reset to null.
        this.checkBoxAge.setTag(null);
        this.inputCountry.setTag(null);
        this.inputFirstName.setTag(null);
        this.inputLastName.setTag(null);
        this.inputPhoneNumber.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also attaches the two-way listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set. Every section of executeBindings tests a mask that
                // contains 0x40, so all five fields are re-read.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including a lone 0x40, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel gives false, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 4: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.ui.screens.authentication.signup.SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.ui.screens.authentication.signup.SignupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every field's mask (0x61, 0x62, 0x64, 0x68, 0x70). A new or null
            // view model therefore forces all five fields to be re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        // 4 is the BR id for viewModel, as setVariable's comment notes.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 phone, 1 country, 2 last name, 3
        // first name, 4 age confirm. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputPhoneNumber((androidx.databinding.ObservableField<io.amuse.android.ui.custom.views.phone_view.PhoneViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelInputCountry((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInputFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAgeConfirm((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means "all properties changed"
    private boolean onChangeViewModelInputPhoneNumber(androidx.databinding.ObservableField<io.amuse.android.ui.custom.views.phone_view.PhoneViewState> ViewModelInputPhoneNumber, int fieldId) {
        // Other ids return false and leave the flags unchanged, so no rebind is scheduled for
        // them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputCountry(androidx.databinding.ObservableField<java.lang.String> ViewModelInputCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputLastName(androidx.databinding.ObservableField<java.lang.String> ViewModelInputLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputFirstName(androidx.databinding.ObservableField<java.lang.String> ViewModelInputFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgeConfirm(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAgeConfirm, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. A change that arrives while bindings
            // run sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean viewModelAgeConfirmGet = false;
        java.lang.Boolean viewModelAgeConfirmGetJavaLangObjectNull = null;
        java.lang.String viewModelInputCountryGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAgeConfirm = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputCountry = null;
        io.amuse.android.ui.custom.views.phone_view.PhoneViewState viewModelInputPhoneNumberGetJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputLastName = null;
        java.lang.String viewModelInputLastNameGet = null;
        androidx.databinding.ObservableField<io.amuse.android.ui.custom.views.phone_view.PhoneViewState> viewModelInputPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputFirstName = null;
        io.amuse.android.ui.screens.authentication.signup.SignupViewModel viewModel = mViewModel;
        java.lang.String viewModelInputFirstNameGet = null;

        // 0x7f covers all seven bits; when none is set, there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after a phone edit only 0x1 is set. 0x1 & 0x61 is nonzero while 0x1 & 0x62
            // is zero, so only the phone field is re-read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputPhoneNumber
                        viewModelInputPhoneNumber = viewModel.getInputPhoneNumber();
                    }
                    // Called even when the field is null, so a registration left from a previous
                    // view model is replaced and stale fields stop triggering rebinds.
                    updateRegistration(0, viewModelInputPhoneNumber);


                    if (viewModelInputPhoneNumber != null) {
                        // read viewModel.inputPhoneNumber.get()
                        viewModelInputPhoneNumberGetJavaLangObjectNull = (io.amuse.android.ui.custom.views.phone_view.PhoneViewState) viewModelInputPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputCountry
                        viewModelInputCountry = viewModel.getInputCountry();
                    }
                    updateRegistration(1, viewModelInputCountry);


                    if (viewModelInputCountry != null) {
                        // read viewModel.inputCountry.get()
                        viewModelInputCountryGet = viewModelInputCountry.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputLastName
                        viewModelInputLastName = viewModel.getInputLastName();
                    }
                    updateRegistration(2, viewModelInputLastName);


                    if (viewModelInputLastName != null) {
                        // read viewModel.inputLastName.get()
                        viewModelInputLastNameGet = viewModelInputLastName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputFirstName
                        viewModelInputFirstName = viewModel.getInputFirstName();
                    }
                    updateRegistration(3, viewModelInputFirstName);


                    if (viewModelInputFirstName != null) {
                        // read viewModel.inputFirstName.get()
                        viewModelInputFirstNameGet = viewModelInputFirstName.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageConfirm
                        viewModelAgeConfirm = viewModel.getAgeConfirm();
                    }
                    updateRegistration(4, viewModelAgeConfirm);


                    // The safeUnbox call below turns a null Boolean into false, so the checkbox is
                    // unchecked rather than failing. The Boolean is null when there is no view
                    // model, the field is null or its value is null.
                    if (viewModelAgeConfirm != null) {
                        // read viewModel.ageConfirm.get()
                        viewModelAgeConfirmGetJavaLangObjectNull = viewModelAgeConfirm.get();
                    }
                    // read viewModel.ageConfirm.get()
                    viewModelAgeConfirmGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgeConfirmGetJavaLangObjectNull);
            }
        }
        // View writes come after all reads. Each is guarded by the same mask as its read, so it
        // runs only when the value was just re-read.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxAge, viewModelAgeConfirmGet);
        }
        // Listeners are attached only on a full pass, and later partial passes keep them. The null
        // arguments leave each adapter's optional callbacks unset.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxAge, (null), checkBoxAgeandroidCheckedAttrChanged);
            io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputCountry, (null), (null), (null), inputCountryvalueAttrChanged);
            io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputFirstName, (null), (null), (null), inputFirstNamevalueAttrChanged);
            io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputLastName, (null), (null), (null), inputLastNamevalueAttrChanged);
            io.amuse.android.ui.custom.views.phone_view.PhoneViewKt.setPhoneStateChangedListener(this.inputPhoneNumber, (null), inputPhoneNumberstateAttrChanged);
        }
        // With no view model the string is null and is passed to setText as is.
        if ((dirtyFlags & 0x62L) != 0) {

            io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt.setText(this.inputCountry, viewModelInputCountryGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt.setText(this.inputFirstName, viewModelInputFirstNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt.setText(this.inputLastName, viewModelInputLastNameGet);
        }
        // The phone state object is handed over whole, possibly null.
        if ((dirtyFlags & 0x61L) != 0) {

            io.amuse.android.ui.custom.views.phone_view.PhoneViewKt.setPhoneState(this.inputPhoneNumber, viewModelInputPhoneNumberGetJavaLangObjectNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.inputPhoneNumber
        flag 1 (0x2L): viewModel.inputCountry
        flag 2 (0x4L): viewModel.inputLastName
        flag 3 (0x8L): viewModel.inputFirstName
        flag 4 (0x10L): viewModel.ageConfirm
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
