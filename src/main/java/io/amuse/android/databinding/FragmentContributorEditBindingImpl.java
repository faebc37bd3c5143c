/*
 * Keeps a contributor-edit form in step with its view model in both directions; the form has two
 * checkboxes and three text inputs inside a scroll view. Each view-model field is observed in a
 * numbered slot, and onFieldChange turns a change in a slot into a bit in mDirtyFlags.
 * requestRebind later runs executeBindings, which takes a snapshot of those bits and pushes only
 * the affected values into the views. Going the other way, the five InverseBindingListener fields
 * read the current state of a view and write it back into the matching ObservableField. Those
 * listeners are attached only on a full pass, the one that invalidateAll schedules.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import io.amuse.android.R;
import io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt;
import io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt;

/**
 * The slot numbers line up in three places: each updateRegistration id from 0 to 8, the
 * onFieldChange case with that number, and dirty bit 1 << id. For example, slot 6 (the view model
 * itself) is bit 0x40. Adding a bound field means keeping all three in step.
 */
public class FragmentContributorEditBindingImpl extends FragmentContributorEditBinding  {

    /**
     * No included layouts, so pending work is only this binding's own mDirtyFlags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 6 and 7 of the bindings array so mapBindings can place them;
     * neither view gets a bound value below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.errorViewContributorRole, 6);
        sViewsWithIds.put(R.id.groupCheckboxesContributorType, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // Inverse Binding Event Handlers
    private InverseBindingListener btnMixerandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when btnMixer's checked state changes. If either the view model or its
        // inputContributorTypeMixer field is null, the new state is dropped and nothing in the
        // view model changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputContributorTypeMixer.get()
            //         is viewModel.inputContributorTypeMixer.set((java.lang.Boolean) value)
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputContributorTypeMixer = null;
            // localize variables for thread safety
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel viewModel = mViewModel;
            // mViewModel is read into a local once, so both null checks and the write use the same
            // instance even if setViewModel runs meanwhile.
            boolean viewModelInputContributorTypeMixerGet = false;
            // viewModel.inputContributorTypeMixer != null
            boolean viewModelInputContributorTypeMixerJavaLangObjectNull = false;



            viewModelInputContributorTypeMixerGet = btnMixer.isChecked();
            // viewModel != null
            viewModelInputContributorTypeMixerJavaLangObjectNull = (viewModel) != (null);
            if (viewModelInputContributorTypeMixerJavaLangObjectNull) {


                // viewModel.inputContributorTypeMixer
                viewModelInputContributorTypeMixer = viewModel.getInputContributorTypeMixer();

                // The same boolean is reused, now holding whether the field itself is non-null.
                viewModelInputContributorTypeMixerJavaLangObjectNull = (viewModelInputContributorTypeMixer) != (null);
                if (viewModelInputContributorTypeMixerJavaLangObjectNull) {




                    // Setting the field notifies slot 3, which marks bit 0x8 and schedules a pass
                    // that sets btnMixer to this value again.
                    viewModelInputContributorTypeMixer.set((viewModelInputContributorTypeMixerGet));
                }
            }
        }
    };
    /**
     * Same flow as the mixer listener, for btnProducer and inputContributorTypeProducer; the write
     * comes back through slot 0 as bit 0x1.
     */
    private InverseBindingListener btnProducerandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputContributorTypeProducer.get()
            //         is viewModel.inputContributorTypeProducer.set((java.lang.Boolean) value)
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputContributorTypeProducer = null;
            // localize variables for thread safety
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel viewModel = mViewModel;
            boolean viewModelInputContributorTypeProducerGet = false;
            // viewModel.inputContributorTypeProducer != null
            boolean viewModelInputContributorTypeProducerJavaLangObjectNull = false;



