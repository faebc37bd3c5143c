/*
 * Declares one method that takes a SplashActivity so an implementer can inject its dependencies.
 */
package io.amuse.android.presentation.screens.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
