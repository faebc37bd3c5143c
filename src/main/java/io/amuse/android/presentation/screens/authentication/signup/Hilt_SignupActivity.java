/*
 * Gives SignupActivity, whose binding and view model types are fixed to SignupActivityBinding and
 * SignupViewModel, an activity-level Hilt component. The constructor registers a context-available
 * listener that calls inject, which asks componentManager for the component. The manager is built
 * lazily under a lock and then cached. The view model factory is wrapped so that Hilt view models
 * resolve through that component.
 */
package io.amuse.android.presentation.screens.authentication.signup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import io.amuse.android.databinding.SignupActivityBinding;
import io.amuse.android.presentation.base.BaseViewModelBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for SignupActivity; injects members once the context is available and supplies Hilt's view
 * model factory.
 */
public abstract class Hilt_SignupActivity extends BaseViewModelBindingActivity<SignupActivityBinding, SignupViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that threads skipping the lock still see a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run if the context-available event fires more than once.
   */
  private boolean injected = false;

  Hilt_SignupActivity() {
    super();
    // Registering here puts the listener in place before onCreate dispatches context availability,
    // so subclass fields are injected before subclass code in onCreate can use them.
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
    // The first check skips the lock once the manager exists; the second check, under the lock,
    // lets only one thread create it.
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
   * Protected so that a subclass can supply a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from Hilt's factory, and any other view model comes from the
    // superclass default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so an injector that throws is not run again.
      injected = true;
      ((SignupActivity_GeneratedInjector) this.generatedComponent()).injectSignupActivity(UnsafeCasts.<SignupActivity>unsafeCast(this));
    }
  }
}
