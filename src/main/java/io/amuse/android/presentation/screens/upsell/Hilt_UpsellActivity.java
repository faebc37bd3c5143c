/*
 * Injects UpsellActivity's fields through Hilt. The constructor registers a context-available
 * listener; when the activity's context becomes available the listener calls inject, which casts
 * the component from a lazily built ActivityComponentManager to the activity's injector and runs
 * it. View models are requested through Hilt's factory.
 */
package io.amuse.android.presentation.screens.upsell;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.ViewDataBinding;
import io.amuse.android.presentation.base.BaseViewModelBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for UpsellActivity; injects members once the context is available and supplies Hilt's view
 * model factory.
 */
public abstract class Hilt_UpsellActivity extends BaseViewModelBindingActivity<ViewDataBinding, UpsellViewModel> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays true once set, making later inject calls no-ops.
   */
  private boolean injected = false;

  Hilt_UpsellActivity() {
    super();
    // Registering during construction puts the listener in place before onCreate dispatches
    // context availability.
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
    // Double-checked: the volatile read skips the lock once the manager exists, and the
    // synchronized recheck stops a second one being made.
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
    // Hilt view models come from Hilt's factory; others fall through to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Set before the injector runs, so a repeated listener callback cannot inject twice.
    if (!injected) {
      injected = true;
      ((UpsellActivity_GeneratedInjector) this.generatedComponent()).injectUpsellActivity(UnsafeCasts.<UpsellActivity>unsafeCast(this));
    }
  }
}
