/*
 * Holds the artist-creation screen's toolbar and its CreateArtistActivityViewModel variable. A
 * subclass passes in the toolbar and implements setViewModel, while getViewModel reads the stored
 * field back.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ArtistCreationActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Null until a model is set through the subclass's setViewModel, so callers of getViewModel
     * must handle null.
     */
    @Bindable
    protected io.amuse.android.presentation.screens.createArtist.CreateArtistActivityViewModel mViewModel;

    protected ArtistCreationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable io.amuse.android.presentation.screens.createArtist.CreateArtistActivityViewModel viewModel);

    @Nullable
    public io.amuse.android.presentation.screens.createArtist.CreateArtistActivityViewModel getViewModel() {
        return mViewModel;
    }
}
