/*
 * Base binding for a row in the upgrade feature list: it holds a guideline, a background image and
 * the title and description text views. It keeps the bound UpgradeFeatureItem in mItem, which the
 * implementing subclass reads to fill those views.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class UpgradeFeatureItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView imgBackground;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtTitle;
    /**
     * Protected and marked bindable so the implementing subclass can read the item and observers
     * can be told when it changes.
     */
    @Bindable
    protected io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeFeatureItem mItem;
    protected UpgradeFeatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView imgBackground
        , TextView txtDescription
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.imgBackground = imgBackground;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }
}
