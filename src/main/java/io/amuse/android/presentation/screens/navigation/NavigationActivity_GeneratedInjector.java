/*
 * Declares one method through which a component injects a NavigationActivity's dependencies.
 */
package io.amuse.android.presentation.screens.navigation;

public interface NavigationActivity_GeneratedInjector {
  void injectNavigationActivity(NavigationActivity navigationActivity);
}
