/*
 * Holds non-null references to the four views of an upsell sign-up layout: a tab strip, a toolbar,
 * a terms text view and a swipeable pager. A subclass finds the views and passes them to the
 * constructor, which gives the binding bookkeeping to ViewDataBinding and then stores each view
 * once.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.amuse.android.presentation.custom.views.TermsTextView;

public abstract class FragmentUpsellSignupBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TermsTextView txtTerms;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentUpsellSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Toolbar toolbar, TermsTextView txtTerms, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtTerms = txtTerms;
    this.viewPager = viewPager;
  }
}
