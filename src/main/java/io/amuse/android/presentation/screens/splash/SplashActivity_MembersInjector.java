package io.amuse.android.presentation.screens.splash;

import io.amuse.android.domain.interactors.DelaySingleUseCase;
import io.amuse.android.domain.interactors.user.UserSessionUseCase;

/**
 * Sets SplashActivity's two injected fields one at a time; each method touches only its own field,
 * so call order does not matter.
 */
public final class SplashActivity_MembersInjector {
  /**
   * Injects the userSessionUseCase into the SplashActivity.userSessionUseCase field.
   */
  public static void injectUserSessionUseCase(SplashActivity instance,
      UserSessionUseCase userSessionUseCase) {
    instance.userSessionUseCase = userSessionUseCase;
  }

  /**
   * Injects the delay into the SplashActivity.delay field.
   */
  public static void injectDelay(SplashActivity instance, DelaySingleUseCase delay) {
    // Assigns whatever is passed, null included; no check is done here.
    instance.delay = delay;
  }
}
