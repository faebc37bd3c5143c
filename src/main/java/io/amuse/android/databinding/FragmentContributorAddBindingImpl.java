/*
 * Keeps the views of the add-contributor form in step with an RBContributorViewModel in both
 * directions. Fifteen observable inputs each own one bit of mDirtyFlags: the view model itself and
 * fourteen of its ObservableFields. A sixteenth bit, 0x8000, stands for a full refresh that also
 * installs the widget listeners. Changes set bits through onFieldChange or setViewModel, and
 * requestRebind leads to executeBindings, which snapshots and clears the bits, re-reads only the
 * fields whose masks match and pushes their values into the views. In the other direction, six
 * InverseBindingListener fields read a checkbox, text input or radio group and write the value
 * into the matching ObservableField, which raises that field's bit again.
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

/**
 * Binds one inflated layout. The base class holds the view fields handed over in the private
 * constructor, and this class adds the dirty-bit bookkeeping, the observers on the view-model
 * fields and the two-way listeners. Only one variable, viewModel, can be set on it.
 */
public class FragmentContributorAddBindingImpl extends FragmentContributorAddBinding {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots of the bindings array for views that executeBindings never writes
     * to; the other slots are found through the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots here start at 9 because slots 0 through 8 hold the nine tagged views whose tags
        // the constructor clears, which gives 15 slots in all, the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorViewContributorRole, 9);
        sViewsWithIds.put(R.id.groupCheckboxesContributorType, 10);
        sViewsWithIds.put(R.id.textView9, 11);
        sViewsWithIds.put(R.id.errorViewSpotifyOption, 12);
        sViewsWithIds.put(R.id.btnYes, 13);
        sViewsWithIds.put(R.id.btnNo, 14);
    }
    // listeners
    private InverseBindingListener btnMixerandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when btnMixer's checked state changes and copies isChecked into
        // viewModel.inputContributorTypeMixer. Nothing is stored if no view model is set or its
        // getter returns null. In that case the toggle is dropped, and the next rebind that reads
        // the field applies the field's value to the box again.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputContributorTypeMixer.get()
            //         is viewModel.inputContributorTypeMixer.set((boolean) callbackArg_0)
            boolean callbackArg_0 = btnMixer.isChecked();
            // localize variables for thread safety
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;
            // viewModel.inputContributorTypeMixer != null
            boolean viewModelInputContributorTypeMixerJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel was copied into a local above, so this null check and the getter call
            // below act on the same object even if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field object is fetched fresh on each change rather than cached, so a view
                // model that swaps its field is still written correctly.
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputContributorTypeMixer = viewModel.getInputContributorTypeMixer();

                viewModelInputContributorTypeMixerJavaLangObjectNull = (viewModelInputContributorTypeMixer) != (null);
                if (viewModelInputContributorTypeMixerJavaLangObjectNull) {




                    // Setting the field raises its change notification, which reaches
                    // onFieldChange with local id 2 and sets bit 0x4. The rebind then passes the
                    // same value back to btnMixer through setChecked.
                    viewModelInputContributorTypeMixer.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the mixer listener for btnProducer. It writes to
     * viewModel.inputContributorTypeProducer, whose notifications come back as local id 9 and bit
     * 0x200.
     */
    private InverseBindingListener btnProducerandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputContributorTypeProducer.get()
            //         is viewModel.inputContributorTypeProducer.set((boolean) callbackArg_0)
            boolean callbackArg_0 = btnProducer.isChecked();
            // localize variables for thread safety
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;
            // viewModel.inputContributorTypeProducer != null
            boolean viewModelInputContributorTypeProducerJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Same two guards as the mixer case: both the view model and its producer field
                // must exist, otherwise the checked state is not stored.
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputContributorTypeProducer = viewModel.getInputContributorTypeProducer();

                viewModelInputContributorTypeProducerJavaLangObjectNull = (viewModelInputContributorTypeProducer) != (null);
                if (viewModelInputContributorTypeProducerJavaLangObjectNull) {




                    // A stored value sets bit 0x200, and mask 0x9200 in executeBindings then
                    // applies it to btnProducer.
                    viewModelInputContributorTypeProducer.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Installed by setTextWatcher as the value-changed callback of inputArtistName. It reads the
     * current text with getTextString and stores it in viewModel.inputArtistName.
     */
    private InverseBindingListener inputArtistNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputArtistName.get()
            //         is viewModel.inputArtistName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputArtistName);
            // localize variables for thread safety
            // viewModel.inputArtistName != null
            boolean viewModelInputArtistNameJavaLangObjectNull = false;
            // viewModel.inputArtistName
            androidx.databinding.ObservableField<java.lang.String> viewModelInputArtistName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Unlike the checkbox listeners, the field is held in a local declared up front,
                // but the null handling is the same.
                viewModelInputArtistName = viewModel.getInputArtistName();

                viewModelInputArtistNameJavaLangObjectNull = (viewModelInputArtistName) != (null);
                if (viewModelInputArtistNameJavaLangObjectNull) {




                    // A stored text sets bit 0x2, and the rebind calls setText on inputArtistName
                    // with the value that was just read from it.
                    viewModelInputArtistName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Value-changed callback for inputEmail. It copies the text read by getTextString into
     * viewModel.inputEmail.
     */
    private InverseBindingListener inputEmailvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputEmail.get()
            //         is viewModel.inputEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;
            // viewModel.inputEmail
            androidx.databinding.ObservableField<java.lang.String> viewModelInputEmail = null;
            // viewModel.inputEmail != null
            boolean viewModelInputEmailJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The getter may return null, and in that case the text is not stored anywhere.
                viewModelInputEmail = viewModel.getInputEmail();

                viewModelInputEmailJavaLangObjectNull = (viewModelInputEmail) != (null);
                if (viewModelInputEmailJavaLangObjectNull) {




                    // Example: typing into inputEmail ends here. The field's notification arrives
                    // as local id 0 and sets bit 0x1. executeBindings then runs only the 0x9001
                    // blocks, since 0x1 matches no other mask.
                    viewModelInputEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Value-changed callback for inputPhoneNumber. It writes to viewModel.inputPhone, which is
     * registered under local id 14 with bit 0x4000, not bit 4; bit 0x10 belongs to
     * inputPhoneVisible.
     */
    private InverseBindingListener inputPhoneNumbervalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPhone.get()
            //         is viewModel.inputPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputPhoneNumber);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputPhone != null
            boolean viewModelInputPhoneJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;
            // viewModel.inputPhone
            androidx.databinding.ObservableField<java.lang.String> viewModelInputPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // If no view model is set, the typed phone number is not kept, and the next full
                // rebind applies the field's value to the input again.
                viewModelInputPhone = viewModel.getInputPhone();

                viewModelInputPhoneJavaLangObjectNull = (viewModelInputPhone) != (null);
                if (viewModelInputPhoneJavaLangObjectNull) {




                    viewModelInputPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs when the checked button of radioGroupSpotifyOption changes. getCheckedBinaryButton
     * turns the group's state into a BinaryOption, which is stored in
     * viewModel.inputSpotifyOption.
     */
    private InverseBindingListener radioGroupSpotifyOptionandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputSpotifyOption.get()
            //         is viewModel.inputSpotifyOption.set((io.amuse.android.util.databinding.binders.BinaryOption) callbackArg_0)
            io.amuse.android.util.databinding.binders.BinaryOption callbackArg_0 = io.amuse.android.util.databinding.binders.RadioGroupBindingAdapterKt.getCheckedBinaryButton(radioGroupSpotifyOption);
            // localize variables for thread safety
            // viewModel.inputSpotifyOption != null
            boolean viewModelInputSpotifyOptionJavaLangObjectNull = false;
            // viewModel.inputSpotifyOption
            androidx.databinding.ObservableField<io.amuse.android.util.databinding.binders.BinaryOption> viewModelInputSpotifyOption = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Same guard order as the other listeners: the view model first, then its field.
                viewModelInputSpotifyOption = viewModel.getInputSpotifyOption();

                viewModelInputSpotifyOptionJavaLangObjectNull = (viewModelInputSpotifyOption) != (null);
                if (viewModelInputSpotifyOptionJavaLangObjectNull) {




                    // The stored option comes back as local id 5 and bit 0x20, after which
                    // setCheckedBinaryButton applies the same option to the group.
                    viewModelInputSpotifyOption.set(((io.amuse.android.util.databinding.binders.BinaryOption) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Finds every bound view under root in one pass. mapBindings fills an array of 15 slots, using
     * the layout tags for slots 0 to 8 and sViewsWithIds for slots 9 to 14, then hands the array
     * to the private constructor.
     */
    public FragmentContributorAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentContributorAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the widget type the layout declares and passed to the base class in
        // a fixed order. That order must agree with the slot indexes in sViewsWithIds and the
        // layout tags, otherwise a view lands in the wrong field or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 15
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.RadioButton) bindings[13]
            , (io.amuse.android.presentation.custom.views.ErrorView) bindings[9]
            , (io.amuse.android.presentation.custom.views.ErrorView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[4]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[8]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[7]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0]
            , (io.amuse.android.presentation.custom.views.SuggestedUsersRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate the nine tagged views, so they keep no
        // binding tag once lookup is done.
        this.btnMixer.setTag(null);
        this.btnProducer.setTag(null);
        this.inputArtistName.setTag(null);
        this.inputEmail.setTag(null);
        this.inputPhoneNumber.setTag(null);
        this.inputSpotifyArtist.setTag(null);
        this.radioGroupSpotifyOption.setTag(null);
        this.scrollView.setTag(null);
        this.suggestedUsersRecyclerView.setTag(null);
        // Marks root as belonging to this binding, so the binding can later be found from the root
        // view.
        setRootTag(root);
        // Starts with only the 0x8000 bit set. That makes the first executeBindings re-read every
        // field and install all listeners, and it replaces the all-ones starting value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x8000,
                // so this one bit already covers any bits pending before.
                mDirtyFlags = 0x8000L;
        }
        // Asks the base class to rebind; the flags set above decide what the rebind will touch.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. The result is true from any change or
        // invalidation until the next executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the BR.viewModel id; any other id returns false and changes nothing. A value of
     * the wrong type fails the cast with ClassCastException, while null is passed on and clears
     * the view model.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel ViewModel) {
        // Registers under local id 12, which moves this binding's observer from the old view model
        // to the new one, or drops it when ViewModel is null.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is part of every field mask. So the next executeBindings re-reads and
            // re-registers all fourteen fields from the new object, even those whose own bits are
            // clear.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable to the handler for its local id. That id is the
     * one given to updateRegistration in executeBindings or setViewModel. A true result means a
     * bit was set and a rebind is needed; ids outside 0 to 14 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputArtistName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputContributorTypeMixer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelInputSpotifyOptionEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelInputPhoneVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelInputSpotifyOption((androidx.databinding.ObservableField<io.amuse.android.util.databinding.binders.BinaryOption>) object, fieldId);
            case 6 :
                return onChangeViewModelInputEmailVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelInputSpotifyProfileEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelInputSpotifyProfileLocked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelInputContributorTypeProducer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelSuggestedUsersVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelInputSpotifyProfileVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModel((io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel) object, fieldId);
            case 13 :
                return onChangeViewModelInputArtistNameLocked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelInputPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableField reports on set, marks bit 0x1. Any
     * other fieldId returns false and leaves the flags alone. Every handler below has this same
     * shape with its own bit.
     */
    private boolean onChangeViewModelInputEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelInputEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both the artist name read and its setText, through mask 0x9002.
     */
    private boolean onChangeViewModelInputArtistName(androidx.databinding.ObservableField<java.lang.String> ViewModelInputArtistName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is also raised by the btnMixer inverse listener whenever it stores a new checked
     * state.
     */
    private boolean onChangeViewModelInputContributorTypeMixer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputContributorTypeMixer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputSpotifyOptionEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputSpotifyOptionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPhoneVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputPhoneVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects both the read of inputSpotifyOption and the setCheckedBinaryButton call on
     * the radio group.
     */
    private boolean onChangeViewModelInputSpotifyOption(androidx.databinding.ObservableField<io.amuse.android.util.databinding.binders.BinaryOption> ViewModelInputSpotifyOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputEmailVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputEmailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputSpotifyProfileEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputSpotifyProfileEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputSpotifyProfileLocked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputSpotifyProfileLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputContributorTypeProducer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputContributorTypeProducer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestedUsersVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSuggestedUsersVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputSpotifyProfileVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputSpotifyProfileVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets 0x1000. Because every field mask includes that
     * bit, all fields are re-read just as after setViewModel.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is tested through mask 0xb000 in executeBindings rather than a 0x9xxx mask, since
     * it sits above the view-model bit.
     */
    private boolean onChangeViewModelInputArtistNameLocked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputArtistNameLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is tested through mask 0xd000, which adds it to the shared bits 0x1000 and
     * 0x8000.
     */
    private boolean onChangeViewModelInputPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelInputPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each field whose own bit, the view-model bit 0x1000 or the
     * refresh bit 0x8000 is set, it fetches the ObservableField, re-registers it and reads its
     * value. Then it applies each value to its view under the same mask. Fields that are not
     * selected keep null locals, and their views are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving while views are
        // updated sets a fresh bit. That change is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelInputEmail = null;
        java.lang.String viewModelInputEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputArtistName = null;
        java.lang.String viewModelInputArtistNameGet = null;
        java.lang.Boolean viewModelInputContributorTypeMixerGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputContributorTypeMixer = null;
        // mViewModel is read once, so every block in this pass uses the same view model even if
        // setViewModel is called meanwhile.
        io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel viewModel = mViewModel;
        io.amuse.android.util.databinding.binders.BinaryOption viewModelInputSpotifyOptionGet = null;
        java.lang.Boolean viewModelInputPhoneVisibleGet = null;
        java.lang.Boolean viewModelInputEmailVisibleGet = null;
        java.lang.Boolean viewModelInputSpotifyProfileEnabledGet = null;
        java.lang.Boolean viewModelInputSpotifyProfileLockedGet = null;
        java.lang.Boolean viewModelInputSpotifyOptionEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSuggestedUsersVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputSpotifyProfileVisible = null;
        java.lang.Boolean viewModelInputSpotifyProfileVisibleGet = null;
        java.lang.Boolean viewModelInputContributorTypeProducerGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputContributorTypeProducer = null;
        java.lang.Boolean viewModelInputArtistNameLockedGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputSpotifyProfileEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputArtistNameLocked = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputPhone = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputSpotifyOptionEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputEmailVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputPhoneVisible = null;
        java.lang.String viewModelInputPhoneGet = null;
        java.lang.Boolean viewModelSuggestedUsersVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputSpotifyProfileLocked = null;
        androidx.databinding.ObservableField<io.amuse.android.util.databinding.binders.BinaryOption> viewModelInputSpotifyOption1 = null;

        // Any of the sixteen low bits, 0 to 15, enters the read phase; the blocks inside then
        // filter one by one.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0x9001 is bit 0x1 for inputEmail plus 0x1000 and 0x8000. After setViewModel, for
            // example, the flags are 0x1000, which matches here and in every other block below.
            if ((dirtyFlags & 0x9001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputEmail
                        viewModelInputEmail = viewModel.getInputEmail();
                    }
                    // Registration runs even when the field is null. Passing null drops any
                    // observer left on a previous email field, so an old view model's field no
                    // longer sets bit 0x1.
                    updateRegistration(0, viewModelInputEmail);


                    if (viewModelInputEmail != null) {
                        // read viewModel.inputEmail.get()
                        viewModelInputEmailGet = viewModelInputEmail.get();
                    }
            }
            if ((dirtyFlags & 0x9002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputArtistName
                        viewModelInputArtistName = viewModel.getInputArtistName();
                    }
                    // Re-registering under the same id replaces the observer on the artist-name
                    // field, so only the current field reports to onFieldChange.
                    updateRegistration(1, viewModelInputArtistName);


                    if (viewModelInputArtistName != null) {
                        // read viewModel.inputArtistName.get()
                        viewModelInputArtistNameGet = viewModelInputArtistName.get();
                    }
            }
            if ((dirtyFlags & 0x9004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputContributorTypeMixer
                        viewModelInputContributorTypeMixer = viewModel.getInputContributorTypeMixer();
                    }
                    updateRegistration(2, viewModelInputContributorTypeMixer);


                    if (viewModelInputContributorTypeMixer != null) {
                        // read viewModel.inputContributorTypeMixer.get()
                        viewModelInputContributorTypeMixerGet = viewModelInputContributorTypeMixer.get();
                    }
            }
            if ((dirtyFlags & 0x9008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputSpotifyOptionEnabled
                        viewModelInputSpotifyOptionEnabled = viewModel.getInputSpotifyOptionEnabled();
                    }
                    updateRegistration(3, viewModelInputSpotifyOptionEnabled);


                    if (viewModelInputSpotifyOptionEnabled != null) {
                        // read viewModel.inputSpotifyOptionEnabled.get()
                        viewModelInputSpotifyOptionEnabledGet = viewModelInputSpotifyOptionEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x9010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputPhoneVisible
                        viewModelInputPhoneVisible = viewModel.getInputPhoneVisible();
                    }
                    updateRegistration(4, viewModelInputPhoneVisible);


                    if (viewModelInputPhoneVisible != null) {
                        // read viewModel.inputPhoneVisible.get()
                        viewModelInputPhoneVisibleGet = viewModelInputPhoneVisible.get();
                    }
            }
            // The local is named viewModelInputSpotifyOption1 here; it holds the same
            // inputSpotifyOption field the radio group listener writes to.
            if ((dirtyFlags & 0x9020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputSpotifyOption
                        viewModelInputSpotifyOption1 = viewModel.getInputSpotifyOption();
                    }
                    updateRegistration(5, viewModelInputSpotifyOption1);


                    if (viewModelInputSpotifyOption1 != null) {
                        // read viewModel.inputSpotifyOption.get()
                        viewModelInputSpotifyOptionGet = viewModelInputSpotifyOption1.get();
                    }
            }
            if ((dirtyFlags & 0x9040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputEmailVisible
                        viewModelInputEmailVisible = viewModel.getInputEmailVisible();
                    }
                    updateRegistration(6, viewModelInputEmailVisible);


                    if (viewModelInputEmailVisible != null) {
                        // read viewModel.inputEmailVisible.get()
                        viewModelInputEmailVisibleGet = viewModelInputEmailVisible.get();
                    }
            }
            if ((dirtyFlags & 0x9080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputSpotifyProfileEnabled
                        viewModelInputSpotifyProfileEnabled = viewModel.getInputSpotifyProfileEnabled();
                    }
                    updateRegistration(7, viewModelInputSpotifyProfileEnabled);


                    if (viewModelInputSpotifyProfileEnabled != null) {
                        // read viewModel.inputSpotifyProfileEnabled.get()
                        viewModelInputSpotifyProfileEnabledGet = viewModelInputSpotifyProfileEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x9100L) != 0) {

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
            if ((dirtyFlags & 0x9200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputContributorTypeProducer
                        viewModelInputContributorTypeProducer = viewModel.getInputContributorTypeProducer();
                    }
                    updateRegistration(9, viewModelInputContributorTypeProducer);


                    if (viewModelInputContributorTypeProducer != null) {
                        // read viewModel.inputContributorTypeProducer.get()
                        viewModelInputContributorTypeProducerGet = viewModelInputContributorTypeProducer.get();
                    }
            }
            if ((dirtyFlags & 0x9400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suggestedUsersVisible
                        viewModelSuggestedUsersVisible = viewModel.getSuggestedUsersVisible();
                    }
                    updateRegistration(10, viewModelSuggestedUsersVisible);


                    if (viewModelSuggestedUsersVisible != null) {
                        // read viewModel.suggestedUsersVisible.get()
                        viewModelSuggestedUsersVisibleGet = viewModelSuggestedUsersVisible.get();
                    }
            }
            if ((dirtyFlags & 0x9800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputSpotifyProfileVisible
                        viewModelInputSpotifyProfileVisible = viewModel.getInputSpotifyProfileVisible();
                    }
                    updateRegistration(11, viewModelInputSpotifyProfileVisible);


                    if (viewModelInputSpotifyProfileVisible != null) {
                        // read viewModel.inputSpotifyProfileVisible.get()
                        viewModelInputSpotifyProfileVisibleGet = viewModelInputSpotifyProfileVisible.get();
                    }
            }
            // Mask 0xb000 is 0x8000 + 0x2000 + 0x1000: the artist-name lock bit plus the shared
            // view-model and refresh bits.
            if ((dirtyFlags & 0xb000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputArtistNameLocked
                        viewModelInputArtistNameLocked = viewModel.getInputArtistNameLocked();
                    }
                    updateRegistration(13, viewModelInputArtistNameLocked);


                    if (viewModelInputArtistNameLocked != null) {
                        // read viewModel.inputArtistNameLocked.get()
                        viewModelInputArtistNameLockedGet = viewModelInputArtistNameLocked.get();
                    }
            }
            // Mask 0xd000 is 0x8000 + 0x4000 + 0x1000, selecting the phone text read.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputPhone
                        viewModelInputPhone = viewModel.getInputPhone();
                    }
                    updateRegistration(14, viewModelInputPhone);


                    if (viewModelInputPhone != null) {
                        // read viewModel.inputPhone.get()
                        viewModelInputPhoneGet = viewModelInputPhone.get();
                    }
            }
        }
        // safeUnbox turns a null Boolean, as when no view model is set, into false, so btnMixer is
        // unchecked instead of the unboxing throwing.
        if ((dirtyFlags & 0x9004L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnMixer, ViewDataBinding.safeUnbox(viewModelInputContributorTypeMixerGet));
        }
        // Only the refresh bit installs the listeners. They are attached by the first pass after
        // the constructor's invalidateAll and again only after later invalidateAll calls. The null
        // arguments pass no plain change listener, only the inverse callback.
        if ((dirtyFlags & 0x8000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnMixer, null, btnMixerandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnProducer, null, btnProducerandroidCheckedAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputArtistName, null, null, null, inputArtistNamevalueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputEmail, null, null, null, inputEmailvalueAttrChanged);
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputPhoneNumber, null, null, null, inputPhoneNumbervalueAttrChanged);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroupSpotifyOption, (android.widget.RadioGroup.OnCheckedChangeListener)null, radioGroupSpotifyOptionandroidCheckedButtonAttrChanged);
        }
        if ((dirtyFlags & 0x9200L) != 0) {

            // Same unboxing as for btnMixer: a missing producer value shows as unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnProducer, ViewDataBinding.safeUnbox(viewModelInputContributorTypeProducerGet));
        }
        if ((dirtyFlags & 0x9002L) != 0) {

            // The text comes from the 0x9002 read block; with no view model it is null and is
            // passed to setText as null.
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputArtistName, viewModelInputArtistNameGet);
        }
        if ((dirtyFlags & 0xb000L) != 0) {

            // The lock state is passed as a possibly null Boolean, not unboxed, together with a
            // constant false.
            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setLockedState(this.inputArtistName, viewModelInputArtistNameLockedGet, false);
        }
        if ((dirtyFlags & 0x9040L) != 0) {

            // Visibility and text for inputEmail use different masks. A visibility change (0x40)
            // does not reset the text, and a text change (0x1) does not touch visibility.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.inputEmail, ViewDataBinding.safeUnbox(viewModelInputEmailVisibleGet));
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputEmail, viewModelInputEmailGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // Phone text follows inputPhone through bit 0x4000, while visibility just below
            // follows inputPhoneVisible through bit 0x10.
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputPhoneNumber, viewModelInputPhoneGet);
        }
        if ((dirtyFlags & 0x9010L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.inputPhoneNumber, ViewDataBinding.safeUnbox(viewModelInputPhoneVisibleGet));
        }
        if ((dirtyFlags & 0x9080L) != 0) {

            // inputSpotifyArtist is driven by three separate fields: enabled (0x80), visible
            // (0x800) and locked (0x100). Each is applied only when its own bit or a shared bit is
            // set; enabled and locked are passed as possibly null Booleans.
            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setEnabledState(this.inputSpotifyArtist, viewModelInputSpotifyProfileEnabledGet);
        }
        if ((dirtyFlags & 0x9800L) != 0) {

            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.inputSpotifyArtist, ViewDataBinding.safeUnbox(viewModelInputSpotifyProfileVisibleGet));
        }
        if ((dirtyFlags & 0x9100L) != 0) {

            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setLockedState(this.inputSpotifyArtist, viewModelInputSpotifyProfileLockedGet, false);
        }
        if ((dirtyFlags & 0x9020L) != 0) {

            // The value passed here is the one the matching inverse listener stores after reading
            // the group with getCheckedBinaryButton.
            io.amuse.android.util.databinding.binders.RadioGroupBindingAdapterKt.setCheckedBinaryButton(this.radioGroupSpotifyOption, viewModelInputSpotifyOptionGet);
        }
        if ((dirtyFlags & 0x9008L) != 0) {

            // With no view model, safeUnbox gives false here, so the group receives false for its
            // enabled flag.
            io.amuse.android.util.databinding.binders.RadioGroupBindingAdapterKt.setIsEnabled(this.radioGroupSpotifyOption, ViewDataBinding.safeUnbox(viewModelInputSpotifyOptionEnabledGet));
        }
        if ((dirtyFlags & 0x9400L) != 0) {

            // Visibility of the suggested users list follows viewModel.suggestedUsersVisible
            // through bit 0x400; a null value unboxes to false.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.suggestedUsersRecyclerView, ViewDataBinding.safeUnbox(viewModelSuggestedUsersVisibleGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputEmail
        flag 1 (0x2L): viewModel.inputArtistName
        flag 2 (0x4L): viewModel.inputContributorTypeMixer
        flag 3 (0x8L): viewModel.inputSpotifyOptionEnabled
        flag 4 (0x10L): viewModel.inputPhoneVisible
        flag 5 (0x20L): viewModel.inputSpotifyOption
        flag 6 (0x40L): viewModel.inputEmailVisible
        flag 7 (0x80L): viewModel.inputSpotifyProfileEnabled
        flag 8 (0x100L): viewModel.inputSpotifyProfileLocked
        flag 9 (0x200L): viewModel.inputContributorTypeProducer
        flag 10 (0x400L): viewModel.suggestedUsersVisible
        flag 11 (0x800L): viewModel.inputSpotifyProfileVisible
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): viewModel.inputArtistNameLocked
        flag 14 (0x4000L): viewModel.inputPhone
        flag 15 (0x8000L): null
    flag mapping end*/
}
