/*
 * Binds an add-person form's email and name inputs two-way to the string ObservableFields of an
 * AddPersonViewModel. Every change is recorded as a bit in mDirtyFlags under a lock, and a rebind
 * is requested. executeBindings then snapshots and clears those bits, re-reads only the affected
 * fields, re-registers observers on them and pushes their text into the views. The two inverse
 * listeners carry typed text back into the fields. The constructor must end with invalidateAll,
 * because only that full pass attaches the text watchers.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.custom.views.phoneView.PhoneView;
import io.amuse.android.presentation.screens.releaseBuilder.contributors.AddPersonViewModel;
import io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt;

public class FragmentAddPersonBindingImpl extends FragmentAddPersonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are bound through includes, and inputPhoneView has an id but no binding
        // expression, so it is placed at index 3 of the bindings array, after the root and the two
        // bound inputs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputPhoneView, 3);
    }
    /**
     * Runs when the email input's text changes and copies it into the view model's inputEmail
     * field, doing nothing if the model or the field is null. Setting the field reaches
     * onFieldChange with local id 0, which sets bit 0x1, so the text is written back on the next
     * pass.
     */
    private InverseBindingListener inputEmailvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputEmail.value
            //         is viewModel.getInputEmail().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = InputUpdatedBindingAdapterKt.getTextString(inputEmail);
            // localize variables for thread safety
            AddPersonViewModel viewModel = mViewModel;
            if ((viewModel != null)) {
                ObservableField viewModelInputEmail = viewModel.getInputEmail();

                if ((viewModelInputEmail != null)) {
                    viewModelInputEmail.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirror of the email listener for the name input; setting the field sets bit 0x2 through
     * local id 1.
     */
    private InverseBindingListener inputNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputName.value
            //         is viewModel.getInputName().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = InputUpdatedBindingAdapterKt.getTextString(inputName);
            // localize variables for thread safety
            AddPersonViewModel viewModel = mViewModel;
            if ((viewModel != null)) {
                ObservableField viewModelInputName = viewModel.getInputName();

                if ((viewModelInputName != null)) {
                    viewModelInputName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits are 0x1 for the email field changed, 0x2 for the name field changed, 0x4 for the view
     * model set or notified, and 0x8 for a full rebind. The initial -1 is replaced by 0x8 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentAddPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: 0 is the root LinearLayout, 1 the name input, 2 the
        // email input, and 3 the phone view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: id 0 is the email field, 1 the name field and
        // 2 the view model.
        super(bindingComponent, root, 3
            , (InputTextUpdatedView) bindings[2]
            , (InputTextUpdatedView) bindings[1]
            , (PhoneView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        this.inputEmail.setTag(null);
        this.inputName.setTag(null);
        this.wrapper.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first executeBindings attaches both watchers and reads both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone selects every branch: each mask
                // tested in executeBindings (0xf, 0xd, 0xe, 0x8) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a change has been recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false to show that the variable
        // does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.releaseBuilder.contributors.AddPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.releaseBuilder.contributors.AddPersonViewModel ViewModel) {
        // Observes the model as local field 2 so its notifications reach onChangeViewModel;
        // passing a new model moves the observer to it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so both fields are re-read from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateRegistration; returning true means a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputEmail((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelInputName((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModel((io.amuse.android.presentation.screens.releaseBuilder.contributors.AddPersonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputEmail(androidx.databinding.ObservableField ViewModelInputEmail, int fieldId) {
        // Only a fieldId of 0 marks the field dirty; any other id returns false and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputName(androidx.databinding.ObservableField ViewModelInputName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.releaseBuilder.contributors.AddPersonViewModel ViewModel, int fieldId) {
        // A notification from the model sets 0x4, so both field objects are fetched again in case
        // the model replaced them.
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
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives while binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputEmailGet = null;
        java.lang.String viewModelInputNameGet = null;
        androidx.databinding.ObservableField viewModelInputEmail = null;
        io.amuse.android.presentation.screens.releaseBuilder.contributors.AddPersonViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField viewModelInputName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1. For example, typing in the name input alone leaves 0x2, and 0x2
            // & 0xd is 0, so the email is neither re-read nor re-set.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputEmail
                    viewModelInputEmail = viewModel.getInputEmail();
                }
                // Registration runs even with null, which drops the observer on a previous field
                // once the model or field is gone.
                updateRegistration(0, viewModelInputEmail);


                // With a null model or field the text stays null, and setText receives null.
                if (viewModelInputEmail != null) {
                    // read viewModel.inputEmail.get()
                    viewModelInputEmailGet = (java.lang.String) viewModelInputEmail.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputName
                    viewModelInputName = viewModel.getInputName();
                }
                updateRegistration(1, viewModelInputName);


                if (viewModelInputName != null) {
                    // read viewModel.inputName.get()
                    viewModelInputNameGet = (java.lang.String) viewModelInputName.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputEmail, viewModelInputEmailGet);
        }
        // Only invalidateAll sets 0x8, so the watchers are attached on full invalidation and not
        // on each field change.
        if ((dirtyFlags & 0x8L) != 0) {

            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputEmail, null, null, null, inputEmailvalueAttrChanged);
            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputName, null, null, null, inputNamevalueAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputName, viewModelInputNameGet);
        }
    }
}
