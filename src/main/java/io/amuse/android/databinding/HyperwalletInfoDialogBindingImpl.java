/*
 * Fills a dialog's texts from a HyperwalletInfoViewModel, using a bit mask of pending changes.
 * Setting the view model, either directly or through setVariable, sets bit 0x1, as does a
 * whole-object change notification from it; invalidateAll sets bit 0x2. Each of these paths asks
 * for a rebind. executeBindings later takes and clears the mask under a lock and updates only the
 * views whose bits are set. Either bit rebuilds the e-mail sentence, but only 0x2 writes the
 * colored link text, so that text is set after construction or a full invalidation.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class HyperwalletInfoDialogBindingImpl extends HyperwalletInfoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two buttons are found by resource id, at binding slots 3 and 4. Slots 0 to 2
        // are filled by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnUnderstand, 3);
        sViewsWithIds.put(R.id.btnDismiss, 4);
    }
    // views
    @NonNull
    private final io.amuse.android.presentation.custom.views.SafeNestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HyperwalletInfoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root scroll view, 1 the rule text, 2 the link text, and
        // 3 and 4 the buttons. These must match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HyperwalletInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the view model at local id 0.
        // Slots 4 and 3 go to the dismiss and understand buttons, in the superclass's parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtLink.setTag(null);
        setRootTag(root);
        // Schedules a first pass even if no view model is ever supplied. In that case the rule
        // text is formatted with a null e-mail argument.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value of mDirtyFlags. Bit 0x2
                // alone is enough because executeBindings tests 0x3 for the sentence and 0x2 for
                // the link, so both views refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that the setters and executeBindings use, so a bit
        // set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than BR.viewModel returns false to tell the caller the layout has
        // no such variable. An object of the wrong type for viewModel fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((io.amuse.android.presentation.screens.wallet.hyperwallet.info.HyperwalletInfoViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable io.amuse.android.presentation.screens.wallet.hyperwallet.info.HyperwalletInfoViewModel ViewModel) {
        // Moves the change listener for local id 0 to the new object before storing it, so later
        // notifications from this view model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the property change, then schedules a rebind. Several setter calls before that
        // pass runs are handled together through the ORed bits.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.amuse.android.presentation.screens.wallet.hyperwallet.info.HyperwalletInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.wallet.hyperwallet.info.HyperwalletInfoViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change of the whole object. Only then is bit 0x1 set and true
        // returned, which leads to a rebind. A change to a single property is ignored, since
        // executeBindings reads no bindable property of the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set while the views are being
            // updated stays pending for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetUserRepositoryGetCurrentUserEmailMboundView1AndroidStringHyperwalletInfoLblPaypalRule1 = null;
        io.amuse.android.presentation.screens.wallet.hyperwallet.info.HyperwalletInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelGetUserRepositoryGetCurrentUserEmail = null;
        io.amuse.android.core.data.repository.UserRepository viewModelGetUserRepository = null;

        // The e-mail is read through the view model's user repository; a null view model or a null
        // repository leaves it null. The rule string resource is then formatted with that value.
        // Example: after setViewModel alone the mask is 0x1, and 0x1 & 0x3 is non-zero, so the
        // sentence is rebuilt while the link block guarded by 0x2 is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getUserRepository()
                    viewModelGetUserRepository = viewModel.getUserRepository();
                }

                if (viewModelGetUserRepository != null) {
                    // read viewModel.userRepository.getCurrentUserEmail()
                    viewModelGetUserRepositoryGetCurrentUserEmail = viewModelGetUserRepository.getCurrentUserEmail();
                }


                // read mboundView1.getResources().getString(R.string.hyperwallet_info_lbl_paypal_rule_1)
                viewModelGetUserRepositoryGetCurrentUserEmailMboundView1AndroidStringHyperwalletInfoLblPaypalRule1 = java.lang.String.format(mboundView1.getResources().getString(R.string.hyperwallet_info_lbl_paypal_rule_1), viewModelGetUserRepositoryGetCurrentUserEmail);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGetUserRepositoryGetCurrentUserEmailMboundView1AndroidStringHyperwalletInfoLblPaypalRule1);
        }
        // The link text depends on no variable, so only bit 0x2 from invalidateAll triggers it. It
        // is built from the rule-2 span string and the amuse_yellow color resource, with null as
        // the last argument.
        if ((dirtyFlags & 0x2L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindAttributedString(this.txtLink, this.txtLink.getResources().getString(R.string.hyperwallet_info_lbl_paypal_rule_2_span), getColorFromResource(this.txtLink, R.color.amuse_yellow), null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
