/*
 * Writes the supplied FirebaseVariables straight into the instance's firebaseVariables field. That
 * field must be visible within this package.
 */
package io.amuse.android.presentation.screens.upsell;

import io.amuse.android.firebase.FirebaseVariables;

public final class UpsellActivity_MembersInjector {
  public static void injectFirebaseVariables(UpsellActivity instance,
      FirebaseVariables firebaseVariables) {
    instance.firebaseVariables = firebaseVariables;
  }
}
