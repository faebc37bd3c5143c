/*
 * Binds a WalletViewModel to a wallet screen made of a SwipeRefreshLayout root and a RecyclerView.
 * The view model's adapter goes into the list, and its loadInProgress flag drives both the list's
 * visibility and the refresh spinner. A swipe calls loadData(true) back on the view model.
 * setViewModel, onChangeViewModel and invalidateAll record changes as bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views each bit affects.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.amuse.android.generated.callback.OnRefreshListener;
import io.amuse.android.presentation.screens.wallet.view.WalletAdapter;
import io.amuse.android.presentation.screens.wallet.view.WalletViewModel;
import io.amuse.android.util.databinding.binders.CustomViewBindersKt;
import io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt;

public class WalletFragmentBindingImpl extends WalletFragmentBinding implements OnRefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RecyclerView mboundView1;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;

    public WalletFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 2 views: index 0 is the SwipeRefreshLayout root and index 1 the
        // RecyclerView, the order in which the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WalletFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout includes no OTP tab, so otpEnableTab stays null.
        super(bindingComponent, root, 1
            , (WalletOtpEnableItemBinding) null
            , (SwipeRefreshLayout) bindings[0]);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnRefreshListener(this, 1);
        // Replacing the all-ones starting value with only 0x4 still makes the first
        // executeBindings run every branch, including the listener setup that no other flag
        // triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because each update test in executeBindings includes that
                // bit (masks 0x5, 0x7 and 0x4), so every view is refreshed and the refresh
                // listener is attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than BR.viewModel returns false, so callers can tell that this layout has
        // no such variable.
        boolean variableSet = true;
        // 106: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WalletViewModel ViewModel) {
        // Registers the view model under local field id 0, so its property-change events reach
        // onFieldChange with that id.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread both the adapter and loadInProgress.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 is ever registered, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WalletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WalletViewModel ViewModel, int fieldId) {
        // 0: any property, 53: loadInProgress
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loadInProgress) {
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
        // Taking and zeroing the flags under the lock means a change made during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalletAdapter viewModelAdapter = null;
        WalletViewModel viewModel = mViewModel;
        boolean viewModelLoadInProgress = false;
        boolean viewModelLoadInProgressInverse = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // The adapter is read only for bit 0x1 or 0x4. With flags 0x2 alone, 0x2 & 0x5 is
                // 0, so the RecyclerView keeps its current adapter.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }

                // With a null view model, loadInProgress stays false. The inverse is then true, so
                // the list gets true for visibility and the spinner gets false for refreshing.
                if (viewModel != null) {
                    // read viewModel.loadInProgress
                    viewModelLoadInProgress = viewModel.getLoadInProgress();
                }

                // read !viewModel.loadInProgress
                viewModelLoadInProgressInverse = !viewModelLoadInProgress;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // When the view model is null, the adapter passed here is also null.
            this.mboundView1.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: loadInProgress true gives bindVisibility false for the list and
            // bindRefreshing true for the spinner; the two calls always receive opposite values.
            ViewBindingAdaptersKt.bindVisibility(this.mboundView1, viewModelLoadInProgressInverse);
            CustomViewBindersKt.bindRefreshing(this.swipeToRefresh, viewModelLoadInProgress);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only bit 0x4, set by invalidateAll, installs the listener, so it is attached on a
            // full invalidation and not on each view model change.
            this.swipeToRefresh.setOnRefreshListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        WalletViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model was copied to a local, so a concurrent setViewModel(null) cannot change
        // it between this check and the loadData(true) call. Without a view model, a swipe does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadData(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loadInProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
