/*
 * Binds a user-creation form to a HyperwalletCreateUserViewModel in both directions. The form has
 * name, email, phone, birth date, personnumer, country, state and address inputs. setViewModel
 * registers the view model as observed field 0, and each property change it reports sets one bit
 * in mDirtyFlags through onChangeViewModel and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, reads the properties whose bits are set, and writes only the
 * views that depend on them. Bit 29 is set by invalidateAll and forces every update, plus a
 * one-time setup of text watchers and locked inputs. Text typed into the inputs comes back through
 * the inverse listeners, which call the matching view-model setters.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.SafeNestedScrollView;
import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.HyperwalletCreateUserViewModel;

/**
 * The input views, the continue button, the header text views and mViewModel are fields inherited
 * from the superclass, filled through the super call in the private constructor. This class adds
 * only the root scroll view, the progress bar, the inverse listeners and the dirty-bit bookkeeping
 * that drives every update.
 */
public class HyperwalletCreateUserFragmentBindingImpl extends HyperwalletCreateUserFragmentBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the five header text views by id at slots 17 to 21 of the bindings array, so
        // mapBindings can find them even though no expression binds them. The constructor later
        // reads them back from those same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 17);
        sViewsWithIds.put(R.id.txtHeader, 18);
        sViewsWithIds.put(R.id.txtBody, 19);
        sViewsWithIds.put(R.id.txtPersonalDetails, 20);
        sViewsWithIds.put(R.id.txtAddress, 21);
    }
    // views
    @NonNull
    private final SafeNestedScrollView scrollView;
    /**
     * Shown or hidden from viewModel.loadInProgress in executeBindings, at the same time as the
     * continue button is disabled or enabled.
     */
    @NonNull
    private final ProgressBar loadProgressBar;
    // listeners
    private InverseBindingListener addressLine1valueAttrChanged = new InverseBindingListener() {
        // Runs when the addressLine1 input reports a text change through the watcher installed in
        // executeBindings. It reads the current text with getTextString and hands it to
        // setAddress1, so the view model follows what the user typed. When no view model is bound,
        // the edit is dropped here, and the view keeps the text only until the next bind writes
        // over it.
        @Override
        public void onChange() {
            // Inverse of viewModel.address1
            //         is viewModel.setAddress1((java.lang.String) callbackArg_0)
            String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(addressLine1);
            // localize variables for thread safety
            // viewModel
            HyperwalletCreateUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // setViewModel accepts null, so a text change can arrive while nothing is bound. The
            // check and the setter call both use the one local copy, so a view model swapped in
            // between cannot be half-seen.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setAddress1(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for addressLine2: the typed text goes to setAddress2 only when a view model is
     * bound. The value then returns to the view through bit 23 if the view model reports the
     * change.
     */
    private InverseBindingListener addressLine2valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address2
            //         is viewModel.setAddress2((java.lang.String) callbackArg_0)
            String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(addressLine2);
            // localize variables for thread safety
            // viewModel
            HyperwalletCreateUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setAddress2(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Sends text typed into the city input to setCity. If the view model then reports BR.city, bit
     * 25 is set and executeBindings writes the value back into the same view.
     */
    private InverseBindingListener cityvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city
            //         is viewModel.setCity((java.lang.String) callbackArg_0)
            String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(city);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            HyperwalletCreateUserViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setCity(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Sends country text to setCountry. The country input is also put into a locked state during
     * the bit-29 setup, but its watcher is still installed, so any text change it reports is
     * pushed to the view model.
     */
    private InverseBindingListener countryvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.country
            //         is viewModel.setCountry((java.lang.String) callbackArg_0)
            String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(country);
            // localize variables for thread safety
            // viewModel
            HyperwalletCreateUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setCountry(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Sends email text to setEmail. Like country, the email input is locked during setup and still
     * has this listener attached.
     */
    private InverseBindingListener emailvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(email);
            // localize variables for thread safety
            // viewModel
            HyperwalletCreateUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Sends firstName text to setFirstName. This input is one of the four that setLockedState is
     * called on.
     */
    private InverseBindingListener firstNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            //         is viewModel.setFirstName((java.lang.String) callbackArg_0)
            String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(firstName);
            // localize variables for thread safety
            // viewModel
            HyperwalletCreateUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setFirstName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Sends lastName text to setLastName. This input is also locked during setup.
     */
    private InverseBindingListener lastNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            //         is viewModel.setLastName((java.lang.String) callbackArg_0)
            String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(lastName);
            // localize variables for thread safety
            // viewModel
            HyperwalletCreateUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setLastName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Sends middleName text to setMiddleName. This input is not locked during setup, unlike first
     * and last name.
     */
    private InverseBindingListener middleNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.middleName
            //         is viewModel.setMiddleName((java.lang.String) callbackArg_0)
            String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(middleName);
            // localize variables for thread safety
            // viewModel
            HyperwalletCreateUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setMiddleName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Sends the personNummer input's text to setPersonnumer. That view is shown or hidden by
     * viewModel.hasPersonnumer, bit 13, but this listener does not check visibility.
     */
    private InverseBindingListener personNummervalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.personnumer
            //         is viewModel.setPersonnumer((java.lang.String) callbackArg_0)
            String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(personNummer);
            // localize variables for thread safety
            // viewModel
            HyperwalletCreateUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPersonnumer(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Sends the free-text state input's value to setState. The separate americanState input has no
     * inverse listener, so its selection never flows back through this binding.
     */
    private InverseBindingListener statevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state
            //         is viewModel.setState((java.lang.String) callbackArg_0)
            String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(state);
            // localize variables for thread safety
            // viewModel
            HyperwalletCreateUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setState(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Sends zipCode text to setZipCode. This is the last of the eleven inverse listeners. The
     * birth date, phone and americanState views have none.
     */
    private InverseBindingListener zipCodevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode
            //         is viewModel.setZipCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(zipCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            HyperwalletCreateUserViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setZipCode(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the root view tree and fills a 22-slot array, slots 0 to 21, with views
     * found by their binding tags or by the ids in sViewsWithIds. The private constructor then
     * unpacks that array by index.
     */
    public HyperwalletCreateUserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HyperwalletCreateUserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable locals this binding tracks. Only the view model is
        // tracked, as local field 0, and that matches the single case in onFieldChange. Each cast
        // index must match the slot mapBindings used for that view, or the cast fails at run time.
        super(bindingComponent, root, 1
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[11]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[12]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[9]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[6]
            , (android.widget.Button) bindings[15]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[13]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[8]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[4]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[1]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[3]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[2]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[7]
            , (io.amuse.android.presentation.views.PhoneInputView) bindings[5]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[14]
            );
        // Clears the tags that marked bound views for mapBindings, once each view is held in a
        // field, so the views' tags are free again.
        this.addressLine1.setTag(null);
        this.addressLine2.setTag(null);
        this.americanState.setTag(null);
        this.birthDate.setTag(null);
        this.btnContinue.setTag(null);
        this.city.setTag(null);
        this.country.setTag(null);
        this.email.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        // The root scroll view sits at slot 0 and the progress bar at slot 16. They are held in
        // this class's own fields instead of being passed to the superclass.
        this.scrollView = (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.loadProgressBar = (android.widget.ProgressBar) bindings[16];
        this.loadProgressBar.setTag(null);
        this.middleName.setTag(null);
        this.personNummer.setTag(null);
        this.phone.setTag(null);
        this.state.setTag(null);
        this.zipCode.setTag(null);
        // setRootTag links the root view to this binding object. The binding can then be looked up
        // later from the view.
        setRootTag(root);
        // Sets bit 29 so the first executeBindings run installs the watchers and locked states and
        // pushes every value. Without this, the views would stay unbound until a later property
        // change or setViewModel call.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so it replaces the all-ones starting value and any pending bits
     * with just bit 29. Every mask in executeBindings contains 0x20000000, so this one bit alone
     * drives every branch. For example, 0x20000000 & 0x20020001 = 0x20000000, which is not 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is set. That holds between a change or invalidation and the
     * executeBindings run that zeroes mDirtyFlags. There are no included bindings to ask as well.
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
     * This is the generic entry point, keyed by BR id. Only BR.viewModel is accepted. Any other id
     * returns false, which tells the caller that the variable was not applied to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 64: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.HyperwalletCreateUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) ties observed local field 0 to the new object, so its later
     * property changes reach onFieldChange. The new object is stored before bit 0 is set and a
     * rebind is requested. Bit 0 is in every read and write mask, so a new or null view model
     * re-reads every property. Bit 29 is not set here, though, so the watcher and lock setup does
     * not run again.
     */
    public void setViewModel(@Nullable io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.HyperwalletCreateUserViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The return value tells the base class whether a rebind is needed. Local id 0 is the only
     * registered field, so changes from any other local id are ignored and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.HyperwalletCreateUserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the view model to one dirty bit, following the flag mapping
     * at the end of the class. Id 0 is the observable library's signal that all properties
     * changed, so it sets bit 0, which every mask contains. Unknown ids return false and cause no
     * rebind. For example, BR.city sets 0x2000000, bit 25, and executeBindings then matches mask
     * 0x22000001 and refreshes only the city text.
     */
    private boolean onChangeViewModel(HyperwalletCreateUserViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.middleName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumberCountryDialingCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.phoneFlagEmoji) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.isoCountryCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.formattedNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.birthDateError) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.birthDateFormatted) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.personnumerError) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.personnumer) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.hasPersonnumer) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.countryError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.country) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.americanStateError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.americanState) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.america) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.stateError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.address1Error) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.address1) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.address2) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.cityError) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.city) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.zipCodeError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.zipCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.loadInProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        // Changes to properties this layout does not use are ignored, so they do not schedule a
        // rebind.
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock. Changes that arrive while the views are
     * being updated then set fresh bits and lead to another pass, instead of being wiped by a late
     * reset. The method first reads the needed properties into locals and then writes the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.address1Error
        java.lang.String viewModelAddress1Error = null;
        // viewModel.phoneFlagEmoji
        java.lang.String viewModelPhoneFlagEmoji = null;
        // viewModel
        io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.HyperwalletCreateUserViewModel viewModel = mViewModel;
        // viewModel.city
        java.lang.String viewModelCity = null;
        // viewModel.americanState
        io.amuse.android.domain.model.americanState.AmericanState viewModelAmericanState = null;
        // viewModel.phoneNumberCountryDialingCode
        int viewModelPhoneNumberCountryDialingCode = 0;
        // viewModel.address2
        java.lang.String viewModelAddress2 = null;
        // viewModel.formattedNumber
        java.lang.String viewModelFormattedNumber = null;
        // viewModel.americanState.name
        java.lang.String viewModelAmericanStateName = null;
        // viewModel.americanStateError
        java.lang.String viewModelAmericanStateError = null;
        // viewModel.isoCountryCode
        java.lang.String viewModelIsoCountryCode = null;
        // viewModel.zipCode
        java.lang.String viewModelZipCode = null;
        // viewModel.zipCodeError
        java.lang.String viewModelZipCodeError = null;
        // viewModel.personnumerError
        java.lang.String viewModelPersonnumerError = null;
        // viewModel.middleName
        java.lang.String viewModelMiddleName = null;
        // viewModel.country
        java.lang.String viewModelCountry = null;
        // viewModel.hasPersonnumer
        boolean viewModelHasPersonnumer = false;
        // viewModel.email
        java.lang.String viewModelEmail = null;
        // viewModel.lastName
        java.lang.String viewModelLastName = null;
        // viewModel.firstName
        java.lang.String viewModelFirstName = null;
        // viewModel.state
        java.lang.String viewModelState = null;
        // viewModel.stateError
        java.lang.String viewModelStateError = null;
        // viewModel.address1
        java.lang.String viewModelAddress1 = null;
        // viewModel.isAmerica
        boolean viewModelIsAmerica = false;
        // viewModel.birthDateError
        java.lang.String viewModelBirthDateError = null;
        // viewModel.cityError
        java.lang.String viewModelCityError = null;
        // viewModel.countryError
        java.lang.String viewModelCountryError = null;
        // viewModel.personnumer
        java.lang.String viewModelPersonnumer = null;
        // viewModel.birthDateFormatted
        java.lang.String viewModelBirthDateFormatted = null;
        // viewModel.loadInProgress
        boolean viewModelLoadInProgress = false;

        // 0x3fffffff covers bits 0 to 29, so any dirty bit enters the read phase. When viewModel
        // is null, every local keeps its default of null, false or 0. The write phase then pushes
        // those defaults, which empties texts and errors and hides the personnumer input.
        if ((dirtyFlags & 0x3fffffffL) != 0) {

            // Mask 0x20020001 is bit 29, bit 17 (americanState) and bit 0. The name is read only
            // when an AmericanState object exists, so a null selection shows null text. Changing
            // the object's name alone sets no bit here.
            if ((dirtyFlags & 0x20020001L) != 0) {
                if (viewModel != null) {
                    viewModelAmericanState = viewModel.getAmericanState();
                }
                if (viewModelAmericanState != null) {
                    viewModelAmericanStateName = viewModelAmericanState.getName();
                }
            }
            // Each single-property mask is bit 29 plus bit 0 plus that property's own bit. For
            // example, 0x20800001 adds bit 23 for address2, so an address2 change does not re-read
            // any other property.
            if ((dirtyFlags & 0x20800001L) != 0 && viewModel != null) {
                viewModelAddress2 = viewModel.getAddress2();
            }
            if ((dirtyFlags & 0x20100001L) != 0 && viewModel != null) {
                viewModelState = viewModel.getState();
            }
            if ((dirtyFlags & 0x20000011L) != 0 && viewModel != null) {
                viewModelEmail = viewModel.getEmail();
            }
            if ((dirtyFlags & 0x21000001L) != 0 && viewModel != null) {
                viewModelCityError = viewModel.getCityError();
            }
            // 0x200001e1 is bits 0, 5, 6, 7, 8 and 29. A change to any one of the four phone
            // properties re-reads all four, because setPhoneData needs them together.
            if ((dirtyFlags & 0x200001e1L) != 0 && viewModel != null) {
                viewModelIsoCountryCode = viewModel.getIsoCountryCode();
                viewModelFormattedNumber = viewModel.getFormattedNumber();
                viewModelPhoneNumberCountryDialingCode = viewModel.getPhoneNumberCountryDialingCode();
                viewModelPhoneFlagEmoji = viewModel.getPhoneFlagEmoji();
            }
            if ((dirtyFlags & 0x20010001L) != 0 && viewModel != null) {
                viewModelAmericanStateError = viewModel.getAmericanStateError();
            }
            if ((dirtyFlags & 0x20002001L) != 0 && viewModel != null) {
                viewModelHasPersonnumer = viewModel.getHasPersonnumer();
            }
            if ((dirtyFlags & 0x20004001L) != 0 && viewModel != null) {
                viewModelCountryError = viewModel.getCountryError();
            }
            if ((dirtyFlags & 0x20080001L) != 0 && viewModel != null) {
                viewModelStateError = viewModel.getStateError();
            }
            if ((dirtyFlags & 0x28000001L) != 0 && viewModel != null) {
                viewModelZipCode = viewModel.getZipCode();
            }
            if ((dirtyFlags & 0x20000009L) != 0 && viewModel != null) {
                viewModelLastName = viewModel.getLastName();
            }
            if ((dirtyFlags & 0x20400001L) != 0 && viewModel != null) {
                viewModelAddress1 = viewModel.getAddress1();
            }
            // Mask 0x20040001 re-reads isAmerica on bit 18. That one value then decides the
            // visibility of both the americanState and state inputs.
            if ((dirtyFlags & 0x20040001L) != 0 && viewModel != null) {
                viewModelIsAmerica = viewModel.isAmerica();
            }
            if ((dirtyFlags & 0x20000003L) != 0 && viewModel != null) {
                viewModelFirstName = viewModel.getFirstName();
            }
            if ((dirtyFlags & 0x20008001L) != 0 && viewModel != null) {
                viewModelCountry = viewModel.getCountry();
            }
            if ((dirtyFlags & 0x24000001L) != 0 && viewModel != null) {
                viewModelZipCodeError = viewModel.getZipCodeError();
            }
            if ((dirtyFlags & 0x20000401L) != 0 && viewModel != null) {
                viewModelBirthDateFormatted = viewModel.getBirthDateFormatted();
            }
            if ((dirtyFlags & 0x20001001L) != 0 && viewModel != null) {
                viewModelPersonnumer = viewModel.getPersonnumer();
            }
            if ((dirtyFlags & 0x20000005L) != 0 && viewModel != null) {
                viewModelMiddleName = viewModel.getMiddleName();
            }
            if ((dirtyFlags & 0x20000801L) != 0 && viewModel != null) {
                viewModelPersonnumerError = viewModel.getPersonnumerError();
            }
            // 0x30000001 is bit 28 plus bits 29 and 0. A loading-state change touches only the
            // button and the progress bar.
            if ((dirtyFlags & 0x30000001L) != 0 && viewModel != null) {
                viewModelLoadInProgress = viewModel.getLoadInProgress();
            }
            if ((dirtyFlags & 0x20200001L) != 0 && viewModel != null) {
                viewModelAddress1Error = viewModel.getAddress1Error();
            }
            if ((dirtyFlags & 0x22000001L) != 0 && viewModel != null) {
                viewModelCity = viewModel.getCity();
            }
            if ((dirtyFlags & 0x20000201L) != 0 && viewModel != null) {
                viewModelBirthDateError = viewModel.getBirthDateError();
            }
        }
        // Each write uses the same mask as its read. A view is written only when its local was
        // just filled; otherwise the default null in the local would overwrite the view's current
        // text.
        if ((dirtyFlags & 0x20200001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.addressLine1, viewModelAddress1Error);
        }
        if ((dirtyFlags & 0x20400001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.addressLine1, viewModelAddress1);
        }
        // Runs only when bit 29 is set, that is, after invalidateAll, not after setViewModel. It
        // attaches each input's text watcher to its inverse listener, locks four inputs and clears
        // the phone error, so these steps happen once per full invalidation.
        if ((dirtyFlags & 0x20000000L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.addressLine1, null, null, null, addressLine1valueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.addressLine2, null, null, null, addressLine2valueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.city, null, null, null, cityvalueAttrChanged);
            // The country, email, firstName and lastName inputs are the only ones passed to
            // setLockedState, each with the values true and true.
            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setLockedState(this.country, (java.lang.Boolean)true,  (boolean)true);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.country, null, null, null, countryvalueAttrChanged);
            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setLockedState(this.email, (java.lang.Boolean)true,  (boolean)true);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.email, null, null, null, emailvalueAttrChanged);
            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setLockedState(this.firstName, (java.lang.Boolean)true,  (boolean)true);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.firstName, null, null, null, firstNamevalueAttrChanged);
            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setLockedState(this.lastName, (java.lang.Boolean)true,  (boolean)true);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.lastName, null, null, null, lastNamevalueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.middleName, null, null, null, middleNamevalueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.personNummer, null, null, null, personNummervalueAttrChanged);
            // The phone view gets its error set to false here. It has no inverse listener, so
            // phone edits are not written back through this binding.
            io.amuse.android.util.databinding.binders.PhoneNumberBindingAdaptersKt.setError(this.phone, (boolean)false);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.state, null, null, null, statevalueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.zipCode, null, null, null, zipCodevalueAttrChanged);
        }
        if ((dirtyFlags & 0x20800001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.addressLine2, viewModelAddress2);
        }
        if ((dirtyFlags & 0x20010001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.americanState, viewModelAmericanStateError);
        }
        if ((dirtyFlags & 0x20020001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.americanState, viewModelAmericanStateName);
        }
        if ((dirtyFlags & 0x20040001L) != 0) {

            // The `^ true` negates isAmerica, so exactly one of the americanState and state inputs
            // is visible. For example, isAmerica true shows americanState and hides state. With no
            // view model, isAmerica stays false and the state input is the one shown.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.americanState, (boolean)viewModelIsAmerica);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.state, (boolean) ((viewModelIsAmerica) ^ (true)));
        }
        if ((dirtyFlags & 0x20000201L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.birthDate, viewModelBirthDateError);
        }
        if ((dirtyFlags & 0x20000401L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.birthDate, viewModelBirthDateFormatted);
        }
        if ((dirtyFlags & 0x30000001L) != 0) {

            // The button's actions are disabled while loadInProgress is true, and the progress
            // bar's visibility follows the same value. When loading is false, the button is
            // enabled and the bar is hidden.
            io.amuse.android.util.databinding.binders.CustomViewBindersKt.actionsEnabled(this.btnContinue, (boolean) ((viewModelLoadInProgress) ^ (true)));
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.loadProgressBar, viewModelLoadInProgress);
        }
        if ((dirtyFlags & 0x21000001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.city, viewModelCityError);
        }
        if ((dirtyFlags & 0x22000001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.city, viewModelCity);
        }
        if ((dirtyFlags & 0x20004001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.country, viewModelCountryError);
        }
        if ((dirtyFlags & 0x20008001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.country, viewModelCountry);
        }
        if ((dirtyFlags & 0x20000011L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.email, viewModelEmail);
        }
        if ((dirtyFlags & 0x20000003L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.firstName, viewModelFirstName);
        }
        if ((dirtyFlags & 0x20000009L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.lastName, viewModelLastName);
        }
        if ((dirtyFlags & 0x20000005L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.middleName, viewModelMiddleName);
        }
        if ((dirtyFlags & 0x20000801L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.personNummer, viewModelPersonnumerError);
        }
        if ((dirtyFlags & 0x20001001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.personNummer, viewModelPersonnumer);
        }
        if ((dirtyFlags & 0x20002001L) != 0) {

            // The personNummer input's visibility follows hasPersonnumer, bit 13. Its text and
            // error are bound separately through bits 12 and 11.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.personNummer, viewModelHasPersonnumer);
        }
        if ((dirtyFlags & 0x200001e1L) != 0) {

            // The flag emoji, dialing code, ISO country code and formatted number are passed in
            // one call, with a fixed true as the last argument. The dialing code is an int, so it
            // defaults to 0 when no view model is bound.
            io.amuse.android.util.databinding.binders.PhoneNumberBindingAdaptersKt.setPhoneData(this.phone, viewModelPhoneFlagEmoji, viewModelPhoneNumberCountryDialingCode, viewModelIsoCountryCode, viewModelFormattedNumber, (boolean)true);
        }
        if ((dirtyFlags & 0x20080001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.state, viewModelStateError);
        }
        if ((dirtyFlags & 0x20100001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.state, viewModelState);
        }
        if ((dirtyFlags & 0x24000001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.zipCode, viewModelZipCodeError);
        }
        if ((dirtyFlags & 0x28000001L) != 0) {

            // This is the last write. The zipCode text refreshes on bit 27, while its error
            // message refreshes separately on bit 26 through mask 0x24000001.
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.zipCode, viewModelZipCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.firstName
        flag 2 (0x4L): viewModel.middleName
        flag 3 (0x8L): viewModel.lastName
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): viewModel.phoneNumberCountryDialingCode
        flag 6 (0x40L): viewModel.phoneFlagEmoji
        flag 7 (0x80L): viewModel.isoCountryCode
        flag 8 (0x100L): viewModel.formattedNumber
        flag 9 (0x200L): viewModel.birthDateError
        flag 10 (0x400L): viewModel.birthDateFormatted
        flag 11 (0x800L): viewModel.personnumerError
        flag 12 (0x1000L): viewModel.personnumer
        flag 13 (0x2000L): viewModel.hasPersonnumer
        flag 14 (0x4000L): viewModel.countryError
        flag 15 (0x8000L): viewModel.country
        flag 16 (0x10000L): viewModel.americanStateError
        flag 17 (0x20000L): viewModel.americanState
        flag 18 (0x40000L): viewModel.isAmerica
        flag 19 (0x80000L): viewModel.stateError
        flag 20 (0x100000L): viewModel.state
        flag 21 (0x200000L): viewModel.address1Error
        flag 22 (0x400000L): viewModel.address1
        flag 23 (0x800000L): viewModel.address2
        flag 24 (0x1000000L): viewModel.cityError
        flag 25 (0x2000000L): viewModel.city
        flag 26 (0x4000000L): viewModel.zipCodeError
        flag 27 (0x8000000L): viewModel.zipCode
        flag 28 (0x10000000L): viewModel.loadInProgress
        flag 29 (0x20000000L): null
    flag mapping end*/
}
