/*
 * Base activity that injects RBContributorActivity's dependencies through Hilt's activity
 * component once a context becomes available. The component manager is created lazily under a lock
 * and then kept, so generatedComponent and inject share one component. The default view-model
 * factory is Hilt's activity factory wrapped around the superclass factory.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RBContributorActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a manager fully published by
     * another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_RBContributorActivity() {
        // Registered from the constructor so the listener exists before the context becomes
        // available and triggers inject.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RBContributorActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second check under the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag makes repeated calls inject only once, even if the listener fires again.
        if (!this.injected) {
            this.injected = true;
            ((RBContributorActivity_GeneratedInjector) generatedComponent()).injectRBContributorActivity((RBContributorActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
