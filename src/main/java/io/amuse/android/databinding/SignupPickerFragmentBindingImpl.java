/*
 * Binds a country picker screen to a BasePickerViewModel. setViewModel watches the model and marks
 * it dirty, and onFieldChange maps the showData and loadInProgress notices to their own bits.
 * executeBindings then sets the list's adapter, switches between the list and the no-results text,
 * and shows or hides the progress bar. The adapter is read only when the model is replaced or
 * during setup; bit 0x8 marks setup and is set only by invalidateAll.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class SignupPickerFragmentBindingImpl extends SignupPickerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding expressions; mapBindings stores them in slots 4
        // to 7, where the constructor passes them on as searchContainer, btnCancel,
        // inputCountryTil and inputCountry.
        sViewsWithIds.put(R.id.searchContainer, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.inputCountryTil, 6);
        sViewsWithIds.put(R.id.inputCountry, 7);
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public SignupPickerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root at 0, the no-results text at 1, the list at 2, the
        // progress bar at 3, and the id-only views after them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SignupPickerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed field is the view model, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The RecyclerView has no public field; it is kept privately because only this class sets
        // its adapter and visibility.
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.txtNoResults.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read mask (0x9, 0xb and 0xd) includes 0x8, so a full invalidation
                // refreshes all of the bound views.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.authentication.signup.picker.BasePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.authentication.signup.picker.BasePickerViewModel ViewModel) {
        // Watching the model means its property notices arrive in onFieldChange as field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.authentication.signup.picker.BasePickerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.authentication.signup.picker.BasePickerViewModel ViewModel, int fieldId) {
        // The catch-all id 0 marks the whole model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showData) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loadInProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property is not bound here, so it returns false and no rebind happens.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under one lock, so changes made during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowData = false;
        io.amuse.android.presentation.screens.authentication.signup.picker.PickerAdapter viewModelAdapter = null;
        boolean showDataNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadInProgress = false;
        io.amuse.android.presentation.screens.authentication.signup.picker.BasePickerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 means the model was replaced or setup ran; the adapter has no notice bit of its
            // own, so a change to the adapter alone is not picked up.
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            // A null showData unboxes to false, which hides the list and shows the no-results
            // text. For example, a showData notice sets 0x2: 0x2 & 0xb is nonzero, but 0x2 & 0x9 =
            // 0, so the adapter is left untouched.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowData())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowData = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getShowData() : null);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowData())
                    showDataNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelShowData;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoadInProgress())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadInProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getLoadInProgress() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // With no model, the adapter is set to null.
            this.mboundView2.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The list and the no-results text always get opposite visibility, so exactly one of
            // them is shown.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelShowData);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtNoResults, showDataNot);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null or missing loading flag counts as false, which hides the progress bar.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadInProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showData
        flag 2 (0x4L): viewModel.loadInProgress
        flag 3 (0x8L): null
    flag mapping end*/
}
