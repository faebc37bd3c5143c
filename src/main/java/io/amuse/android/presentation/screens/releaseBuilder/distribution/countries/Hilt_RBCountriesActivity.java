/*
 * Base activity that wires RBCountriesActivity into the Hilt dependency graph. The constructor
 * registers a context-available listener, so injection runs once the activity has a context.
 * Injection casts the component to RBCountriesActivity_GeneratedInjector, getting the component
 * from a lazily created, lock-guarded component manager. The same manager answers
 * generatedComponent(), and the default view model factory is wrapped so Hilt can supply this
 * activity's view models.
 */
package io.amuse.android.presentation.screens.releaseBuilder.distribution.countries;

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

/**
 * Type parameters are listed view model first and binding second, then passed to the base class in
 * the opposite order.
 */
public abstract class Hilt_RBCountriesActivity<T extends ViewModel, V extends ViewDataBinding> extends BaseViewModelBindingActivity<V, T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock below hands other threads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call so repeated context callbacks inject only once.
   */
  private boolean injected = false;

  Hilt_RBCountriesActivity() {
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
    // Hilt's factory is consulted first, and the base factory is passed along for view models Hilt
    // does not provide.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RBCountriesActivity_GeneratedInjector) generatedComponent()).injectRBCountriesActivity(UnsafeCasts.<RBCountriesActivity>unsafeCast(this));
    }
  }
}
