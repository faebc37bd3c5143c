/*
 * Keeps the views of the artist-add form in step with an RBContributorViewModel in both
 * directions. The view model's ObservableFields are registered as watched local fields 0 to 13. A
 * change to any of them sets one bit in mDirtyFlags and asks for a rebind, and executeBindings
 * then reads only the fields whose bits are set and pushes their values into the text inputs,
 * radio groups and list. In the other direction, five InverseBindingListeners read what the user
 * typed or checked and write it back into the matching field. All flag reads and writes are
 * guarded by the binding's own monitor.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.BR;

/**
 * Extends FragmentArtistAddBinding, whose constructor receives the view references cast below. The
 * view model variable is the only bindable variable this class accepts.
 */
public class FragmentArtistAddBindingImpl extends FragmentArtistAddBinding  {

    /**
     * Stays null, so mapBindings gets no included binding layouts to resolve for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no bound expressions to their fixed slots in the bindings array, so
     * the base class can still expose those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 7 are taken by the views that carry bindings, so the id-only views follow in
        // slots 8 to 15. That makes 16 slots, the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.amuse.android.R.id.errorViewArtistType, 8);
        sViewsWithIds.put(io.amuse.android.R.id.btnPrimaryArtist, 9);
        sViewsWithIds.put(io.amuse.android.R.id.btnFeaturedArtist, 10);
        sViewsWithIds.put(io.amuse.android.R.id.btnRemixer, 11);
        // Slot 12 reaches the constructor as the trailing TextView argument; the name is used as
        // it stands.
        sViewsWithIds.put(io.amuse.android.R.id.textView9, 12);
        sViewsWithIds.put(io.amuse.android.R.id.errorViewSpotifyOption, 13);
        sViewsWithIds.put(io.amuse.android.R.id.btnYes, 14);
        sViewsWithIds.put(io.amuse.android.R.id.btnNo, 15);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputArtistNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Carries typed text from inputArtistName back into viewModel.inputArtistName.
        // setTextWatcher attaches it in the first pass of executeBindings, and it runs when the
        // text changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputArtistName.get()
            //         is viewModel.inputArtistName.set((java.lang.String) value)
            java.lang.String inputArtistNameValue = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputArtistName);
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;
            // viewModel.inputArtistName
            androidx.databinding.ObservableField<java.lang.String> viewModelInputArtistName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputArtistName != null
            boolean viewModelInputArtistNameJavaLangObjectNull = false;



            // With no view model set yet, the typed text stays in the view and is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is fetched again on every change rather than cached, so a view model
                // that swaps its ObservableField still gets the new text.
                viewModelInputArtistName = viewModel.getInputArtistName();

                // A view model that returns null for this field also drops the input without an
                // error.
                viewModelInputArtistNameJavaLangObjectNull = (viewModelInputArtistName) != (null);
                if (viewModelInputArtistNameJavaLangObjectNull) {




                    // ObservableField.set notifies its callbacks, which reaches
                    // onChangeViewModelInputArtistName, sets bit 0x2 and schedules a rebind that
                    // calls setText on the same view with this value.
                    viewModelInputArtistName.set(((java.lang.String) (inputArtistNameValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputEmailvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip as the artist-name listener, for inputEmail and viewModel.inputEmail.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputEmail.get()
            //         is viewModel.inputEmail.set((java.lang.String) value)
            java.lang.String inputEmailValue = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputEmail);
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;
            // viewModel.inputEmail
            androidx.databinding.ObservableField<java.lang.String> viewModelInputEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputEmail != null
            boolean viewModelInputEmailJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputEmail = viewModel.getInputEmail();

                viewModelInputEmailJavaLangObjectNull = (viewModelInputEmail) != (null);
                if (viewModelInputEmailJavaLangObjectNull) {




                    // Storing here marks dirty bit 0x1 through onChangeViewModelInputEmail, so the
                    // next pass runs the 0x4801 blocks.
                    viewModelInputEmail.set(((java.lang.String) (inputEmailValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputPhoneNumbervalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Carries inputPhoneNumber text into viewModel.inputPhone. The view and field names
        // differ, which is why the dirty bit it leads to is 0x2000 and not one next to the email
        // bit.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPhone.get()
            //         is viewModel.inputPhone.set((java.lang.String) value)
            java.lang.String inputPhoneNumberValue = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputPhoneNumber);
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;
            // viewModel.inputPhone
            androidx.databinding.ObservableField<java.lang.String> viewModelInputPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputPhone != null
            boolean viewModelInputPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputPhone = viewModel.getInputPhone();

                viewModelInputPhoneJavaLangObjectNull = (viewModelInputPhone) != (null);
                if (viewModelInputPhoneJavaLangObjectNull) {




                    // Marks bit 0x2000, so the next pass runs the 0x6800 read and setText blocks
                    // for the phone input.
                    viewModelInputPhone.set(((java.lang.String) (inputPhoneNumberValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener radioGroupArtistTypeandroidCheckedButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores the id of the checked button in radioGroupArtistType as the contributor role.
        // Android's RadioGroup reports -1 when no button is checked, so a cleared group stores -1.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputContributorRole.get()
            //         is viewModel.inputContributorRole.set((java.lang.Integer) value)
            int getCheckedRadioButtonValue = radioGroupArtistType.getCheckedRadioButtonId();
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;
            // viewModel.inputContributorRole
            androidx.databinding.ObservableField<java.lang.Integer> viewModelInputContributorRole = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputContributorRole != null
            boolean viewModelInputContributorRoleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputContributorRole = viewModel.getInputContributorRole();

                viewModelInputContributorRoleJavaLangObjectNull = (viewModelInputContributorRole) != (null);
                if (viewModelInputContributorRoleJavaLangObjectNull) {




                    // The int is autoboxed into an Integer. On the next pass safeUnbox turns it
                    // back into an int for setCheckedButton.
                    viewModelInputContributorRole.set(((int) (getCheckedRadioButtonValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener radioGroupSpotifyOptionandroidCheckedButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the Spotify radio group, except that
        // RadioGroupBindingAdapterKt.getCheckedBinaryButton turns the checked button into a
        // BinaryOption instead of a raw id.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputSpotifyOption.get()
            //         is viewModel.inputSpotifyOption.set((io.amuse.android.util.databinding.binders.BinaryOption) value)
            io.amuse.android.util.databinding.binders.BinaryOption getCheckedBinaryButtonValue = io.amuse.android.util.databinding.binders.RadioGroupBindingAdapterKt.getCheckedBinaryButton(radioGroupSpotifyOption);
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;
            // viewModel.inputSpotifyOption
            androidx.databinding.ObservableField<io.amuse.android.util.databinding.binders.BinaryOption> viewModelInputSpotifyOption = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputSpotifyOption != null
            boolean viewModelInputSpotifyOptionJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputSpotifyOption = viewModel.getInputSpotifyOption();

                viewModelInputSpotifyOptionJavaLangObjectNull = (viewModelInputSpotifyOption) != (null);
                if (viewModelInputSpotifyOptionJavaLangObjectNull) {




                    // Marks bit 0x20, so the 0x4820 blocks re-read the option and re-apply it with
                    // setCheckedBinaryButton.
                    viewModelInputSpotifyOption.set(((io.amuse.android.util.databinding.binders.BinaryOption) (getCheckedBinaryButtonValue)));
                }
            }
        }
    };
    // Dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputEmail
        flag 1 (0x2L): viewModel.inputArtistName
        flag 2 (0x4L): viewModel.inputSpotifyOptionEnabled
        flag 3 (0x8L): viewModel.inputPhoneVisible
        flag 4 (0x10L): viewModel.inputContributorRole
        flag 5 (0x20L): viewModel.inputSpotifyOption
        flag 6 (0x40L): viewModel.inputEmailVisible
        flag 7 (0x80L): viewModel.inputSpotifyProfileEnabled
        flag 8 (0x100L): viewModel.inputSpotifyProfileLocked
        flag 9 (0x200L): viewModel.suggestedUsersVisible
        flag 10 (0x400L): viewModel.inputSpotifyProfileVisible
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): viewModel.inputArtistNameLocked
        flag 13 (0x2000L): viewModel.inputPhone
        flag 14 (0x4000L): invalidate all
    flag mapping end*/

