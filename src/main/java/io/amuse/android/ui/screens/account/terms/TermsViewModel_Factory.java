/*
 * Makes TermsViewModel instances, which need no dependencies. create therefore returns one shared,
 * stateless factory, while get still builds a new view model on each call.
 */
package io.amuse.android.ui.screens.account.terms;

import dagger.internal.Factory;

public final class TermsViewModel_Factory implements Factory<TermsViewModel> {
  private static final TermsViewModel_Factory INSTANCE = new TermsViewModel_Factory();

  @Override
  public TermsViewModel get() {
    return new TermsViewModel();
  }

  public static TermsViewModel_Factory create() {
    return INSTANCE;
  }
}
