/*
 * Lets PaywallUpgradeDescriptionActivity, which builds on BaseViewModelActivity, receive its
 * dependencies from Hilt. A context-available listener registered in the constructor triggers
 * inject(). inject() takes the lazily created activity component and passes this instance to
 * injectPaywallUpgradeDescriptionActivity. getDefaultViewModelProviderFactory wraps the inherited
 * factory so that view models are supplied by Hilt.
 */
package io.amuse.android.presentation.screens.paywall;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.amuse.android.presentation.base.BaseViewModelActivity;

public abstract class Hilt_PaywallUpgradeDescriptionActivity extends BaseViewModelActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PaywallUpgradeDescriptionActivity() {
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
    // Double-checked locking on a volatile field: at most one ActivityComponentManager is built
    // even under concurrent calls, and later calls skip the lock.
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
   * Protected so a subclass can supply a different manager; componentManager() calls it at most
   * once.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so repeated context callbacks or explicit
      // inject() calls inject only once.
      injected = true;
      ((PaywallUpgradeDescriptionActivity_GeneratedInjector) generatedComponent()).injectPaywallUpgradeDescriptionActivity(((PaywallUpgradeDescriptionActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
