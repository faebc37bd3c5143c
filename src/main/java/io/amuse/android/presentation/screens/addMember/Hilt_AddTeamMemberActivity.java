/*
 * Base activity that wires AddTeamMemberActivity into Hilt. The constructor registers a context
 * listener, and that listener runs inject() once a context exists. inject() gets the activity
 * component from a lazily built manager and passes this activity to it through the generated
 * injector interface. The default ViewModel factory is also routed through Hilt so the activity's
 * view models can receive dependencies.
 */
package io.amuse.android.presentation.screens.addMember;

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

public abstract class Hilt_AddTeamMemberActivity<V extends ViewDataBinding, T extends ViewModel> extends BaseViewModelBindingActivity<V, T> implements GeneratedComponentManagerHolder {
  /**
   * This field is volatile so the double-checked locking in componentManager() publishes a fully
   * built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first inject() call, so any later call does nothing.
   */
  private boolean injected = false;

  Hilt_AddTeamMemberActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred until a context is available, because the component cannot be built
    // during construction.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    }
    );
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The second null check inside the lock stops two racing threads from each creating a manager.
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
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory, and the wrapped factory is kept as the
    // fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before injecting, so a reentrant call cannot inject twice.
    if (!injected) {
      injected = true;
      ((AddTeamMemberActivity_GeneratedInjector) generatedComponent()).injectAddTeamMemberActivity(UnsafeCasts.<AddTeamMemberActivity>unsafeCast(this));
    }
  }
}
