/*
 * Writes the given FirebaseVariables straight into the activity's firebaseVariables field with no
 * null check, so that field must stay visible to this package.
 */
package io.amuse.android.presentation.screens.paywall.pager;

import io.amuse.android.firebase.FirebaseVariables;

public abstract class PaywallPagerActivity_MembersInjector {
  public static void injectFirebaseVariables(PaywallPagerActivity instance,
      FirebaseVariables firebaseVariables) {
    instance.firebaseVariables = firebaseVariables;
  }
}
