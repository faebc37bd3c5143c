/*
 * Keeps the artist step of signup in two-way sync with a SignupViewModel. The artist-name input
 * mirrors the inputArtistName observable field, and a yes/no radio group mirrors
 * inputIsArtistOption. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits and pushes just the affected values
 * into the views. User edits flow back through two InverseBindingListener fields, which are
 * attached only on a full rebind such as the one the constructor requests.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import io.amuse.android.R;

import io.amuse.android.ui.custom.binders.BinaryOption;
import io.amuse.android.ui.custom.binders.InputUpdatedBindingAdapterKt;
import io.amuse.android.ui.custom.binders.RadioGroupBindingAdapterKt;
import io.amuse.android.ui.custom.views.InputTextUpdated;
import io.amuse.android.ui.screens.authentication.signup.SignupViewModel;

public class FragmentSignupArtistBindingImpl extends FragmentSignupArtistBinding  {

    /**
     * Null because this layout binds no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id through this table, each into the slot
        // given here. Slots 0 to 2 (root scroll view, artist input, radio group) are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView32, 3);
        sViewsWithIds.put(R.id.btnYes, 4);
        sViewsWithIds.put(R.id.btnNo, 5);
        sViewsWithIds.put(R.id.containerSearch, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.txtNoResults, 9);
        sViewsWithIds.put(R.id.txtInfo, 10);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener radioGroupandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        // Runs when the checked radio button changes. It converts the checked button to a
        // BinaryOption and stores it in inputIsArtistOption, and does nothing if the view model or
        // that field is null. The store fires onFieldChange for local field 0, which marks bit 0x1
        // so the group is rebound from the stored value.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputIsArtistOption.get()
            //         is viewModel.inputIsArtistOption.set((BinaryOption) callbackArg_0)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputIsArtistOption != null
            boolean viewModelInputIsArtistOptionJavaLangObjectNull = false;
            // viewModel.inputIsArtistOption
            ObservableField<BinaryOption> viewModelInputIsArtistOption1 = null;
            // viewModel
            SignupViewModel viewModel = mViewModel;
            // radioGroup checkedButton
            BinaryOption radioGroupAndroidCheckedButton = RadioGroupBindingAdapterKt.getCheckedBinaryButton(radioGroup);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputIsArtistOption1 = viewModel.getInputIsArtistOption();

                viewModelInputIsArtistOptionJavaLangObjectNull = (viewModelInputIsArtistOption1) != (null);
                if (viewModelInputIsArtistOptionJavaLangObjectNull) {

                    viewModelInputIsArtistOption1.set(((BinaryOption) (radioGroupAndroidCheckedButton)));
                }
            }
        }
    };
    /**
     * Same pattern for the artist-name input: it reads the current text and stores it in
     * inputArtistName, dropping the edit if the view model or field is null. The store comes back
     * through local field 1 as bit 0x2.
     */
    private InverseBindingListener inputArtistvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputArtistName.get()
            //         is viewModel.inputArtistName.set((java.lang.String) callbackArg_0)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputArtistName
            ObservableField<java.lang.String> viewModelInputArtistName1 = null;
            // input_artist.value
            java.lang.String inputArtistValue = null;
            // viewModel
            SignupViewModel viewModel = mViewModel;
            // viewModel.inputArtistName != null
            boolean viewModelInputArtistNameJavaLangObjectNull = false;

            // input_artist.value
            inputArtistValue = InputUpdatedBindingAdapterKt.getTextString(inputArtist);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputArtistName1 = viewModel.getInputArtistName();

                viewModelInputArtistNameJavaLangObjectNull = (viewModelInputArtistName1) != (null);
                if (viewModelInputArtistNameJavaLangObjectNull) {

                    viewModelInputArtistName1.set(inputArtistValue);
                }
            }
        }
    };
    /**
     * Pending work as bits: 0x1 inputIsArtistOption changed, 0x2 inputArtistName changed, 0x4 a
     * new view model was set, 0x8 full rebind. It starts as all ones, but the constructor's
     * invalidateAll replaces that with 0x8 before any pass runs. Every read and write is inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentSignupArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The inflated tree is scanned into an 11-slot array, indices 0 to 10, which the private
        // constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSignupArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch: local ids 0 and 1, the
        // same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (LinearLayout) bindings[6]
            , (InputTextUpdated) bindings[1]
            , (ProgressBar) bindings[7]
            , (RadioGroup) bindings[2]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.inputArtist.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroup.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass, which also attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone matches every mask in executeBindings (0xd,
                // 0xe and 0x8), so both views are set and the listeners attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable is accepted, and any other id returns false. A value for it
        // that is not a SignupViewModel throws ClassCastException.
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
     * Bit 0x4 makes the next pass re-read and re-register both fields, moving the observers to the
     * new view model's fields. A null view model unregisters them and pushes null to both views.
     */
    public void setViewModel(@Nullable SignupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks listening on this binding that its viewModel property changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // inputIsArtistOption and 1 is inputArtistName. Returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputIsArtistOption((ObservableField<BinaryOption>) object, fieldId);
            case 1 :
                return onChangeViewModelInputArtistName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputIsArtistOption(ObservableField<BinaryOption> ViewModelInputIsArtistOption, int fieldId) {
        // fieldId 0 is what ObservableField reports when its whole value is set. Any other
        // property id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the option handler, but it marks bit 0x2 for inputArtistName.
     */
    private boolean onChangeViewModelInputArtistName(ObservableField<java.lang.String> ViewModelInputArtistName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives mid-pass sets fresh
        // bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<BinaryOption> viewModelInputIsArtistOption = null;
        SignupViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelInputArtistName = null;
        java.lang.String viewModelInputArtistNameGet = null;
        BinaryOption viewModelInputIsArtistOptionGet = null;

        // 0xf means any bit is set, and each inner mask picks the inputs that affect one field.
        // Example: a radio pick sets only 0x1. Then 0x1 & 0xd is nonzero and 0x1 & 0xe is zero, so
        // only the option is re-read and only the radio group is rebound.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputIsArtistOption
                            viewModelInputIsArtistOption = viewModel.getInputIsArtistOption();
                        }
                        // Registering even a null field drops the observer on any earlier field in
                        // slot 0, so a replaced or cleared view model stops triggering rebinds.
                        updateRegistration(0, viewModelInputIsArtistOption);


                        if (viewModelInputIsArtistOption != null) {
                            // read viewModel.inputIsArtistOption.get()
                            viewModelInputIsArtistOptionGet = viewModelInputIsArtistOption.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputArtistName
                            viewModelInputArtistName = viewModel.getInputArtistName();
                        }
                        // Slot 1 is handled the same way for the name field.
                        updateRegistration(1, viewModelInputArtistName);


                        if (viewModelInputArtistName != null) {
                            // read viewModel.inputArtistName.get()
                            viewModelInputArtistNameGet = viewModelInputArtistName.get();
                        }
                }
        }
        // Runs on a name change, a new view model or a full rebind. With a null view model or
        // field, the input receives null.
        if ((dirtyFlags & 0xeL) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputArtist, viewModelInputArtistNameGet);
        }
        // Only bit 0x8, set by invalidateAll, attaches the two inverse listeners. The null
        // arguments pass no other callbacks.
        if ((dirtyFlags & 0x8L) != 0) {

            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputArtist, null, null, null, inputArtistvalueAttrChanged);
            RadioGroupBindingAdapter.setListeners(this.radioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)null, (InverseBindingListener)radioGroupandroidCheckedButtonAttrChanged);
        }
        // Sets the checked button from the stored option. The value is null when the view model or
        // field is null.
        if ((dirtyFlags & 0xdL) != 0) {

            RadioGroupBindingAdapterKt.setCheckedBinaryButton(this.radioGroup, viewModelInputIsArtistOptionGet);
        }
    }
}
