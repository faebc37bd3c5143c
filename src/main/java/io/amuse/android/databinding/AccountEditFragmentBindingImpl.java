/*
 * Keeps the account edit screen's views in step with an AccountEditViewModel in both directions.
 * Property changes from the view model arrive in onChangeViewModel, which turns each fieldId into
 * one bit of mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the lock, calls only the getters whose mask matches, and pushes the values into the views.
 * Text typed into the country, email, first-name and last-name inputs goes back through four
 * InverseBindingListener fields to the matching view model setters. Bit 0x1 (a new view model) is
 * in every value mask, and bit 0x20000 (invalidateAll) is in every mask, so either bit refreshes
 * all the views.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.screens.account.edit.AccountEditViewModel;
import io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt;

import java.io.File;

public class AccountEditFragmentBindingImpl extends AccountEditFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get binding slots 12 to 16, and the
        // constructor passes them straight to the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.description, 13);
        sViewsWithIds.put(R.id.photoLabel, 14);
        sViewsWithIds.put(R.id.cameraIcon, 15);
        sViewsWithIds.put(R.id.profilePictureDisclaimer, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener countryvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.country
            String textString = InputUpdatedBindingAdapterKt.getTextString(country);
            // Copies mViewModel once so the null check and the setter call use the same object,
            // even if setViewModel runs in between.
            AccountEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setCountry(textString);
            }
        }
    };
    /**
     * Same pattern as the country listener, passing the email input's text to setEmail.
     */
    private InverseBindingListener inputEmailvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            String textString = InputUpdatedBindingAdapterKt.getTextString(inputEmail);
            AccountEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEmail(textString);
            }
        }
    };
    /**
     * Same pattern, passing the first-name input's text to setFirstName.
     */
    private InverseBindingListener inputFirstNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            String textString = InputUpdatedBindingAdapterKt.getTextString(inputFirstName);
            AccountEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setFirstName(textString);
            }
        }
    };
    /**
     * Same pattern, passing the last-name input's text to setLastName.
     */
    private InverseBindingListener inputLastNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            String textString = InputUpdatedBindingAdapterKt.getTextString(inputLastName);
            AccountEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setLastName(textString);
            }
        }
    };

    public AccountEditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 17 views indexed by binding
        // slot; slots 12 to 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AccountEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single registration slot
        // 0 used by setViewModel. Each array slot is cast to the view type the superclass field
        // expects.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[6]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[4]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[5]
            , (io.amuse.android.presentation.views.PhoneInputView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.btnSaveChanges.setTag(null);
        this.country.setTag(null);
        this.imgPhotoAccountOverview.setTag(null);
        this.inputEmail.setTag(null);
        this.inputFirstName.setTag(null);
        this.inputLastName.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        this.progressBar.setTag(null);
        this.txtPhoneNotVerified.setTag(null);
        this.txtProgressPercentage.setTag(null);
        this.uploadProgress.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which attaches the text watchers and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit rather than ORing it. 0x20000 alone passes every mask in
                // executeBindings, so it already forces each block to run, and it replaces the
                // all-ones starting value of the field.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which is between a change or invalidateAll and the next
            // executeBindings, because that call zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false, so the caller
        // knows the variable was not bound here.
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.account.edit.AccountEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.account.edit.AccountEditViewModel ViewModel) {
        // Registers the view model in local slot 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so the next pass calls every getter again on the new
            // object, or resets the views to the defaults when it is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false, which means no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.account.edit.AccountEditViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId is the generated id of the changed view model property; each one marks its own dirty bit
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.account.edit.AccountEditViewModel ViewModel, int fieldId) {
        // The masks in executeBindings map the bits as follows. 0x2, 0x4, 0x8 and 0x10 drive the
        // profile photo; 0x20 the upload indicators; 0x40 the first-name error; 0x80 the first
        // name; 0x100 the last name; 0x200 the email; 0x400 the country; 0x800 to 0x4000 the phone
        // view; 0x8000 phone verification; 0x10000 the progress bar. fieldId 0 sets 0x1 and
        // refreshes all of them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Unknown field ids set no bit and return false, so they schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and zeroes them under the lock. A change that arrives while
            // the views are being updated sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the view model is null or a block is skipped. A skipped
        // block's value never reaches a view, because each write below uses the same mask as its
        // read.
        boolean viewModelPhoneVerified = false;
        long viewModelProfileId = 0L;
        java.lang.String viewModelPhoneFlagEmoji = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelCountry = null;
        java.lang.String viewModelFirstNameError = null;
        java.lang.String viewModelFirstName = null;
        int viewModelPhoneNumberCountryDialingCode = 0;
        java.lang.String viewModelLastName = null;
        java.lang.String viewModelPhoneIsoCountryCode = null;
        File viewModelProfilePhotoFile = null;
        java.lang.String viewModelLetter = null;
        boolean viewModelProfilePhotoUploading = false;
        java.lang.String viewModelProfilePhoto = null;
        boolean viewModelLoadInProgress = false;
        java.lang.String viewModelFormattedNumber = null;
        java.lang.String saveChangesText = null;
        boolean viewModelPhoneNotVerified = false;
        io.amuse.android.presentation.screens.account.edit.AccountEditViewModel viewModel = mViewModel;

        // 0x3ffff covers bits 0 to 17, which are all the bits that onChangeViewModel, setViewModel
        // and invalidateAll can set.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Example: fieldId 47 sets only 0x8. Because 0x8 & 0x2001f is non-zero, these four
            // photo values are read and bindArtistPhoto runs, while every other block is skipped.
            if ((dirtyFlags & 0x2001fL) != 0 && viewModel != null) {

                    // read viewModel.getLetter()
                    viewModelLetter = viewModel.getLetter();
                    // read viewModel.getProfileId()
                    viewModelProfileId = viewModel.getProfileId();
                    // read viewModel.getProfilePhotoFile()
                    viewModelProfilePhotoFile = viewModel.getProfilePhotoFile();
                    // read viewModel.getProfilePhoto()
                    viewModelProfilePhoto = viewModel.getProfilePhoto();
            }
            if ((dirtyFlags & 0x20201L) != 0 && viewModel != null) {

                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
            }
            if ((dirtyFlags & 0x27801L) != 0 && viewModel != null) {

                    // read viewModel.getFormattedNumber()
                    viewModelFormattedNumber = viewModel.getFormattedNumber();
                    // read viewModel.getPhoneIsoCountryCode()
                    viewModelPhoneIsoCountryCode = viewModel.getPhoneIsoCountryCode();
                    // read viewModel.getPhoneNumberCountryDialingCode()
                    viewModelPhoneNumberCountryDialingCode = viewModel.getPhoneNumberCountryDialingCode();
                    // read viewModel.getPhoneFlagEmoji()
                    viewModelPhoneFlagEmoji = viewModel.getPhoneFlagEmoji();
            }
            if ((dirtyFlags & 0x20101L) != 0 && viewModel != null) {

                    // read viewModel.getLastName()
                    viewModelLastName = viewModel.getLastName();
            }
            if ((dirtyFlags & 0x20081L) != 0 && viewModel != null) {

                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
            }
            // Unlike the other blocks, this one runs even when the view model is null.
            // phoneVerified then stays false, so the button gets the verify-and-save string and
            // txtPhoneNotVerified is passed true.
            if ((dirtyFlags & 0x28001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneVerified
                    viewModelPhoneVerified = viewModel.getPhoneVerified();
                }
                if(viewModelPhoneVerified) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }


                    // read viewModel.phoneVerified ? account_user_profile_edit_save_changes : account_user_profile_edit_verify_and_save
                    saveChangesText = btnSaveChanges.getResources().getString(viewModelPhoneVerified ? R.string.account_user_profile_edit_save_changes : R.string.account_user_profile_edit_verify_and_save);
                    // read !viewModel.phoneVerified
                    viewModelPhoneNotVerified = !viewModelPhoneVerified;
            }
            if ((dirtyFlags & 0x20401L) != 0 && viewModel != null) {

                    // read viewModel.country
                    viewModelCountry = viewModel.getCountry();
            }
            if ((dirtyFlags & 0x20041L) != 0 && viewModel != null) {

                    // read viewModel.getFirstNameError()
                    viewModelFirstNameError = viewModel.getFirstNameError();
            }
            if ((dirtyFlags & 0x30001L) != 0 && viewModel != null) {

                    // read viewModel.getLoadInProgress()
                    viewModelLoadInProgress = viewModel.getLoadInProgress();
            }
            if ((dirtyFlags & 0x20021L) != 0 && viewModel != null) {

                    // read viewModel.getProfilePhotoUploading()
                    viewModelProfilePhotoUploading = viewModel.getProfilePhotoUploading();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSaveChanges, saveChangesText);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtPhoneNotVerified, viewModelPhoneNotVerified);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.country, viewModelCountry);
        }
        if ((dirtyFlags & 0x20000L) != 0) {

            // Only a full invalidation attaches the watchers. A new view model reuses the existing
            // listeners, which read mViewModel at the moment of each edit.
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.country, null, null, null, countryvalueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputEmail, null, null, null, inputEmailvalueAttrChanged);
            // The email input gets a fixed Boolean.TRUE locked state that no view model property
            // drives.
            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setLockedState(this.inputEmail, ((java.lang.Boolean) Boolean.TRUE), false);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputFirstName, null, null, null, inputFirstNamevalueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputLastName, null, null, null, inputLastNamevalueAttrChanged);
        }
        if ((dirtyFlags & 0x2001fL) != 0) {

            // The id, letter, remote photo and local file are sent together, so any of the four
            // photo bits sends all four again.
            io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindArtistPhoto(this.imgPhotoAccountOverview, viewModelProfileId, viewModelLetter, viewModelProfilePhoto, viewModelProfilePhotoFile);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputEmail, viewModelEmail);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.inputFirstName, viewModelFirstNameError);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputFirstName, viewModelFirstName);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputLastName, viewModelLastName);
        }
        if ((dirtyFlags & 0x27801L) != 0) {

            // All four phone values go in one call, so any change among bits 0x800 to 0x4000 sends
            // the full set again, with the fixed false argument.
            io.amuse.android.util.databinding.binders.PhoneNumberBindingAdaptersKt.setPhoneData(this.phone, viewModelPhoneFlagEmoji, viewModelPhoneNumberCountryDialingCode, viewModelPhoneIsoCountryCode, viewModelFormattedNumber, false);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.progressBar, viewModelLoadInProgress);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            // Both upload views follow the single profilePhotoUploading flag, so they show and
            // hide together.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtProgressPercentage, viewModelProfilePhotoUploading);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.uploadProgress, viewModelProfilePhotoUploading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
