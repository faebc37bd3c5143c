/*
 * Abstract binding base that holds a bindable, nullable ArtistViewModel and returns it from
 * getViewModel. What storing a new model does to the views is left to the concrete subclass.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRemoveTeamMemberBinding extends ViewDataBinding {
    @Bindable
    protected io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel mViewModel;

    protected DialogRemoveTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses must implement this. The getter below only returns whatever mViewModel currently
     * holds, which is null until something stores a model.
     */
    public abstract void setViewModel(@Nullable io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel viewModel);

    @Nullable
    public io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel getViewModel() {
        return mViewModel;
    }
}
