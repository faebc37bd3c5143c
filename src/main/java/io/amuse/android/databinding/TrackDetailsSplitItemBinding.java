/*
 * Abstract base for a split row binding. It exposes the circular progress bar as a public view and
 * holds the item and callback variables that its implementation reads when binding.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.splits.TrackSplitItem;
import com.dinuscxj.progressbar.CircleProgressBar;

public abstract class TrackDetailsSplitItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgressBar progress;

    /**
     * Written by the implementation's setItem and read during its binding pass.
     */
    protected TrackSplitItem mItem;

    /**
     * Held for the row; no binding in this document reads it.
     */
    protected TrackDetailsCallback mCallback;

    protected TrackDetailsSplitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
    }
}
