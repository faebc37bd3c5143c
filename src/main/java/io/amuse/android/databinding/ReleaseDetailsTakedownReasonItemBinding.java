/*
 * Declares the checked flag and the takedown reason item that a reason row binds; view lookup and
 * the binding pass are left to a subclass, and it holds no view fields.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ReleaseDetailsTakedownReasonItemBinding extends ViewDataBinding {

    // variables
    protected Boolean mChecked;
    protected io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.items.TakedownReasonItem mItem;

    protected ReleaseDetailsTakedownReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
