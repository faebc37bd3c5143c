/*
 * Base class for the list-row binding; it holds the ArtistProfileListItem that its Impl subclass
 * binds.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileListItem;

public abstract class ArtistProfileListItemBinding extends ViewDataBinding {
    protected ArtistProfileListItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Set by setItem in the subclass and read there by executeBindings.
     */
    protected ArtistProfileListItem mItem;
}
