/*
 * injectMembers is empty; injectAdapter assigns the supplied UpsellSubscriptionAdapter directly to
 * the fragment's adapter field.
 */
package io.amuse.android.ui.screens.upsell;

import dagger.MembersInjector;

public final class UpsellFragment_MembersInjector implements MembersInjector<UpsellFragment> {
  @Override
  public void injectMembers(UpsellFragment instance) {
  }

  public static void injectAdapter(UpsellFragment instance, UpsellSubscriptionAdapter adapter) {
    instance.adapter = adapter;
  }
}
