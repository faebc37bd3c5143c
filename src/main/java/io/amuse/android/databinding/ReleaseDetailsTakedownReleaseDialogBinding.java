/*
 * Exposes the takedown dialog's dismiss button and reasons RecyclerView as public final fields
 * assigned once from the constructor arguments; it declares no variables.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ReleaseDetailsTakedownReleaseDialogBinding extends ViewDataBinding {

    public final android.widget.Button btnDismiss;
    public final androidx.recyclerview.widget.RecyclerView reasons;
    protected ReleaseDetailsTakedownReleaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDismiss
        , androidx.recyclerview.widget.RecyclerView reasons
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDismiss = btnDismiss;
        this.reasons = reasons;
    }
}
