/*
 * Gives the stores screen typed, non-null references to its scroll view, store container,
 * select-all switch and toolbar, and holds an RBStoresViewModel as a bindable variable. A subclass
 * passes in the views through the constructor and implements setViewModel. getViewModel only reads
 * back what was last stored.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRbStoresBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final io.amuse.android.presentation.custom.views.StoreContainerView storesContainer;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSelectAll;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Stays null until the subclass's setViewModel stores a model, so getViewModel may return
     * null.
     */
    @Bindable
    protected io.amuse.android.presentation.screens.releaseBuilder.distribution.stores.RBStoresViewModel mViewModel;

    /**
     * Each view argument is stored as-is in a final field. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    protected ActivityRbStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.core.widget.NestedScrollView scrollView,
        io.amuse.android.presentation.custom.views.StoreContainerView storesContainer,
        androidx.appcompat.widget.SwitchCompat switchSelectAll,
        androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.storesContainer = storesContainer;
        this.switchSelectAll = switchSelectAll;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable io.amuse.android.presentation.screens.releaseBuilder.distribution.stores.RBStoresViewModel viewModel);

    @Nullable
    public io.amuse.android.presentation.screens.releaseBuilder.distribution.stores.RBStoresViewModel getViewModel() {
        return mViewModel;
    }
}
