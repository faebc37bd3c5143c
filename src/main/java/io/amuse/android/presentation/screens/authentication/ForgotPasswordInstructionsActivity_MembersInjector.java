/*
 * Gives a ForgotPasswordInstructionsActivity its AppAnalytics by writing the activity's analytics
 * field directly.
 */
package io.amuse.android.presentation.screens.authentication;

import io.amuse.android.misc.analytics.AppAnalytics;

public final class ForgotPasswordInstructionsActivity_MembersInjector {
  public static void injectAnalytics(ForgotPasswordInstructionsActivity instance,
      AppAnalytics analytics) {
    // The argument is stored as given, with no null check.
    instance.analytics = analytics;
  }
}
