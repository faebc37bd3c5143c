/*
 * Binds the takedown-reason screen to an observable TakedownReasonViewModel. It covers a reason
 * text input, a confirmation checkbox with an error state, and a takedown button whose enabled
 * state and red or grey tint follow both the confirmation and the chosen reason. A progress bar is
 * driven by loadInProgress. Setting the view model registers it at observer slot 0, and its
 * property notifications set dirty bits in onChangeViewModel. executeBindings later reads only the
 * getters whose bits are set and updates only the matching views. The checkbox also writes back:
 * user toggles reach setTakedownConfirmed through an inverse listener.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import io.amuse.android.R;
import io.amuse.android.R;

public class ReleaseDetailsTakedownReasonActivityBindingImpl extends ReleaseDetailsTakedownReasonActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the toolbar is found by id, at binding index 5; indices 0 to 4 are tagged views whose
     * tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Progress bar at binding index 4; its visibility follows viewModel.loadInProgress, while the
     * button's follows the negated value.
     */
    private final android.widget.ProgressBar mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener confirmAgeCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes, once setListeners has installed it in
        // the initial pass, and copies isChecked into the view model so the model follows user
        // input. With no view model set, the toggle stays on the checkbox only.
        @Override
        public void onChange() {
            // Inverse of viewModel.takedownConfirmed
            // localize variables for thread safety
            // viewModel
            io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.TakedownReasonViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // confirmAgeCheckBox.isChecked()
            boolean confirmAgeCheckBoxIsChecked = confirmAgeCheckBox.isChecked();

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setTakedownConfirmed(((boolean) (confirmAgeCheckBoxIsChecked)));
            }
        }
    };

    public ReleaseDetailsTakedownReasonActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReleaseDetailsTakedownReasonActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot used for the view model;
        // slots 3, 2 and 1 become the button, checkbox and input, and slot 5 the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.btnTakedown.setTag(null);
        this.confirmAgeCheckBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.takedownReasonInput.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass; until it runs, the views show their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, the initial-pass bit. Every mask in executeBindings includes it,
                // so a full invalidation rereads all view model getters and reinstalls the
                // checkbox listener.
                mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.TakedownReasonViewModel) variable);
        }
        else {
            // Only BR.viewModel is accepted; any other id is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.TakedownReasonViewModel ViewModel) {
        // Moves the observer at slot 0 to the new view model, so the old one's notifications stop
        // reaching onFieldChange and the new one's do.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bit 0x1 is in every view model mask of executeBindings, so all dependent views refresh;
        // the rebind is only requested here, not run.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.TakedownReasonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view model notification to its dirty bit. fieldId 0 means the whole object changed
     * and sets 0x1, which refreshes everything, while each listed property sets only its own bit.
     * Returning true asks the caller to schedule a rebind.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.TakedownReasonViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // takedownReasonReadable
        else if (fieldId == BR.takedownReasonReadable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // takedownConfirmed
        else if (fieldId == BR.takedownConfirmed) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // takedownConfirmedError
        else if (fieldId == BR.takedownConfirmedError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // takedownReason
        else if (fieldId == BR.takedownReason) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // loadInProgress
        else if (fieldId == BR.loadInProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Properties this layout does not use return false and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means notifications arriving during this
        // pass set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.TakedownReasonViewModel viewModel = mViewModel;
        boolean viewModelLoadInProgress = false;
        boolean viewModelLoadInProgressNot = false;
        java.lang.String takedownReasonReadable = null;
        int btnTakedownColor = 0;
        boolean viewModelTakedownConfirmed = false;
        boolean viewModelTakedownConfirmedError = false;
        boolean btnTakedownEnabled = false;

        // 0x7f covers flags 0 to 6; with none set, nothing is read from the view model and the
        // defaults above (false, null, 0) remain.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x49 is view model, takedownConfirmedError or initial pass.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.takedownConfirmedError
                        viewModelTakedownConfirmedError = viewModel.getTakedownConfirmedError();
                    }
            }
            // 0x61 is view model, loadInProgress or initial pass.
            if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadInProgress
                            viewModelLoadInProgress = viewModel.getLoadInProgress();
                        }

                        // read !viewModel.loadInProgress
                        viewModelLoadInProgressNot = !viewModelLoadInProgress;
            }
            // 0x55 includes the takedownReason bit 0x10 as well as takedownConfirmed, because the
            // button state depends on both.
            if ((dirtyFlags & 0x55L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.takedownConfirmed
                            viewModelTakedownConfirmed = viewModel.getTakedownConfirmed();
                        }
                if((dirtyFlags & 0x55L) != 0) {
                    // Local bits 0x100 and 0x80 record which branch applies; only 0x100 leads to
                    // reading the takedown reason below.
                    if(viewModelTakedownConfirmed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.takedownReasonReadable
                            takedownReasonReadable = viewModel.getTakedownReasonReadable();
                        }
            }
        }

        // the takedown reason is only read when takedownConfirmed is set
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null && viewModel.getTakedownReason() != null) {
                btnTakedownEnabled = true;
            }
        }
        // Worked cases: confirmed true with a non-null reason gives true; confirmed false forces
        // false even when a reason exists; no view model gives false.
        if ((dirtyFlags & 0x55L) != 0) {
            // read viewModel.takedownConfirmed && viewModel.takedownReason != null
            btnTakedownEnabled = viewModelTakedownConfirmed ? btnTakedownEnabled : false;
            dirtyFlags |= btnTakedownEnabled ? 0x400L : 0x200L;
            // Enabled picks system_bad_red and disabled neutral_3; the same color is applied to
            // the text and to the start drawable tint.
            btnTakedownColor = getColorFromResource(this.btnTakedown, btnTakedownEnabled ? R.color.system_bad_red : R.color.neutral_3);
        }

        if ((dirtyFlags & 0x55L) != 0) {
                    this.btnTakedown.setEnabled(btnTakedownEnabled);
                    this.btnTakedown.setTextColor(btnTakedownColor);
                    io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.startDrawableTint(this.btnTakedown, btnTakedownColor);
        }
        // Example: a loadInProgress notification sets only 0x20, so only this block and its read
        // above run, and button state, checkbox and text stay untouched.
        if ((dirtyFlags & 0x61L) != 0) {
                    io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.btnTakedown, viewModelLoadInProgressNot);
                    io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView4, viewModelLoadInProgress);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.confirmAgeCheckBox, viewModelTakedownConfirmed);
        }
        // The inverse listener is attached only in a pass that carries 0x40, which only
        // invalidateAll sets.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.confirmAgeCheckBox, null, confirmAgeCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                    // With no view model the error state is bound as false.
                    io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.showError(this.confirmAgeCheckBox, viewModelTakedownConfirmedError);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Writes takedownReasonReadable into the custom input view; this is null when no view
            // model is set.
            io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.takedownReasonInput, takedownReasonReadable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.takedownReasonReadable
        flag 2 (0x4L): viewModel.takedownConfirmed
        flag 3 (0x8L): viewModel.takedownConfirmedError
        flag 4 (0x10L): viewModel.takedownReason
        flag 5 (0x20L): viewModel.loadInProgress
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.takedownConfirmed is false
        flag 8 (0x100L): viewModel.takedownConfirmed is true
        flag 9 (0x200L): takedown button disabled
        flag 10 (0x400L): takedown button enabled
    flag mapping end*/
}
