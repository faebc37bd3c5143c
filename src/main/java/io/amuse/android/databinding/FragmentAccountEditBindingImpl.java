/*
 * Binds the account-edit layout to an AccountViewModel in both directions. executeBindings copies
 * the view model's first name, last name, email and country name fields into four InputTextUpdated
 * views. Four InverseBindingListener objects write text typed into those views back into the same
 * fields. Both paths share one mDirtyFlags bit set, guarded by synchronizing on this. Setters and
 * onFieldChange set bits and request a rebind, and executeBindings takes and clears the bits under
 * the lock, then refreshes only the views whose bits were set.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt;
import io.amuse.android.ui.custom.views.InputTextUpdated;
import io.amuse.android.ui.custom.views.phone_view.PhoneView;
import io.amuse.android.ui.screens.account.AccountViewModel;

public class FragmentAccountEditBindingImpl extends FragmentAccountEditBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view IDs to slots in the array that mapBindings fills, covering slots 5 to 15.
     * Slots 0 to 4 are not listed here; they hold the root ScrollView and the four input views,
     * whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView30, 5);
        sViewsWithIds.put(R.id.textView40, 6);
        sViewsWithIds.put(R.id.textView41, 7);
        sViewsWithIds.put(R.id.wrapperProfilePicture, 8);
        sViewsWithIds.put(R.id.imgProfile, 9);
        sViewsWithIds.put(R.id.wrapperVerification, 10);
        sViewsWithIds.put(R.id.imgUploadProgress, 11);
        sViewsWithIds.put(R.id.txtProfilePicture, 12);
        sViewsWithIds.put(R.id.textView42, 13);
        sViewsWithIds.put(R.id.inputPhoneNumber, 14);
        sViewsWithIds.put(R.id.barrierStart, 15);
    }
    /**
     * The root ScrollView, kept only so its tag can be cleared; none of its properties are bound.
     */
    private final ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputCountryvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.countryName.get()
            //         is viewModel.countryName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = InputUpdatedBindingAdapterKt.getTextString(inputCountry);
            // viewModel.countryName
            ObservableField<String> viewModelCountryName = null;
            // viewModel
            AccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCountryName = viewModel.getCountryName();

                viewModelJavaLangObjectNull = (viewModelCountryName) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Setting the field notifies its observers, which reaches onFieldChange slot 3
                    // and marks bit 0x8, so the next executeBindings writes the value back into
                    // inputCountry.
                    viewModelCountryName.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the country listener, for the email input and viewModel.email; the set
     * reaches slot 2 and bit 0x4.
     */
    private InverseBindingListener inputEmailvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = InputUpdatedBindingAdapterKt.getTextString(inputEmail);
            // viewModel
            AccountViewModel viewModel = mViewModel;
            // viewModel.email
            ObservableField<String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the first-name input and viewModel.firstName; the set reaches slot 1 and
     * bit 0x2.
     */
    private InverseBindingListener inputFirstNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.get()
            //         is viewModel.firstName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = InputUpdatedBindingAdapterKt.getTextString(inputFirstName);
            // viewModel
            AccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstName
            ObservableField<String> viewModelFirstName = null;
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstName = viewModel.getFirstName();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {




                    viewModelFirstName.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for the last-name input and viewModel.lastName; the set reaches slot 0 and bit
     * 0x1.
     */
    private InverseBindingListener inputLastNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.get()
            //         is viewModel.lastName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = InputUpdatedBindingAdapterKt.getTextString(inputLastName);
            // viewModel.lastName
            ObservableField<String> viewModelLastName = null;
            // viewModel
            AccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastName = viewModel.getLastName();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {




                    viewModelLastName.set(((String) (callbackArg_0)));
                }
            }
        }
    };


    public FragmentAccountEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and collects 16 views into an array, indexed by
        // binding tag or by the sViewsWithIds table. The private constructor then casts those
        // entries to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAccountEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 lastName, 1 firstName, 2 email, 3
        // countryName. This numbering must match both onFieldChange and the updateRegistration
        // calls in executeBindings.
        super(bindingComponent, root, 4
            , (Button) bindings[15]
            , (ImageView) bindings[9]
            , (ProgressBar) bindings[11]
            , (InputTextUpdated) bindings[4]
            , (InputTextUpdated) bindings[3]
            , (InputTextUpdated) bindings[1]
            , (InputTextUpdated) bindings[2]
            , (PhoneView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[10]
            );
        this.inputCountry.setTag(null);
        this.inputEmail.setTag(null);
        this.inputFirstName.setTag(null);
        this.inputLastName.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        // Run last, after every field is assigned, so the first executeBindings does a full pass
        // that also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is included in every mask executeBindings
                // checks, so it already implies a refresh of all views plus the text-watcher
                // setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending; this layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of each per-field mask (0x31, 0x32, 0x34, 0x38), so a new view
            // model re-reads and re-observes all four fields. It does not re-attach the text
            // watchers, which depend on 0x20 alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler for its observable slot. A true return tells the base
        // class to schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCountryName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLastName(ObservableField<String> ViewModelLastName, int fieldId) {
        // ObservableField.set reports its change with field id 0. Any other id is ignored and
        // returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(ObservableField<String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryName(ObservableField<String> ViewModelCountryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and zeroes them under the lock. A change arriving while the views are
        // updated then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLastNameGet = null;
        String viewModelEmailGet = null;
        String viewModelCountryNameGet = null;
        ObservableField<String> viewModelLastName = null;
        AccountViewModel viewModel = mViewModel;
        String viewModelFirstNameGet = null;
        ObservableField<String> viewModelEmail = null;
        ObservableField<String> viewModelFirstName = null;
        ObservableField<String> viewModelCountryName = null;

        // 0x3f covers every bit, so nothing is read from the view model when no flags are pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after only the email field changes, dirtyFlags is 0x4. Only the 0x34 block
            // reads a value, and only inputEmail gets setText. After setViewModel, dirtyFlags is
            // 0x10, and all four blocks run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    // Points slot 0 at the current lastName field, so a field from a newly set
                    // view model is observed. Called even when the field is null.
                    updateRegistration(0, viewModelLastName);


                    // With no view model or a null field, viewModelLastNameGet stays null, and
                    // null is what setText receives for inputLastName.
                    if (viewModelLastName != null) {
                        // read viewModel.lastName.get()
                        viewModelLastNameGet = viewModelLastName.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateRegistration(1, viewModelFirstName);


                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.get()
                        viewModelFirstNameGet = viewModelFirstName.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateRegistration(2, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryName
                        viewModelCountryName = viewModel.getCountryName();
                    }
                    updateRegistration(3, viewModelCountryName);


                    if (viewModelCountryName != null) {
                        // read viewModel.countryName.get()
                        viewModelCountryNameGet = viewModelCountryName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputCountry, viewModelCountryNameGet);
        }
        // Runs only on a full invalidation, normally the first bind. The other three adapter
        // arguments are passed as null, and each watcher receives the listener for its own input.
        if ((dirtyFlags & 0x20L) != 0) {

            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputCountry, null, null, null, inputCountryvalueAttrChanged);
            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputEmail, null, null, null, inputEmailvalueAttrChanged);
            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputFirstName, null, null, null, inputFirstNamevalueAttrChanged);
            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputLastName, null, null, null, inputLastNamevalueAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputFirstName, viewModelFirstNameGet);
        }
        // Each setText below runs under the same mask that read its value, so an input is only
        // rewritten when its own field, the view model or a full invalidation is pending.
        if ((dirtyFlags & 0x31L) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputLastName, viewModelLastNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
