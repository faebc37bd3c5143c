/*
 * Sets the fragment's dispatcher and store fields from the given DispatchWrapper and TypedStore by
 * plain assignment, with no checks, so a null argument is stored as null.
 */
package io.amuse.android.presentation.screens.wallet.offer;

import io.amuse.android.domain.redux.base.DispatchWrapper;

import org.reduxkotlin.TypedStore;

public abstract class OfferFragment_MembersInjector {
  public static void injectDispatcher(OfferFragment instance, DispatchWrapper dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectStore(OfferFragment instance, TypedStore store) {
    instance.store = store;
  }
}
