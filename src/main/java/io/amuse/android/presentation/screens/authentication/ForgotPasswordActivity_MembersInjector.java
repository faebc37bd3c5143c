/*
 * Gives a ForgotPasswordActivity its ApiService by writing the activity's apiService field
 * directly.
 */
package io.amuse.android.presentation.screens.authentication;

import io.amuse.android.data.network.ApiService;

public final class ForgotPasswordActivity_MembersInjector {
  public static void injectApiService(ForgotPasswordActivity instance, ApiService apiService) {
    // The field is not private, so this class can write it from the same package.
    instance.apiService = apiService;
  }
}
