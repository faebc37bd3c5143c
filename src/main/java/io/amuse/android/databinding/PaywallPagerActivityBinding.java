/*
 * Exposes the toolbar of the paywall pager activity layout and inflates that layout into a
 * binding.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public abstract class PaywallPagerActivityBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    protected PaywallPagerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static PaywallPagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default data binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.paywall_pager_activity with no parent and without attaching it. The caller
     * must place getRoot() itself, for example as the activity's content view; the result is cast
     * to this type.
     */
    @NonNull
    public static PaywallPagerActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ((PaywallPagerActivityBinding)ViewDataBinding.<PaywallPagerActivityBinding>inflateInternal(
            inflater, R.layout.paywall_pager_activity,
            null,
            false,
            component
        ));
    }

}
