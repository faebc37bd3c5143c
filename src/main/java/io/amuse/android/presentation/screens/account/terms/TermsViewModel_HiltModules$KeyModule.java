/*
 * Returns the terms view model's fully qualified class name as a string key.
 */
package io.amuse.android.presentation.screens.account.terms;

public abstract class TermsViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.account.terms.TermsViewModel";
  }
}
