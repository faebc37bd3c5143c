/*
 * The component manager builds the application-wide component from its supplier on first request
 * and then returns that same instance. generatedComponent is the single access point, used both by
 * the injection step and by any entry-point lookup on the application.
 */
package io.amuse.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for AmuseApp; owns the singleton component and injects the application's members
 * in onCreate, before AmuseApp's own onCreate body runs.
 */
public abstract class Hilt_AmuseApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so a repeated call to hiltInternalInject returns without injecting the
   * fields a second time.
   */
  private boolean injected = false;

  /**
   * The supplier runs only when the manager first needs the component, and passes this application
   * as the context for ApplicationContextModule.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAmuseApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AmuseApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The check and set are not synchronized, so a single injection relies on the calls coming
    // from onCreate on the main thread.
    if (!injected) {
      injected = true;
      ((AmuseApp_GeneratedInjector) generatedComponent()).injectAmuseApp(UnsafeCasts.<AmuseApp>unsafeCast(this));
    }
  }
}
