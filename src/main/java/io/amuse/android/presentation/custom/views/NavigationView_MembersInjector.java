/*
 * Writes a FirebaseVariables reference straight into NavigationView's non-private field, with no
 * null check.
 */
package io.amuse.android.presentation.custom.views;

import io.amuse.android.firebase.FirebaseVariables;

public abstract class NavigationView_MembersInjector {
  public static void injectFirebaseVariables(NavigationView instance,
      FirebaseVariables firebaseVariables) {
    instance.firebaseVariables = firebaseVariables;
  }
}
