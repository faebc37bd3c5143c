/*
 * Declares the view references and view-model slot for an upgrading layout holding a toolbar, tab
 * layout, view pager and terms text view; the constructor only stores the views it is given,
 * leaving mViewModel for a subclass to set.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUpgradingBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final io.amuse.android.ui.custom.views.TermsTextView txtTerms;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected io.amuse.android.ui.screens.upgrading.UpgradingViewModel mViewModel;

    /**
     * _localFieldCount passes straight to ViewDataBinding, which sizes its observer slots from it.
     */
    protected ActivityUpgradingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , io.amuse.android.ui.custom.views.TermsTextView txtTerms
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.txtTerms = txtTerms;
        this.viewPager = viewPager;
    }
}
