/*
 * Generic base activity that connects the invites deep-link activity to Hilt. It extends the
 * binding base activity, with the view model type left as T. A listener added in the constructor
 * calls inject() once a context is available. inject() then uses the shared, lazily built
 * component manager to find the injector and fill the activity's fields. The default view model
 * factory is routed through Hilt's activity factory.
 */
package io.amuse.android.presentation.screens.invitesDeeplink;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.amuse.android.presentation.base.BaseViewModelBindingActivity;

public abstract class Hilt_InvitesDeeplinkActivity<T extends ViewModel> extends BaseViewModelBindingActivity<ViewDataBinding, T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager written inside the lock is seen fully built by threads that read it
   * without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures the injector runs at most once for this instance.
   */
  private boolean injected = false;

  Hilt_InvitesDeeplinkActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is tied to context availability rather than onCreate, so fields are set before
    // code that runs later in creation reads them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: only the thread that finds null while holding the lock builds the
    // manager, and later calls return the cached one without locking.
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
   * Protected override point for the manager. It is called once, under the lock.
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
    // Passes the superclass factory as the delegate of Hilt's activity factory, which builds view
    // models for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a repeated call made during injection does
      // nothing. The cast assumes the runtime class is InvitesDeeplinkActivity.
      injected = true;
      ((InvitesDeeplinkActivity_GeneratedInjector) generatedComponent()).injectInvitesDeeplinkActivity(UnsafeCasts.<InvitesDeeplinkActivity>unsafeCast(this));
    }
  }
}
