/*
 * Abstract binding for the decide-later menu layout; it exposes the root LinearLayout as
 * decideLater and passes the other constructor arguments to ViewDataBinding.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PaywallMenuDecideLaterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout decideLater;

    protected PaywallMenuDecideLaterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout decideLater
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decideLater = decideLater;
    }

}
