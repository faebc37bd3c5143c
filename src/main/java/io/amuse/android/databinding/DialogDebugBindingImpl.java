/*
 * Keeps a debug dialog's views in step with a DebugViewModel through three observable fields: a
 * custom host string, an installation id string and an A/B test boolean. The switch and the host
 * input also write user edits back into their fields. Each change sets a bit in mDirtyFlags, and
 * executeBindings updates only the views whose bits are set. setViewModel observes the model as
 * slot 3, and executeBindings observes each field as slots 0 to 2, so onFieldChange can map a
 * later change to the right bit. The constructor calls invalidateAll, so the first pass binds
 * every view and attaches both write-back listeners.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.screens.debug.DebugViewModel;

/**
 * Fields in the superclass hold the views; this class adds the dirty-flag bookkeeping and the
 * two-way wiring to the view model.
 */
public class DialogDebugBindingImpl extends DialogDebugBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 4 to 23 are found by
        // id and carry no expression. Slots 0 to 3 are the root and the three bound views, which
        // the constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerData, 4);
        sViewsWithIds.put(R.id.sectionUser, 5);
        sViewsWithIds.put(R.id.switchEmail, 6);
        sViewsWithIds.put(R.id.radioButtonTier, 7);
        sViewsWithIds.put(R.id.rbtnFree, 8);
        sViewsWithIds.put(R.id.rbtnBoost, 9);
        sViewsWithIds.put(R.id.rbtnPro, 10);
        sViewsWithIds.put(R.id.sectionNetwork, 11);
        sViewsWithIds.put(R.id.spinnerHosts, 12);
        sViewsWithIds.put(R.id.txtNoticeHosts, 13);
        sViewsWithIds.put(R.id.ab_section, 14);
        sViewsWithIds.put(R.id.label, 15);
        sViewsWithIds.put(R.id.copyButton, 16);
        sViewsWithIds.put(R.id.rb_selection, 17);
        sViewsWithIds.put(R.id.rb_switch, 18);
        sViewsWithIds.put(R.id.language_spinner, 19);
        sViewsWithIds.put(R.id.btnSave, 20);
        sViewsWithIds.put(R.id.txtNotice, 21);
        sViewsWithIds.put(R.id.containerLoading, 22);
        sViewsWithIds.put(R.id.textLoadingMessage, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private androidx.databinding.InverseBindingListener abTestSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the switch's checked state changes, once setListeners has attached it
        // during a full rebind. If the view model or its field is null, the new state is dropped.
        // Otherwise set() fires onFieldChange case 0x4, which schedules setChecked with the same
        // value.
        @Override
        public void onChange() {
            // Writes the switch state back into viewModel.getAbTestVariantOn()
            boolean callbackArg_0 = abTestSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DebugViewModel viewModel = mViewModel;
            // viewModel.getAbTestVariantOn() != null
            boolean viewModelGetAbTestVariantOnJavaLangObjectNull = false;
            // viewModel.getAbTestVariantOn()
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelGetAbTestVariantOn = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetAbTestVariantOn = viewModel.getAbTestVariantOn();

                viewModelGetAbTestVariantOnJavaLangObjectNull = (viewModelGetAbTestVariantOn) != (null);
                if (viewModelGetAbTestVariantOnJavaLangObjectNull) {




                    viewModelGetAbTestVariantOn.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs whenever the host input's text changes. It copies the text into the view model's
     * custom-host field, which in turn marks flag 0x1 for the next rebind.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener inputCustomHostandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The text is read as a String first, so it is captured before the null checks. If the
        // view model or its field is null, nothing is stored.
        @Override
        public void onChange() {
            // Writes the entered text back into viewModel.getFieldCustomHost()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCustomHost);
            // localize variables for thread safety
            // viewModel.getFieldCustomHost()
            androidx.databinding.ObservableField<java.lang.String> viewModelGetFieldCustomHost = null;
            // viewModel
            DebugViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFieldCustomHost() != null
            boolean viewModelGetFieldCustomHostJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetFieldCustomHost = viewModel.getFieldCustomHost();

                viewModelGetFieldCustomHostJavaLangObjectNull = (viewModelGetFieldCustomHost) != (null);
                if (viewModelGetFieldCustomHostJavaLangObjectNull) {




                    viewModelGetFieldCustomHost.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Combined Long value
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated tree and fills 24 slots (indices 0 to 23)
     * before the private constructor casts them.
     */
    public DialogDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of observable slots used with updateRegistration: three fields
        // plus the view model itself.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Spinner) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate these bound views, including the root at
        // 155.
        this.abTestSwitch.setTag(null);
        this.inputCustomHost.setTag(null);
        this.installationId.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first executeBindings sets text, checked state and
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings. For example, 0x10 & 0x19 =
                // 0x10, so the host text is bound, and 0x10 & 0x10 attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the id matches the viewModel variable. The cast fails if that id is
     * passed a value that is not a DebugViewModel.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((DebugViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new model as slot 3 so its whole-object changes raise flag 0x8, then sets that
     * flag. 0x8 lies in masks 0x19, 0x1a and 0x1c, so all three fields are re-read from the new
     * model.
     */
    public void setViewModel(@Nullable DebugViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, so each case matches one
        // registration. Returning true asks for a rebind, while false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFieldCustomHost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirebaseInstallationId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAbTestVariantOn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((DebugViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFieldCustomHost(androidx.databinding.ObservableField<java.lang.String> ViewModelFieldCustomHost, int fieldId) {
        // Only property id 0, the id that ObservableField reports when set() is called, counts as
        // a change. It adds bit 0x1, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirebaseInstallationId(androidx.databinding.ObservableField<java.lang.String> ViewModelFirebaseInstallationId, int fieldId) {
        // Adds bit 0x2, which only masks 0x1a and 0x1f include, so only the installation id text
        // is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAbTestVariantOn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAbTestVariantOn, int fieldId) {
        // Adds bit 0x4, which feeds the setChecked step through mask 0x1c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DebugViewModel ViewModel, int fieldId) {
        // A whole-object change of the view model re-reads all three fields, as setViewModel does.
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a change that
        // arrives during the pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        DebugViewModel viewModel = mViewModel;
        // viewModel.getFieldCustomHost()
        androidx.databinding.ObservableField<java.lang.String> viewModelGetFieldCustomHost = null;
        // viewModel.getAbTestVariantOn()
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGetAbTestVariantOn = null;
        // viewModel.getFirebaseInstallationId()
        androidx.databinding.ObservableField<java.lang.String> viewModelGetFirebaseInstallationId = null;
        // viewModel.getAbTestVariantOn() != null
        boolean viewModelGetAbTestVariantOnJavaLangObjectNull = false;
        // viewModelFieldCustomHost
        java.lang.String viewModelFieldCustomHost = null;
        // viewModelAbTestVariantOn
        boolean viewModelAbTestVariantOn = false;
        // viewModelFirebaseInstallationId
        java.lang.String viewModelFirebaseInstallationId = null;

        // 0x1f is any of the five flags. If none is set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is the field's own bit 0x1, the model bit 0x8 or the full bit 0x10. In any of
            // those cases the host string is re-read. A null model or field leaves it null.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelGetFieldCustomHost = viewModel.getFieldCustomHost();
                }
                // Points slot 0 at the current field object, which may be null, so later set()
                // calls on that object reach case 0.
                updateRegistration(0, viewModelGetFieldCustomHost);

                if (viewModelGetFieldCustomHost != null) {
                    // read viewModel.getFieldCustomHost()
                    viewModelFieldCustomHost = viewModelGetFieldCustomHost.get();
                }
            }
            // 0x1a covers bit 0x2, the model bit or the full bit, so the installation id is
            // re-read and slot 1 is re-pointed.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelGetFirebaseInstallationId = viewModel.getFirebaseInstallationId();
                }
                updateRegistration(1, viewModelGetFirebaseInstallationId);

                if (viewModelGetFirebaseInstallationId != null) {
                    // read viewModel.getFirebaseInstallationId()
                    viewModelFirebaseInstallationId = viewModelGetFirebaseInstallationId.get();
                }
            }
            // 0x1c covers bit 0x4, the model bit or the full bit. For example, when the user
            // toggles the switch on, only 0x4 is set: 0x4 & 0x1c is nonzero, while 0x4 & 0x19 and
            // 0x4 & 0x1a are both 0, so only the switch is touched.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelGetAbTestVariantOn = viewModel.getAbTestVariantOn();
                }
                updateRegistration(2, viewModelGetAbTestVariantOn);

                viewModelGetAbTestVariantOnJavaLangObjectNull = (viewModelGetAbTestVariantOn) != (null);
                // read viewModel.getAbTestVariantOn(); a missing value reads as false
                viewModelAbTestVariantOn = safeUnbox(viewModelGetAbTestVariantOnJavaLangObjectNull ? viewModelGetAbTestVariantOn.get() : null);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.abTestSwitch, viewModelAbTestVariantOn);
        }
        // The write-back listeners are attached only when the full bit is set, which happens
        // through invalidateAll, so they are not re-added on every field change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.abTestSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, abTestSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCustomHost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCustomHostandroidTextAttrChanged);
        }
        // Uses the same mask as the read at 279, so the text is set only when the value was just
        // computed. It is null when the model or field is missing.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCustomHost, viewModelFieldCustomHost);
        }
        // Mirrors the mask at 290. The installation id view only displays the value and has no
        // write-back listener.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installationId, viewModelFirebaseInstallationId);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.fieldCustomHost
        flag 1 (0x2L): viewModel.firebaseInstallationId
        flag 2 (0x4L): viewModel.abTestVariantOn
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