    public FragmentArtistAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Inflated views are collected by mapBindings into a 16-slot array before the private
        // constructor casts them. No view model is set at this point.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentArtistAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed up is the number of local field ids (0 to 13) that updateRegistration may
        // use. Each cast index must match the slot that mapBindings or sViewsWithIds assigned;
        // slot 0 is the scroll view at the root.
        super(bindingComponent, root, 14
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (io.amuse.android.presentation.custom.views.ErrorView) bindings[8]
            , (io.amuse.android.presentation.custom.views.ErrorView) bindings[13]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[3]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[7]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[6]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioGroup) bindings[4]
            , (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0]
            , (io.amuse.android.presentation.custom.views.SuggestedUsersRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find the bound views, so the views carry no
        // binding markers after lookup.
        this.inputArtistName.setTag(null);
        this.inputEmail.setTag(null);
        this.inputPhoneNumber.setTag(null);
        this.inputSpotifyArtist.setTag(null);
        this.radioGroupArtistType.setTag(null);
        this.radioGroupSpotifyOption.setTag(null);
        this.scrollView.setTag(null);
        this.suggestedUsersRecyclerView.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only bit 0x4000 and schedules
        // the first pass. That pass attaches the listeners and reads every field.
        invalidateAll();
    }

    /**
     * Sets bit 0x4000 and drops any other pending bits. Nothing is lost, because every mask in
     * executeBindings includes 0x4000, so the next pass re-reads and re-applies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Rebinding happens later, when the base class runs executeBindings, not inside this call.
        requestRebind();
    }

    /**
     * Reports true while any of the 15 flag bits is still waiting for executeBindings to consume
     * it.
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
     * Returns true only for BR.viewModel. Any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A cast failure throws if the object passed for BR.viewModel is not an
            // RBContributorViewModel.
            setViewModel((io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting null is allowed. Every read block then gets null fields, so text setters receive
     * null, booleans default to false and the role defaults to 0.
     */
    public void setViewModel(@Nullable io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel ViewModel) {
        // Registers the view model itself under local id 11, so its own notifications reach
        // onChangeViewModel; the registration moves when the instance changes.
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 appears in every read mask (for example 0x4801 and 0x6800), so a new view
            // model re-reads all 13 fields.
            mDirtyFlags |= 0x800L;
        }
        // Lets observers of this binding learn that its view model variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a notification from a registered observable by the local id it was registered under.
     * Id n always corresponds to dirty bit 1 << n, so id 5 sets 0x20. The return value tells the
     * base class whether to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputArtistName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputSpotifyOptionEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelInputPhoneVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelInputContributorRole((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelInputSpotifyOption((androidx.databinding.ObservableField<io.amuse.android.util.databinding.binders.BinaryOption>) object, fieldId);
            case 6 :
                return onChangeViewModelInputEmailVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelInputSpotifyProfileEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelInputSpotifyProfileLocked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelSuggestedUsersVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelInputSpotifyProfileVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModel((io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel) object, fieldId);
            case 12 :
                return onChangeViewModelInputArtistNameLocked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelInputPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown local id causes no rebind.
        return false;
    }
    /**
     * Runs when viewModel.inputEmail changes. Only BR._all, which a plain ObservableField.set
     * sends, counts as a change.
     */
    private boolean onChangeViewModelInputEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelInputEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other property id is ignored and triggers no rebind.
        return false;
    }
    /**
     * Bit 0x2 reaches the blocks masked 0x4802: the artist-name read and its setText.
     */
    private boolean onChangeViewModelInputArtistName(androidx.databinding.ObservableField<java.lang.String> ViewModelInputArtistName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches the 0x4804 blocks, which enable or disable the Spotify radio group.
     */
    private boolean onChangeViewModelInputSpotifyOptionEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputSpotifyOptionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches the 0x4808 blocks, which toggle the phone input's visibility.
     */
    private boolean onChangeViewModelInputPhoneVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputPhoneVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches the 0x4810 blocks, which re-check a button in the artist-type group.
     */
    private boolean onChangeViewModelInputContributorRole(androidx.databinding.ObservableField<java.lang.Integer> ViewModelInputContributorRole, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches the 0x4820 blocks for the Spotify option radio group.
     */
    private boolean onChangeViewModelInputSpotifyOption(androidx.databinding.ObservableField<io.amuse.android.util.databinding.binders.BinaryOption> ViewModelInputSpotifyOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reaches the 0x4840 blocks, which toggle the email input's visibility.
     */
    private boolean onChangeViewModelInputEmailVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputEmailVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reaches the 0x4880 blocks, which set the enabled state of the Spotify artist input.
     */
    private boolean onChangeViewModelInputSpotifyProfileEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputSpotifyProfileEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reaches the 0x4900 blocks, which set the locked state of the Spotify artist input.
     */
    private boolean onChangeViewModelInputSpotifyProfileLocked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputSpotifyProfileLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reaches the 0x4a00 blocks, which toggle the suggested-users list's visibility.
     */
    private boolean onChangeViewModelSuggestedUsersVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSuggestedUsersVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reaches the 0x4c00 blocks, which toggle the Spotify artist input's visibility.
     */
    private boolean onChangeViewModelInputSpotifyProfileVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputSpotifyProfileVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Notification from the view model object itself, registered under id 11. Setting 0x800
     * re-runs every read block, the same as assigning a new view model.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reaches only the 0x5800 blocks, which set the locked state of the artist-name
     * input.
     */
    private boolean onChangeViewModelInputArtistNameLocked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputArtistNameLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 reaches the 0x6800 blocks for the phone text.
     */
    private boolean onChangeViewModelInputPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelInputPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Does the actual push of view model values into the views. The first half reads each
     * ObservableField whose mask matches the dirty snapshot. The second half calls the binding
     * adapters with those values, in a fixed order that does not follow the flag numbers.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during this pass sets fresh bits and gets its own pass, instead of being wiped out
            // at the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at a default (null, false or 0). A view model or field that is null
        // leaves that default in place, and the default is what gets applied.
        java.lang.Boolean viewModelInputArtistNameLockedGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputEmail = null;
        java.lang.String viewModelInputPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputSpotifyProfileEnabled = null;
        boolean viewModelInputPhoneVisibleGet = false;
        boolean viewModelInputSpotifyOptionEnabledGet = false;
        boolean viewModelInputSpotifyProfileVisibleGet = false;
        // Reads the shared field once, so every block in this pass uses the same view model
        // instance.
        io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputSpotifyProfileLocked = null;
        androidx.databinding.ObservableField<io.amuse.android.util.databinding.binders.BinaryOption> viewModelInputSpotifyOption = null;
        java.lang.Boolean viewModelInputSpotifyProfileEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputArtistNameLocked = null;
        int viewModelInputContributorRoleGet = 0;
        java.lang.Boolean viewModelInputSpotifyProfileLockedGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputSpotifyOptionEnabled = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelInputContributorRole = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputSpotifyProfileVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputEmailVisible = null;
        io.amuse.android.util.databinding.binders.BinaryOption viewModelInputSpotifyOptionGet = null;
        boolean viewModelInputEmailVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputPhone = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputPhoneVisible = null;
        java.lang.String viewModelInputEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputArtistName = null;
        java.lang.String viewModelInputArtistNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSuggestedUsersVisible = null;
        boolean viewModelSuggestedUsersVisibleGet = false;

        // 0x7fff covers all 15 flag bits. With nothing dirty, both the reads and the adapter calls
        // are skipped.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x4801 is invalidate-all (0x4000), a new view model (0x800) or an email change
            // (0x1). Any one of them re-reads the email field.
            if ((dirtyFlags & 0x4801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputEmail
                        viewModelInputEmail = viewModel.getInputEmail();
                    }
                    // Re-registering under id 0 moves the listener to whatever field object is
                    // current, or drops it when the field is null.
                    updateRegistration(0, viewModelInputEmail);


                    if (viewModelInputEmail != null) {
                        // read viewModel.inputEmail.get()
                        viewModelInputEmailGet = viewModelInputEmail.get();
                    }
            }
            // Same read-register-get sequence for the artist name, under id 1 and mask 0x4802.
            if ((dirtyFlags & 0x4802L) != 0) {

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
            // Read for inputSpotifyOptionEnabled, under id 2.
            if ((dirtyFlags & 0x4804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputSpotifyOptionEnabled
                        viewModelInputSpotifyOptionEnabled = viewModel.getInputSpotifyOptionEnabled();
                    }
                    updateRegistration(2, viewModelInputSpotifyOptionEnabled);


                    // safeUnbox turns a null Boolean into false, so an unset field disables the
                    // Spotify radio group.
                    if (viewModelInputSpotifyOptionEnabled != null) {
                        // read viewModel.inputSpotifyOptionEnabled.get()
                        viewModelInputSpotifyOptionEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputSpotifyOptionEnabled.get());
                    }
            }
            // Read for inputPhoneVisible, under id 3. A null value unboxes to false.
            if ((dirtyFlags & 0x4808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputPhoneVisible
                        viewModelInputPhoneVisible = viewModel.getInputPhoneVisible();
                    }
                    updateRegistration(3, viewModelInputPhoneVisible);


                    if (viewModelInputPhoneVisible != null) {
                        // read viewModel.inputPhoneVisible.get()
                        viewModelInputPhoneVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputPhoneVisible.get());
                    }
            }
            // Read for inputContributorRole, under id 4.
            if ((dirtyFlags & 0x4810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputContributorRole
                        viewModelInputContributorRole = viewModel.getInputContributorRole();
                    }
                    updateRegistration(4, viewModelInputContributorRole);


                    // A null Integer unboxes to 0. RadioGroupBindingAdapter.setCheckedButton then
                    // receives 0 as the id to check.
                    if (viewModelInputContributorRole != null) {
                        // read viewModel.inputContributorRole.get()
                        viewModelInputContributorRoleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputContributorRole.get());
                    }
            }
            // Read for inputSpotifyOption, under id 5. The BinaryOption is passed on as is, and
            // may be null.
            if ((dirtyFlags & 0x4820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputSpotifyOption
                        viewModelInputSpotifyOption = viewModel.getInputSpotifyOption();
                    }
                    updateRegistration(5, viewModelInputSpotifyOption);


                    if (viewModelInputSpotifyOption != null) {
                        // read viewModel.inputSpotifyOption.get()
                        viewModelInputSpotifyOptionGet = viewModelInputSpotifyOption.get();
                    }
            }
            // Read for inputEmailVisible, under id 6. A null value unboxes to false.
            if ((dirtyFlags & 0x4840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputEmailVisible
                        viewModelInputEmailVisible = viewModel.getInputEmailVisible();
                    }
                    updateRegistration(6, viewModelInputEmailVisible);


                    if (viewModelInputEmailVisible != null) {
                        // read viewModel.inputEmailVisible.get()
                        viewModelInputEmailVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputEmailVisible.get());
                    }
            }
            // Read for inputSpotifyProfileEnabled, under id 7.
            if ((dirtyFlags & 0x4880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputSpotifyProfileEnabled
                        viewModelInputSpotifyProfileEnabled = viewModel.getInputSpotifyProfileEnabled();
                    }
                    updateRegistration(7, viewModelInputSpotifyProfileEnabled);


                    // This value stays boxed, so setEnabledState may receive null as well as true
                    // or false.
                    if (viewModelInputSpotifyProfileEnabled != null) {
                        // read viewModel.inputSpotifyProfileEnabled.get()
                        viewModelInputSpotifyProfileEnabledGet = viewModelInputSpotifyProfileEnabled.get();
                    }
            }
            // Read for inputSpotifyProfileLocked, under id 8, also kept as a nullable Boolean.
            if ((dirtyFlags & 0x4900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputSpotifyProfileLocked
                        viewModelInputSpotifyProfileLocked = viewModel.getInputSpotifyProfileLocked();
                    }
                    updateRegistration(8, viewModelInputSpotifyProfileLocked);


                    if (viewModelInputSpotifyProfileLocked != null) {
                        // read viewModel.inputSpotifyProfileLocked.get()
                        viewModelInputSpotifyProfileLockedGet = viewModelInputSpotifyProfileLocked.get();
                    }
            }
            // Read for suggestedUsersVisible, under id 9. A null value unboxes to false.
            if ((dirtyFlags & 0x4a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suggestedUsersVisible
                        viewModelSuggestedUsersVisible = viewModel.getSuggestedUsersVisible();
                    }
                    updateRegistration(9, viewModelSuggestedUsersVisible);


                    if (viewModelSuggestedUsersVisible != null) {
                        // read viewModel.suggestedUsersVisible.get()
                        viewModelSuggestedUsersVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuggestedUsersVisible.get());
                    }
            }
            // Read for inputSpotifyProfileVisible, under id 10. A null value unboxes to false.
            if ((dirtyFlags & 0x4c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputSpotifyProfileVisible
                        viewModelInputSpotifyProfileVisible = viewModel.getInputSpotifyProfileVisible();
                    }
                    updateRegistration(10, viewModelInputSpotifyProfileVisible);


                    if (viewModelInputSpotifyProfileVisible != null) {
                        // read viewModel.inputSpotifyProfileVisible.get()
                        viewModelInputSpotifyProfileVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputSpotifyProfileVisible.get());
                    }
            }
            // 0x5800 is 0x4000, 0x1000 and 0x800. The locked flag is registered under id 12,
            // because id 11 is taken by the view model.
            if ((dirtyFlags & 0x5800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputArtistNameLocked
                        viewModelInputArtistNameLocked = viewModel.getInputArtistNameLocked();
                    }
                    updateRegistration(12, viewModelInputArtistNameLocked);


                    if (viewModelInputArtistNameLocked != null) {
                        // read viewModel.inputArtistNameLocked.get()
                        viewModelInputArtistNameLockedGet = viewModelInputArtistNameLocked.get();
                    }
            }
            // 0x6800 is 0x4000, 0x2000 and 0x800, for the phone text under id 13.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputPhone
                        viewModelInputPhone = viewModel.getInputPhone();
                    }
                    updateRegistration(13, viewModelInputPhone);


                    if (viewModelInputPhone != null) {
                        // read viewModel.inputPhone.get()
                        viewModelInputPhoneGet = viewModelInputPhone.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4802L) != 0) {

            // On the first pass the artist name is written before the text watchers below are
            // attached.
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputArtistName, viewModelInputArtistNameGet);
        }
        // Only invalidate-all attaches the five inverse listeners. Setting a view model alone
        // leaves the listeners attached earlier in place, since it does not set 0x4000.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Only the last argument is passed; the three nulls leave the other watcher slots of
            // this adapter empty.
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputArtistName, null, null, null, inputArtistNamevalueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputEmail, null, null, null, inputEmailvalueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputPhoneNumber, null, null, null, inputPhoneNumbervalueAttrChanged);
            // The listener is passed as the inverse-change argument and no user
            // OnCheckedChangeListener is given. The androidx adapter calls it on each check
            // change.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroupArtistType, (android.widget.RadioGroup.OnCheckedChangeListener)null, radioGroupArtistTypeandroidCheckedButtonAttrChanged);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroupSpotifyOption, (android.widget.RadioGroup.OnCheckedChangeListener)null, radioGroupSpotifyOptionandroidCheckedButtonAttrChanged);
        }
        // Passes the locked flag along with a constant false as the second argument of
        // setLockedState.
        if ((dirtyFlags & 0x5800L) != 0) {

            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setLockedState(this.inputArtistName, viewModelInputArtistNameLockedGet, (java.lang.Boolean)false);
        }
        // Pushes the email text. This happens after its watcher was attached, so it can echo back
        // through inputEmailvalueAttrChanged.
        if ((dirtyFlags & 0x4801L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputEmail, viewModelInputEmailGet);
        }
        // bindVisibility receives false when the field or view model is missing.
        if ((dirtyFlags & 0x4840L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.inputEmail, viewModelInputEmailVisibleGet);
        }
        // Pushes the phone text read under mask 0x6800.
        if ((dirtyFlags & 0x6800L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputPhoneNumber, viewModelInputPhoneGet);
        }
        // Phone visibility follows inputPhoneVisible and defaults to false.
        if ((dirtyFlags & 0x4808L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.inputPhoneNumber, viewModelInputPhoneVisibleGet);
        }
        // The Spotify artist input is never given text here. Only its enabled, visible and locked
        // states are bound.
        if ((dirtyFlags & 0x4880L) != 0) {

            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setEnabledState(this.inputSpotifyArtist, viewModelInputSpotifyProfileEnabledGet);
        }
        // Visibility of the Spotify artist input, mask 0x4c00.
        if ((dirtyFlags & 0x4c00L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.inputSpotifyArtist, viewModelInputSpotifyProfileVisibleGet);
        }
        // Same constant false second argument as the artist-name lock call.
        if ((dirtyFlags & 0x4900L) != 0) {

            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setLockedState(this.inputSpotifyArtist, viewModelInputSpotifyProfileLockedGet, (java.lang.Boolean)false);
        }
        // The androidx adapter calls check only when the id differs from the checked one. That
        // keeps a value written back by the inverse listener from triggering another change.
        if ((dirtyFlags & 0x4810L) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radioGroupArtistType, viewModelInputContributorRoleGet);
        }
        // Applies the BinaryOption to the Spotify radio group, mask 0x4820.
        if ((dirtyFlags & 0x4820L) != 0) {

            io.amuse.android.util.databinding.binders.RadioGroupBindingAdapterKt.setCheckedBinaryButton(this.radioGroupSpotifyOption, viewModelInputSpotifyOptionGet);
        }
        // Enables or disables the Spotify radio group. This runs after its checked state was set
        // in the same pass.
        if ((dirtyFlags & 0x4804L) != 0) {

            io.amuse.android.util.databinding.binders.RadioGroupBindingAdapterKt.setIsEnabled(this.radioGroupSpotifyOption, viewModelInputSpotifyOptionEnabledGet);
        }
        // The suggested-users list is shown or hidden here; no data is bound to it in this class.
        if ((dirtyFlags & 0x4a00L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.suggestedUsersRecyclerView, viewModelSuggestedUsersVisibleGet);
        }
    }
}
