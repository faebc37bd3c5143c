/*
 * Holds direct references to the views of the wallet onboarding screen: a CoordinatorLayout, a
 * ViewPager2 with a TabLayout, and a bottom bar with previous and next buttons. It declares no
 * bindable variable, so it offers only these final view fields, each set once from the
 * constructor. The observed-field count is passed unchanged to ViewDataBinding.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WalletOnboardingFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomBar;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.Button btnPrev;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewpager;

    /**
     * A subclass must pass its views in exactly this parameter order: bottomBar, btnNext, btnPrev,
     * coordinatorLayout, tabLayout, viewpager.
     */
    protected WalletOnboardingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottomBar
        , android.widget.Button btnNext
        , android.widget.Button btnPrev
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }
}
