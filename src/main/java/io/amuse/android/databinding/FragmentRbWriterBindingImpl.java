/*
 * Two-way binds a first and last name input to two ObservableField<String> values on
 * RBWriterViewModel. Model to view: setViewModel and changes to either field set bits in
 * mDirtyFlags. executeBindings then takes those bits and uses masks to decide which field to
 * re-read and write through InputUpdatedBindingAdapterKt.setText. View to model: on a full bind, a
 * text watcher is attached to each input with an inverse listener, and that listener copies user
 * edits back into the matching field. Observable slots 0, 1 and 2 are the last-name field, the
 * first-name field and the view model, and each must match its flag in onFieldChange.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.releaseBuilder.contributors.RBWriterViewModel;
import io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt;

public class FragmentRbWriterBindingImpl extends FragmentRbWriterBinding  {

    /**
     * There are no included layouts and no ID-only views, so mapBindings fills its array only from
     * the views tagged for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputFirstNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputFirstName.text
            String inputFirstNameText = InputUpdatedBindingAdapterKt.getTextString(inputFirstName);
            // localize variables for thread safety
            // viewModel
            RBWriterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getInputFirstName()
            androidx.databinding.ObservableField<java.lang.String> viewModelInputFirstName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputFirstName = viewModel.getInputFirstName();

                boolean viewModelInputFirstNameJavaLangObjectNull = false;

                viewModelInputFirstNameJavaLangObjectNull = (viewModelInputFirstName) != (null);

                if (viewModelInputFirstNameJavaLangObjectNull) {

                    viewModelInputFirstName.set(((String) (inputFirstNameText)));
                }
            }
        }
    };
    /**
     * Same pattern as the first-name listener, but it copies the last-name input into
     * viewModel.inputLastName.
     */
    private InverseBindingListener inputLastNamevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputLastName.text
            String inputLastNameText = InputUpdatedBindingAdapterKt.getTextString(inputLastName);
            // localize variables for thread safety
            // viewModel
            RBWriterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getInputLastName()
            androidx.databinding.ObservableField<java.lang.String> viewModelInputLastName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputLastName = viewModel.getInputLastName();

                boolean viewModelInputLastNameJavaLangObjectNull = false;

                viewModelInputLastNameJavaLangObjectNull = (viewModelInputLastName) != (null);

                if (viewModelInputLastNameJavaLangObjectNull) {

                    viewModelInputLastName.set(((String) (inputLastNameText)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and returns a three-slot array: slot 0 is the root
     * LinearLayout, and slots 1 and 2 are the first- and last-name inputs. The private constructor
     * unpacks this array.
     */
    public FragmentRbWriterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRbWriterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves the observable slots later passed to updateRegistration: 0
        // for the last-name field, 1 for the first-name field and 2 for the view model.
        super(bindingComponent, root, 3
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[1]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[2]
            );
        // Clears the marker tags that were needed only to locate these views.
        this.inputFirstName.setTag(null);
        this.inputLastName.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from that view later.
        setRootTag(root);
        // Requests the first full bind; only this path sets flag 0x8, and that flag is what
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any earlier bits are replaced by 0x8, which lies inside
                // both masks 0xd and 0xe, so the next bind re-reads both names as well as hooking
                // up the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
     * Dispatches a generic variable by its BR id and returns false for any id other than
     * viewModel, telling the caller the layout has no such variable. A value of the wrong type
     * fails with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RBWriterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RBWriterViewModel ViewModel) {
        // Puts the new model in observable slot 2, replacing any listener on the previous model;
        // passing null clears the slot. After this, change notifications from the model reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is in both 0xd and 0xe, so a new model makes the next bind re-read and
            // rewrite both names.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it here, so several changes made in a row
        // are handled by a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot number given to updateRegistration back to that source's handler. A true
        // result tells the base class a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((RBWriterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputLastName(androidx.databinding.ObservableField<java.lang.String> ViewModelInputLastName, int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField.set reports, so each set on the
        // last-name field marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputFirstName(androidx.databinding.ObservableField<java.lang.String> ViewModelInputFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only an all-properties notification on the model marks 0x4. A notification for any single
     * named property returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(RBWriterViewModel ViewModel, int fieldId) {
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
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputLastNameGet = null;
        java.lang.String viewModelInputFirstNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputLastName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputFirstName = null;
        io.amuse.android.presentation.screens.releaseBuilder.contributors.RBWriterViewModel viewModel = mViewModel;

        // 0xf covers all four flags. 0xd combines last name, model and full bind; 0xe combines
        // first name, model and full bind. Example: a set on the first-name field alone leaves
        // dirty at 0x2. Then 0x2 & 0xd is 0, so the last-name branch is skipped, while 0x2 & 0xe
        // is 2, so only the first name is re-read and written.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputLastName
                    viewModelInputLastName = viewModel.getInputLastName();
                }
                // Moves slot 0 onto the current last-name field, or clears it when there is no
                // model, so listening always follows the model currently set.
                updateRegistration(0, viewModelInputLastName);

                // With a null model or a null field the value stays null, and null is what setText
                // receives below.
                if (viewModelInputLastName != null) {
                    // read viewModel.inputLastName.get()
                    viewModelInputLastNameGet = viewModelInputLastName.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputFirstName
                    viewModelInputFirstName = viewModel.getInputFirstName();
                }
                // Slot 1 likewise follows the current first-name field.
                updateRegistration(1, viewModelInputFirstName);

                if (viewModelInputFirstName != null) {
                    // read viewModel.inputFirstName.get()
                    viewModelInputFirstNameGet = viewModelInputFirstName.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputFirstName, viewModelInputFirstNameGet);
        }
        // Watchers are attached only on a full bind with 0x8, not on each model or field change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is passed; it is the part that carries user edits back
            // into the model.
            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputFirstName, null, null, null, inputFirstNamevalueAttrChanged);
            InputUpdatedBindingAdapterKt.setTextWatcher(this.inputLastName, null, null, null, inputLastNamevalueAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            InputUpdatedBindingAdapterKt.setText(this.inputLastName, viewModelInputLastNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputLastName
        flag 1 (0x2L): viewModel.inputFirstName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
