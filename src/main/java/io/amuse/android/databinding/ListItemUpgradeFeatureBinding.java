/*
 * Declares the binding type for one upgrade-feature list item. It exposes the background image,
 * title and description views and holds a bindable UpgradeFeatureModel. setFeature is implemented
 * by the concrete binding.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeFeatureModel;

public abstract class ListItemUpgradeFeatureBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView imgBackground;

    @NonNull
    public final android.widget.TextView txtDescription;

    @NonNull
    public final android.widget.TextView txtTitle;

    @Bindable
    protected UpgradeFeatureModel mFeature;

    protected ListItemUpgradeFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView imgBackground
        , android.widget.TextView txtDescription
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBackground = imgBackground;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }

    public abstract void setFeature( @Nullable UpgradeFeatureModel Feature);
}
