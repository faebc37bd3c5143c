/*
 * Writes the supplied FirebaseVariables straight into the fragment's firebaseVariables field. That
 * field must be visible within this package.
 */
package io.amuse.android.presentation.screens.upsell.signup;

import io.amuse.android.firebase.FirebaseVariables;

public final class UpsellSignupFragment_MembersInjector {
  public static void injectFirebaseVariables(UpsellSignupFragment instance,
      FirebaseVariables firebaseVariables) {
    instance.firebaseVariables = firebaseVariables;
  }
}
