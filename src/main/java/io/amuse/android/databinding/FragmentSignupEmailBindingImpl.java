/*
 * Keeps the email step of signup in two-way sync with a SignupViewModel. The email and password
 * inputs and the consent checkbox mirror the inputEmail, inputPassword and btnEmailConsent
 * observable fields. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears the bits and updates just the views those bits
 * touch. Three InverseBindingListener fields carry user edits back into the fields, and they are
 * attached only on a full rebind, first requested by the constructor.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import io.amuse.android.R;
import io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt;
import io.amuse.android.ui.custom.views.InputTextUpdated;
import io.amuse.android.ui.screens.authentication.signup.SignupViewModel;

public class FragmentSignupEmailBindingImpl extends FragmentSignupEmailBinding  {

    /**
     * Null because this layout binds no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title and the progress bar are found by id, into slots 4 and 5. Slots 0 to 3
        // hold the scroll view, email, password and consent views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.progressBar3, 5);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener btnConsentandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox toggles. It stores the checked state, boxed as a Boolean, in
        // btnEmailConsent, and skips the store if the view model or field is null. The store
        // returns through local field 1 as bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.btnEmailConsent.get()
            //         is viewModel.btnEmailConsent.set((java.lang.Boolean) callbackArg_0)
            // viewModel.btnEmailConsent
            ObservableField<java.lang.Boolean> viewModelBtnEmailConsent = null;
            // btnConsent.isChecked()
            boolean btnConsentIsChecked = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.btnEmailConsent != null
            boolean viewModelBtnEmailConsentJavaLangObjectNull = false;
            // viewModel
            SignupViewModel viewModel = mViewModel;


            btnConsentIsChecked = btnConsent.isChecked();
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.btnEmailConsent
                viewModelBtnEmailConsent = viewModel.getBtnEmailConsent();

                viewModelBtnEmailConsentJavaLangObjectNull = (viewModelBtnEmailConsent) != (null);
                if (viewModelBtnEmailConsentJavaLangObjectNull) {

                    viewModelBtnEmailConsent.set(((java.lang.Boolean) (btnConsentIsChecked)));
                }
            }
        }
    };
    /**
     * Stores the email input's text into inputEmail, or drops it if the view model or field is
     * null. The write returns through local field 0 as bit 0x1.
     */
    private InverseBindingListener inputEmailvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputEmail.get()
            //         is viewModel.inputEmail.set((java.lang.String) callbackArg_0)
            // viewModel.inputEmail != null
            boolean viewModelInputEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignupViewModel viewModel = mViewModel;
            // input_email.value
            java.lang.String inputEmailValue = null;
            // viewModel.inputEmail
            ObservableField<java.lang.String> viewModelInputEmail = null;

            // input_email.value
            inputEmailValue = InputUpdatedBindingAdapterKt.getTextString(inputEmail);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.inputEmail
                viewModelInputEmail = viewModel.getInputEmail();

                viewModelInputEmailJavaLangObjectNull = (viewModelInputEmail) != (null);
                if (viewModelInputEmailJavaLangObjectNull) {

                    viewModelInputEmail.set(inputEmailValue);
                }
            }
        }
    };
    /**
     * Stores the password input's text into inputPassword, or drops it if the view model or field
     * is null. The write returns through local field 2 as bit 0x4.
     */
    private InverseBindingListener inputPasswordvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPassword.get()
            //         is viewModel.inputPassword.set((java.lang.String) callbackArg_0)
            // viewModel.inputPassword
            ObservableField<java.lang.String> viewModelInputPassword = null;
            // viewModel
            SignupViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // input_password.value
            java.lang.String inputPasswordValue = null;
            // viewModel.inputPassword != null
            boolean viewModelInputPasswordJavaLangObjectNull = false;

            // input_password.value
            inputPasswordValue = InputUpdatedBindingAdapterKt.getTextString(inputPassword);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.inputPassword
                viewModelInputPassword = viewModel.getInputPassword();

                viewModelInputPasswordJavaLangObjectNull = (viewModelInputPassword) != (null);
                if (viewModelInputPasswordJavaLangObjectNull) {

                    viewModelInputPassword.set(inputPasswordValue);
                }
            }
        }
    };
    /**
     * Pending work as bits: 0x1 inputEmail, 0x2 btnEmailConsent, 0x4 inputPassword, 0x8 new view
     * model, 0x10 full rebind. The all-ones start is replaced by 0x10 in the constructor, and
     * every access is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentSignupEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree into a 6-slot array, indices 0 to 5, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSignupEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: local id 0 is email, 1 is consent and 2 is password. Slot 0, the
        // root, becomes the public scrollView.
        super(bindingComponent, root, 3
            , (CheckBox) bindings[3]
            , (InputTextUpdated) bindings[1]
            , (InputTextUpdated) bindings[2]
            , (ProgressBar) bindings[5]
            , (ScrollView) bindings[0]
            , (TextView) bindings[4]
            );
        this.btnConsent.setTag(null);
        this.inputEmail.setTag(null);
        this.inputPassword.setTag(null);
        this.scrollView.setTag(null);
        // Ties this binding to the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask in executeBindings (0x19, 0x1a, 0x1c and 0x10), so
                // all three views are set and all listeners attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than viewModel. A wrong value type for viewModel throws
        // ClassCastException.
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 makes the next pass re-read and re-register all three fields against the new view
     * model. Null clears the inputs and unchecks the box.
     */
    public void setViewModel(@Nullable SignupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case order follows the updateRegistration slots, not the field order: 1 is consent
        // and 2 is password. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputEmail((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnEmailConsent((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInputPassword((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputEmail(ObservableField<java.lang.String> ViewModelInputEmail, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField reports; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnEmailConsent(ObservableField<java.lang.Boolean> ViewModelBtnEmailConsent, int fieldId) {
        // Same rule for the consent field, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPassword(ObservableField<java.lang.String> ViewModelInputPassword, int fieldId) {
        // Same rule for the password field, marking bit 0x4.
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
        // Takes and clears the flags under the lock, so a change during the pass sets new bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelInputEmail = null;
        java.lang.String viewModelInputEmailGet = null;
        SignupViewModel viewModel = mViewModel;
        boolean viewModelBtnEmailConsentGet = false;
        java.lang.Boolean viewModelBtnEmailConsentGetViewModelBtnEmailConsentGetBooleanObject = null;
        ObservableField<java.lang.String> viewModelInputPassword = null;
        ObservableField<java.lang.Boolean> viewModelBtnEmailConsent = null;
        java.lang.String viewModelInputPasswordGet = null;

        // Example: toggling consent sets 0x2. Then 0x2 & 0x19 = 0, 0x2 & 0x1a = 0x2 and 0x2 & 0x1c
        // = 0, so only btnEmailConsent is re-read and only the checkbox is set.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputEmail
                            viewModelInputEmail = viewModel.getInputEmail();
                        }
                        // Registering null, when there is no view model or field, removes the
                        // observer from any earlier field in slot 0.
                        updateRegistration(0, viewModelInputEmail);


                        if (viewModelInputEmail != null) {
                            // read viewModel.inputEmail.get()
                            viewModelInputEmailGet = viewModelInputEmail.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.btnEmailConsent
                            viewModelBtnEmailConsent = viewModel.getBtnEmailConsent();
                        }
                        updateRegistration(1, viewModelBtnEmailConsent);


                        if (viewModelBtnEmailConsent != null) {
                            // read viewModel.btnEmailConsent.get()
                            viewModelBtnEmailConsentGetViewModelBtnEmailConsentGetBooleanObject = viewModelBtnEmailConsent.get();
                        }


                        // safeUnbox turns a null Boolean into false, so a missing view model,
                        // field or value unchecks the box instead of throwing on unboxing.
                        viewModelBtnEmailConsentGet = ViewDataBinding.safeUnbox(viewModelBtnEmailConsentGetViewModelBtnEmailConsentGetBooleanObject);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputPassword
                            viewModelInputPassword = viewModel.getInputPassword();
                        }
                        // Slot 2 ties inputPassword changes to onChangeViewModelInputPassword.
                        updateRegistration(2, viewModelInputPassword);


                        if (viewModelInputPassword != null) {
                            // read viewModel.inputPassword.get()
                            viewModelInputPasswordGet = viewModelInputPassword.get();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs on a consent change, a new view model or a full rebind.
            CompoundButtonBindingAdapter.setChecked(this.btnConsent, viewModelBtnEmailConsentGet);
        }
        // Only a full rebind attaches the checkbox listener and the two text watchers. The null
        // arguments pass no other callbacks.
        if ((dirtyFlags & 0x10L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.btnConsent, (android.widget.CompoundButton.OnCheckedChangeListener)null, (InverseBindingListener)btnConsentandroidCheckedAttrChanged);
            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputEmail, null, null, null, inputEmailvalueAttrChanged);
            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputPassword, null, null, null, inputPasswordvalueAttrChanged);
        }
        // Email text is pushed on an email change, a new view model or a full rebind; it is null
        // when the view model or field is null.
        if ((dirtyFlags & 0x19L) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputEmail, viewModelInputEmailGet);
        }
        // Password text follows the same rule, with bit 0x4 in place of 0x1.
        if ((dirtyFlags & 0x1cL) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputPassword, viewModelInputPasswordGet);
        }
    }
}
