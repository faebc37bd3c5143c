/*
 * Base activity that connects the email verification activity to Hilt. The constructor registers a
 * listener, and when a context becomes available, inject() gets the activity component and passes
 * the activity to its injector. generatedComponent() and inject() share one component manager,
 * which is created lazily. View model creation goes through Hilt's activity factory.
 */
package io.amuse.android.presentation.screens.emailVerify;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EmailVerifyActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager() shows other threads a
   * manager that is fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() fill fields at most once, even if it is called more than once.
   */
  private boolean injected = false;

  Hilt_EmailVerifyActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so that a subclass can supply a different manager. It is called only from inside the
   * lock in componentManager().
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's activity factory as its delegate, so that Hilt can
    // build view models for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injection starts, so a nested call made during injection returns at
      // once. The unsafe cast needs the runtime class to be EmailVerifyActivity.
      injected = true;
      ((EmailVerifyActivity_GeneratedInjector) generatedComponent()).injectEmailVerifyActivity(UnsafeCasts.<EmailVerifyActivity>unsafeCast(this));
    }
  }
}
