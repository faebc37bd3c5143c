/*
 * Abstract binding for the account tier screen layout: it holds the tab strip, terms text and
 * pager views found in the inflated layout, plus the bindable view model that the concrete
 * subclass reads when it rebinds.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.amuse.android.presentation.custom.views.TermsTextView;
import io.amuse.android.presentation.screens.account.tier.view.AccountTierViewModel;

public abstract class AccountTierFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TermsTextView txtTerms;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected AccountTierViewModel mViewModel;

  /**
   * Stores the view references handed in by the subclass, which has already located them in the
   * layout.
   */
  protected AccountTierFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TermsTextView txtTerms, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.txtTerms = txtTerms;
    this.viewPager = viewPager;
  }
}
