/*
 * Connects an activity to Hilt dependency injection. The constructor adds a listener that injects
 * the DeepLinkingActivity members once the activity's context is available, and a flag keeps that
 * to one run. The component comes from an ActivityComponentManager made on first use, and view
 * models are created through Hilt's activity factory, which gets the superclass default factory.
 */
package io.amuse.android.presentation.screens.deeplinking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for DeepLinkingActivity; injects members once the context is available and supplies Hilt's view
 * model factory.
 */
public abstract class Hilt_DeepLinkingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, paired with the lock below, so a single manager is published fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DeepLinkingActivity() {
    super();
    // Runs in the constructor so the listener exists before the context becomes available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Repeat notifications are harmless because inject checks its flag.
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check skips locking after creation; the locked one stops two threads making two
    // managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a call coming back in during injection does nothing.
      injected = true;
      ((DeepLinkingActivity_GeneratedInjector) this.generatedComponent()).injectDeepLinkingActivity(UnsafeCasts.<DeepLinkingActivity>unsafeCast(this));
    }
  }
}
