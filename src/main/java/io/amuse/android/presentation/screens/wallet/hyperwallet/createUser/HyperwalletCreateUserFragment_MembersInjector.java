/*
 * Stores the given DispatchWrapper directly in the fragment's dispatchWrapper field, which
 * therefore must be visible within this package.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser;

import io.amuse.android.domain.redux.base.DispatchWrapper;

public abstract class HyperwalletCreateUserFragment_MembersInjector {
  public static void injectDispatchWrapper(HyperwalletCreateUserFragment instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }
}
