/*
 * Holds the downgrade button, the toolbar view and the bindable DisclaimerViewModel for the
 * subscription disclaimer screen. A subclass supplies the views through the constructor.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.ui.screens.upgrading.disclaimer.DisclaimerViewModel;

public abstract class ActivitySubscriptionDisclaimerBinding extends ViewDataBinding {

    @NonNull
    public final Button btnDowngrade;

    /**
     * The toolbar is kept as a plain View, so callers must cast it for toolbar-specific calls.
     */
    @NonNull
    public final View toolbar;

    @Bindable
    protected DisclaimerViewModel mViewModel;

    protected ActivitySubscriptionDisclaimerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnDowngrade, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDowngrade = btnDowngrade;
        this.toolbar = toolbar;
    }
}
