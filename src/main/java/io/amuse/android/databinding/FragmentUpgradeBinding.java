/*
 * Holds the binding for an upgrade layout with a Button, a TabLayout and a ViewPager2, plus one
 * bindable UpgradeViewModel slot. The constructor passes setup to ViewDataBinding, then stores the
 * three views.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeViewModel;

public abstract class FragmentUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * No initializer, so it is null until a subclass assigns it.
   */
  @Bindable
  protected UpgradeViewModel mViewModel;

  protected FragmentUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpgrade, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgrade = btnUpgrade;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
