/*
 * Base binding for a layout with no referenced views or variables; it only forwards construction
 * to ViewDataBinding.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStreamsEmptyBinding extends ViewDataBinding {
    protected FragmentStreamsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
