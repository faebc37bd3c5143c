/*
 * Writes a DispatchWrapper directly into the field of an existing RateUsDialog. A null argument is
 * stored without a check.
 */
package io.amuse.android.presentation.screens.navigation.dialogs;

import io.amuse.android.domain.redux.base.DispatchWrapper;

public abstract class RateUsDialog_MembersInjector {
  public static void injectDispatchWrapper(RateUsDialog instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }
}
