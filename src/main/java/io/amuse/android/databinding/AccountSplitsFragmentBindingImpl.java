/*
 * Binds an AccountSplitsViewModel to three views: the list adapter, the refreshing state and the
 * fee text's visibility. Dirty bits record what changed: 1 for the view model itself, 2 for
 * feeAcknowledgementVisible, 4 for loadInProgress and 8 for a full invalidation. executeBindings
 * snapshots and clears these bits, then updates only the views whose mask overlaps the snapshot.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.amuse.android.presentation.screens.account.splits.AccountSplitsViewModel;
import io.amuse.android.presentation.screens.account.splits.adapter.AccountSplitsAdapter;
import io.amuse.android.util.databinding.binders.CustomViewBindersKt;
import io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt;

public class AccountSplitsFragmentBindingImpl extends AccountSplitsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public AccountSplitsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the fee text at 1, the refresh layout at 2 and the list at 3,
        // which is the order the constructor passes them to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AccountSplitsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.rvSplits.setTag((Object) null);
        this.swipeToRefresh.setTag((Object) null);
        this.txtFeeAcknowledgement.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 8 lies in masks 9, 11 and 13, so a full invalidation refreshes all three
            // views.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((AccountSplitsViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(AccountSplitsViewModel ViewModel, int fieldId) {
        // Id 0 is a whole-object notification and is treated like replacing the view model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.feeAcknowledgementVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != BR.loadInProgress) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    protected void executeBindings() {
        boolean feeAcknowledgementVisible;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountSplitsViewModel ViewModel = this.mViewModel;
        AccountSplitsAdapter adapter = null;
        boolean loadInProgress = false;
        // 15 covers all four bits; when none is set, nothing is read from the view model.
        if ((15 & dirtyFlags) != 0) {
            // The adapter is read only for bits 1 or 8, so a property notification never resets
            // the list's adapter.
            if ((dirtyFlags & 9) != 0 && ViewModel != null) {
                adapter = ViewModel.getAdapter();
            }
            if ((dirtyFlags & 11) != 0 && ViewModel != null) {
                feeAcknowledgementVisible = ViewModel.getFeeAcknowledgementVisible();
            } else {
                feeAcknowledgementVisible = false;
            }
            if ((dirtyFlags & 13) != 0 && ViewModel != null) {
                loadInProgress = ViewModel.getLoadInProgress();
            }
        } else {
            feeAcknowledgementVisible = false;
        }
        // Example: a loadInProgress notification leaves the flags at 4. Then 4 & 9 and 4 & 11 are
        // both 0 while 4 & 13 is 4, so only the refresh indicator is updated.
        if ((dirtyFlags & 9) != 0) {
            // A null view model yields a null adapter, which detaches any adapter from the list.
            this.rvSplits.setAdapter(adapter);
        }
        if ((dirtyFlags & 13) != 0) {
            CustomViewBindersKt.bindRefreshing(this.swipeToRefresh, loadInProgress);
        }
        if ((dirtyFlags & 11) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.txtFeeAcknowledgement, feeAcknowledgementVisible);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted, the same id setViewModel notifies.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((AccountSplitsViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable AccountSplitsViewModel ViewModel) {
        // Moves the observer to the new view model in slot 0 so its property notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 lies in every mask, so a new view model rebinds all three views.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
