/*
 * Declares one method that fills the injected members of a NavigationView.
 */
package io.amuse.android.presentation.custom.views;

public interface NavigationView_GeneratedInjector {
  void injectNavigationView(NavigationView navigationView);
}
