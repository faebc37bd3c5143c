/*
 * Declares one injection entry point that receives a FirebaseNotificationService instance.
 */
package io.amuse.android.firebase.servce;

public interface FirebaseNotificationService_GeneratedInjector {
    void injectFirebaseNotificationService(FirebaseNotificationService firebaseNotificationService);
}
