/*
 * Declares the upsell screen's views as public final fields, alongside a @Bindable UpsellViewModel
 * slot. The views are the back and upgrade buttons, the connectivity view, the background image,
 * the progress bar, the promo, description, title and terms texts, the subscription list and a
 * RelativeLayout. The constructor stores each view argument in its matching field.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView;
import io.amuse.android.presentation.custom.views.TermsTextView;
import io.amuse.android.presentation.screens.upsell.UpsellViewModel;
import io.amuse.android.presentation.views.ConnectivityView;

public abstract class FragmentUpsellBinding extends ViewDataBinding {
        @Bindable
        protected UpsellViewModel mViewModel;
    @NonNull
    public final AppCompatImageView btnBack;
    @NonNull
    public final Button btnUpgrade;
    @NonNull
    public final ConnectivityView connectivity;
    @NonNull
    public final AdjustableHeightSquareImageView imgBackground;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView promoTxt;
    /**
     * Holds the RelativeLayout argument. It is a separate field from the _root view handed to the
     * superclass.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RecyclerView rvSubscriptions;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TermsTextView txtTerms;
    @NonNull
    public final TextView txtTitle;

    /**
     * The order must match the subclass's casts. promoTxt, txtDescription and txtTitle are all
     * TextViews, so swapping them compiles but shows text in the wrong view.
     */
    protected FragmentUpsellBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnBack, Button btnUpgrade, ConnectivityView connectivity, AdjustableHeightSquareImageView imgBackground, ProgressBar progress, TextView promoTxt, RelativeLayout root, RecyclerView rvSubscriptions, TextView txtDescription, TermsTextView txtTerms, TextView txtTitle) {
            super(_bindingComponent, _root, _localFieldCount);
            this.btnBack = btnBack;
            this.btnUpgrade = btnUpgrade;
            this.connectivity = connectivity;
            this.imgBackground = imgBackground;
            this.progress = progress;
            this.promoTxt = promoTxt;
            this.root = root;
            this.rvSubscriptions = rvSubscriptions;
            this.txtDescription = txtDescription;
            this.txtTerms = txtTerms;
            this.txtTitle = txtTitle;
        }
}
