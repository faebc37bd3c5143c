/*
 * Injects the service's dependencies from a service-scoped Hilt component before the Firebase
 * messaging service runs its own onCreate. The component manager is created lazily with
 * double-checked locking on a volatile field, and the injected flag turns a second inject call
 * into a no-op.
 */
package io.amuse.android.firebase.servce;

import androidx.annotation.CallSuper;
import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for FirebaseNotificationService; injects members when the service is created.
 */
public abstract class Hilt_FirebaseNotificationService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate so the fields are set before inherited startup code
    // can use them.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FirebaseNotificationService_GeneratedInjector) this.generatedComponent()).injectFirebaseNotificationService(UnsafeCasts.<FirebaseNotificationService>unsafeCast(this));
    }
  }
}
