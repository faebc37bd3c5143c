/*
 * Static helpers write a UserAndAccountRepository and a TypedStore straight into a
 * FirebaseNotificationService's fields; each helper sets one field, so both must be called
 * separately.
 */
package io.amuse.android.firebase.servce;

import io.amuse.android.core.data.repository.UserAndAccountRepository;

import org.reduxkotlin.TypedStore;

public abstract class FirebaseNotificationService_MembersInjector {
    public static void injectUserAndAccountRepository(FirebaseNotificationService instance, UserAndAccountRepository userAndAccountRepository) {
        instance.userAndAccountRepository = userAndAccountRepository;
    }

    public static void injectStore(FirebaseNotificationService instance, TypedStore typedStore) {
        instance.store = typedStore;
    }
}
