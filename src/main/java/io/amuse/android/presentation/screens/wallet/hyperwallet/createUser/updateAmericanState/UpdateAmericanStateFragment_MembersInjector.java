/*
 * Assigns a DispatchWrapper and a TypedStore to the fragment's fields of the same names; each
 * setter is a plain assignment, so they can run in either order.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState;

import io.amuse.android.domain.redux.base.DispatchWrapper;

import org.reduxkotlin.TypedStore;

public abstract class UpdateAmericanStateFragment_MembersInjector {
  public static void injectDispatchWrapper(UpdateAmericanStateFragment instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }

  public static void injectStore(UpdateAmericanStateFragment instance,
      TypedStore store) {
    instance.store = store;
  }
}
