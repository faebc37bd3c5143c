/*
 * Base activity that connects ArtistCreationActivity to Hilt. A listener registered in the
 * constructor calls inject() once a context exists. inject() uses the generated injector
 * interface, and a lazily created, lock-guarded component manager supplies that injector. The
 * ViewModel factory is also wrapped by Hilt. Its own type parameters list the ViewModel first, and
 * they are passed to the base class in reverse order.
 */
package io.amuse.android.presentation.screens.createArtist;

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

public abstract class Hilt_ArtistCreationActivity<T extends ViewModel, V extends ViewDataBinding> extends BaseViewModelBindingActivity<V, T> implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so other threads see a fully built manager after double-checked
   * creation.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so members are injected only on the first call.
   */
  private boolean injected = false;

  Hilt_ArtistCreationActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registration happens in the constructor so injection runs before the activity uses any
    // injected field.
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
    if (componentManager == null) {
      // Rechecking inside the lock keeps concurrent callers from building two managers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply a different manager, and it is called only once, under
   * the lock.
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
    // The flag flips before the injector runs, so nested calls return immediately.
    if (!injected) {
      injected = true;
      ((ArtistCreationActivity_GeneratedInjector) generatedComponent()).injectArtistCreationActivity(UnsafeCasts.<ArtistCreationActivity>unsafeCast(this));
    }
  }
}
