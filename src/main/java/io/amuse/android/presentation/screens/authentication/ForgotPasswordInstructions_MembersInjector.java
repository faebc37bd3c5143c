/*
 * Writes the supplied AppAnalytics straight into the instance's analytics field. That field must
 * be visible within this package.
 */
package io.amuse.android.presentation.screens.authentication;

import io.amuse.android.misc.analytics.AppAnalytics;

public final class ForgotPasswordInstructions_MembersInjector {
  public static void injectAnalytics(ForgotPasswordInstructions instance,
      AppAnalytics analytics) {
    instance.analytics = analytics;
  }
}
