/*
 * Holds the pager fragment's tab layout, terms text and view pager, along with the
 * PaywallPagerViewModel they are bound to.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.amuse.android.presentation.custom.views.TermsTextView;
import io.amuse.android.presentation.screens.paywall.pager.PaywallPagerViewModel;

public abstract class PaywallPagerFragmentBinding extends ViewDataBinding {

    /**
     * Assigned in the implementing class's setViewModel and read during binding; null until a view
     * model is set.
     */
    protected PaywallPagerViewModel mViewModel;

    @NonNull

    public final TabLayout tabLayout;
    @NonNull

    public final TermsTextView txtTerms;
    @NonNull

    public final ViewPager2 viewPager;

    protected PaywallPagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout, TermsTextView txtTerms, ViewPager2 viewPager
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.txtTerms = txtTerms;
        this.viewPager = viewPager;
    }

}