            viewModelInputContributorTypeProducerGet = btnProducer.isChecked();
            // viewModel != null
            viewModelInputContributorTypeProducerJavaLangObjectNull = (viewModel) != (null);
            if (viewModelInputContributorTypeProducerJavaLangObjectNull) {


                // viewModel.inputContributorTypeProducer
                viewModelInputContributorTypeProducer = viewModel.getInputContributorTypeProducer();

                viewModelInputContributorTypeProducerJavaLangObjectNull = (viewModelInputContributorTypeProducer) != (null);
                if (viewModelInputContributorTypeProducerJavaLangObjectNull) {




                    viewModelInputContributorTypeProducer.set((viewModelInputContributorTypeProducerGet));
                }
            }
        }
    };
    /**
     * Copies the artist-name input's text into viewModel.inputArtistName; a null view model or
     * null field drops the text.
     */
    private InverseBindingListener inputArtistNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputArtistName.get()
            //         is viewModel.inputArtistName.set((java.lang.String) value)
            androidx.databinding.ObservableField<java.lang.String> viewModelInputArtistName = null;
            // localize variables for thread safety
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel viewModel = mViewModel;
            // viewModel.inputArtistName != null
            boolean viewModelInputArtistNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // text of inputArtistName
            java.lang.String inputArtistNameValue = null;



            // getTextString reads the text back from the custom input view; it is the read side of
            // the setText call in executeBindings.
            inputArtistNameValue = InputUpdatedBindingAdapterKt.getTextString(inputArtistName);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.inputArtistName
                viewModelInputArtistName = viewModel.getInputArtistName();
                // viewModel.inputArtistName != null
                viewModelInputArtistNameJavaLangObjectNull = (viewModelInputArtistName) != (null);
                if (viewModelInputArtistNameJavaLangObjectNull) {




                    // This write comes back through slot 2 as dirty bit 0x4.
                    viewModelInputArtistName.set(((java.lang.String) (inputArtistNameValue)));
                }
            }
        }
    };
    /**
     * Same flow for the email input; the write comes back through slot 1 as bit 0x2.
     */
    private InverseBindingListener inputEmailvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputEmail.get()
            //         is viewModel.inputEmail.set((java.lang.String) value)
            androidx.databinding.ObservableField<java.lang.String> viewModelInputEmail = null;
            // localize variables for thread safety
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel viewModel = mViewModel;
            // viewModel.inputEmail != null
            boolean viewModelInputEmailJavaLangObjectNull = false;
            // text of inputEmail
            java.lang.String inputEmailValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            inputEmailValue = InputUpdatedBindingAdapterKt.getTextString(inputEmail);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.inputEmail
                viewModelInputEmail = viewModel.getInputEmail();
                // viewModel.inputEmail != null
                viewModelInputEmailJavaLangObjectNull = (viewModelInputEmail) != (null);
                if (viewModelInputEmailJavaLangObjectNull) {




                    viewModelInputEmail.set(((java.lang.String) (inputEmailValue)));
                }
            }
        }
    };
    /**
     * The view is inputPhoneNumber, but the view-model field is inputPhone; the write comes back
     * through slot 8 as bit 0x100.
     */
    private InverseBindingListener inputPhoneNumbervalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPhone.get()
            //         is viewModel.inputPhone.set((java.lang.String) value)
            androidx.databinding.ObservableField<java.lang.String> viewModelInputPhone = null;
            // localize variables for thread safety
            // viewModel
            io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel viewModel = mViewModel;
            // viewModel.inputPhone != null
            boolean viewModelInputPhoneJavaLangObjectNull = false;
            // text of inputPhoneNumber
            java.lang.String inputPhoneNumberValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            inputPhoneNumberValue = InputUpdatedBindingAdapterKt.getTextString(inputPhoneNumber);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.inputPhone
                viewModelInputPhone = viewModel.getInputPhone();
                // viewModel.inputPhone != null
                viewModelInputPhoneJavaLangObjectNull = (viewModelInputPhone) != (null);
                if (viewModelInputPhoneJavaLangObjectNull) {




                    viewModelInputPhone.set(((java.lang.String) (inputPhoneNumberValue)));
                }
            }
        }
    };
    // State variable
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputContributorTypeProducer
        flag 1 (0x2L): viewModel.inputEmail
        flag 2 (0x4L): viewModel.inputArtistName
        flag 3 (0x8L): viewModel.inputContributorTypeMixer
        flag 4 (0x10L): viewModel.inputPhoneVisible
        flag 5 (0x20L): viewModel.inputEmailVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.inputArtistNameLocked
        flag 8 (0x100L): viewModel.inputPhone
        flag 9 (0x200L): null
    flag mapping end*/

    public FragmentContributorEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views into slots 0 to 7 of the bindings array; slots 6 and 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentContributorEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching registration ids 0 to 8.
        super(bindingComponent, root, 9
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (io.amuse.android.presentation.custom.views.ErrorView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[3]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[5]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[4]
            );
        // Each bound view and the root scroll view has its tag cleared once it has been picked up.
        this.btnMixer.setTag(null);
        this.btnProducer.setTag(null);
        this.inputArtistName.setTag(null);
        this.inputEmail.setTag(null);
        this.inputPhoneNumber.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which reads every field and attaches the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning exactly 0x200 (flag 9) is enough. Every mask tested in executeBindings
                // includes 0x200, so each field is re-read and each view rewritten. That bit alone
                // also gates attaching the listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True from the moment any change or invalidation sets a bit until executeBindings clears
     * mDirtyFlags.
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

    // 97 is the id of the viewModel variable
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than BR.viewModel returns false and the value is ignored; this
        // layout has no other variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A non-null value of another type throws ClassCastException here; null is accepted
            // and clears the view model.
            setViewModel((io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel ViewModel) {
        // Registers the view model itself in slot 6, so a whole-object change on it later marks
        // bit 0x40 through onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every field mask, so the next pass re-reads all eight fields
            // from the new view model and re-registers their slots.
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding's own viewModel property know it was replaced.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a notification from a registered observable to its handler by slot id. The return
        // value says whether anything was marked dirty; an unknown id gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputContributorTypeProducer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInputEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputArtistName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInputContributorTypeMixer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelInputPhoneVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelInputEmailVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModel((io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelInputArtistNameLocked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelInputPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    private boolean onChangeViewModelInputContributorTypeProducer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputContributorTypeProducer, int fieldId) {
        // Any other fieldId, meaning a single property of the observable, is ignored here and
        // returns false, so no pass is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelInputEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputArtistName(androidx.databinding.ObservableField<java.lang.String> ViewModelInputArtistName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputContributorTypeMixer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputContributorTypeMixer, int fieldId) {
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
    private boolean onChangeViewModelInputEmailVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputEmailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets bit 0x40, which, like setViewModel, re-reads
     * every field.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputArtistNameLocked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputArtistNameLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelInputPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together under the lock. A change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorEditViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputContributorTypeProducer = null;
        boolean viewModelInputContributorTypeProducerGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputEmail = null;
        java.lang.String viewModelInputEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputArtistName = null;
        java.lang.String viewModelInputArtistNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputContributorTypeMixer = null;
        boolean viewModelInputContributorTypeMixerGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputPhoneVisible = null;
        boolean viewModelInputPhoneVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputEmailVisible = null;
        boolean viewModelInputEmailVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInputArtistNameLocked = null;
        java.lang.Boolean viewModelInputArtistNameLockedGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputPhone = null;
        java.lang.String viewModelInputPhoneGet = null;
        // 0x3ff covers bits 0 to 9; if any is set, at least one field has to be read.
        if ((dirtyFlags & 0x3ffL) != 0) {



                // Each mask is the field's own bit plus 0x40 (view model) and 0x200 (full pass).
                // For example, if only the email changed, the flags are 0x2: 0x2 & 0x241 is 0, so
                // the producer is skipped, while 0x2 & 0x242 is 0x2, so the email is re-read.
                if ((dirtyFlags & 0x241L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inputContributorTypeProducer
                            viewModelInputContributorTypeProducer = viewModel.getInputContributorTypeProducer();
                        }
                        // Moves slot 0 to whichever field object the current view model returns.
                        // If the view model is null, the field is null here.
                        updateRegistration(0, viewModelInputContributorTypeProducer);


                        // read viewModel.inputContributorTypeProducer.get(), null as false
                        viewModelInputContributorTypeProducerGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputContributorTypeProducer != null ? viewModelInputContributorTypeProducer.get() : null);
                }
                if ((dirtyFlags & 0x242L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inputEmail
                            viewModelInputEmail = viewModel.getInputEmail();
                        }
                        updateRegistration(1, viewModelInputEmail);


                        // With a null field, viewModelInputEmailGet stays null and that null is
                        // what setText receives below.
                        if (viewModelInputEmail != null) {
                            // read viewModel.inputEmail.get()
                            viewModelInputEmailGet = viewModelInputEmail.get();
                        }
                }
                if ((dirtyFlags & 0x244L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inputArtistName
                            viewModelInputArtistName = viewModel.getInputArtistName();
                        }
                        updateRegistration(2, viewModelInputArtistName);


                        if (viewModelInputArtistName != null) {
                            // read viewModel.inputArtistName.get()
                            viewModelInputArtistNameGet = viewModelInputArtistName.get();
                        }
                }
                if ((dirtyFlags & 0x248L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inputContributorTypeMixer
                            viewModelInputContributorTypeMixer = viewModel.getInputContributorTypeMixer();
                        }
                        updateRegistration(3, viewModelInputContributorTypeMixer);


                        // read viewModel.inputContributorTypeMixer.get(), null as false
                        viewModelInputContributorTypeMixerGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputContributorTypeMixer != null ? viewModelInputContributorTypeMixer.get() : null);
                }
                if ((dirtyFlags & 0x250L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inputPhoneVisible
                            viewModelInputPhoneVisible = viewModel.getInputPhoneVisible();
                        }
                        updateRegistration(4, viewModelInputPhoneVisible);


                        // read viewModel.inputPhoneVisible.get(), null as false
                        viewModelInputPhoneVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputPhoneVisible != null ? viewModelInputPhoneVisible.get() : null);
                }
                if ((dirtyFlags & 0x260L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inputEmailVisible
                            viewModelInputEmailVisible = viewModel.getInputEmailVisible();
                        }
                        updateRegistration(5, viewModelInputEmailVisible);


                        // read viewModel.inputEmailVisible.get(), null as false
                        viewModelInputEmailVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputEmailVisible != null ? viewModelInputEmailVisible.get() : null);
                }
                // This value stays a boxed Boolean, so a null field or null content reaches
                // setLockedState as null. The checkbox and visibility values, by contrast, fall
                // back to false.
                if ((dirtyFlags & 0x2c0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inputArtistNameLocked
                            viewModelInputArtistNameLocked = viewModel.getInputArtistNameLocked();
                        }
                        updateRegistration(7, viewModelInputArtistNameLocked);


                        if (viewModelInputArtistNameLocked != null) {
                            // read viewModel.inputArtistNameLocked.get()
                            viewModelInputArtistNameLockedGet = viewModelInputArtistNameLocked.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.inputPhone
                            viewModelInputPhone = viewModel.getInputPhone();
                        }
                        updateRegistration(8, viewModelInputPhone);


                        if (viewModelInputPhone != null) {
                            // read viewModel.inputPhone.get()
                            viewModelInputPhoneGet = viewModelInputPhone.get();
                        }
                }
        }
        // The writes come after all reads, each gated by the same mask as its read, so a view is
        // only touched when its value has just been read.
        if ((dirtyFlags & 0x248L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.btnMixer, viewModelInputContributorTypeMixerGet);
        }
        // Only a full pass attaches these. Each checkbox gets a null plain listener plus its
        // inverse listener, and each input gets a text watcher with null for the first three
        // arguments plus its inverse listener.
        if ((dirtyFlags & 0x200L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.btnMixer, (android.widget.CompoundButton.OnCheckedChangeListener)null, btnMixerandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.btnProducer, (android.widget.CompoundButton.OnCheckedChangeListener)null, btnProducerandroidCheckedAttrChanged);
            InputUpdatedBindingAdapterKt.setTextWatcher(inputArtistName, null, null, null, inputArtistNamevalueAttrChanged);
            InputUpdatedBindingAdapterKt.setTextWatcher(inputEmail, null, null, null, inputEmailvalueAttrChanged);
            InputUpdatedBindingAdapterKt.setTextWatcher(inputPhoneNumber, null, null, null, inputPhoneNumbervalueAttrChanged);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.btnProducer, viewModelInputContributorTypeProducerGet);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputArtistName, viewModelInputArtistNameGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // This is the setLockedState from the presentation.custom.binders package, not the
            // imported util one; the third argument is always false here.
            io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setLockedState(this.inputArtistName, viewModelInputArtistNameLockedGet, false);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputEmail, viewModelInputEmailGet);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            // The email input's visibility comes from a plain boolean, so a null inputEmailVisible
            // field counts as false.
            ViewBindingAdaptersKt.bindVisibility(this.inputEmail, viewModelInputEmailVisibleGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputPhoneNumber, viewModelInputPhoneGet);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            // The same rule applies to the phone input: a null inputPhoneVisible field counts as
            // false.
            ViewBindingAdaptersKt.bindVisibility(this.inputPhoneNumber, viewModelInputPhoneVisibleGet);
        }
    }
}
