/*
 * Declares the callback and track item variables of a track row; view lookup, setters and the
 * binding pass belong to a subclass, and it holds no view fields.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.items.TrackItem;

public abstract class ReleaseDetailsTrackItemBinding extends ViewDataBinding {

    // variables
    protected ReleaseDetailsCallback mCallback;
    protected TrackItem mItem;

    protected ReleaseDetailsTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
