/*
 * Abstract FrameLayout base that gives ReleaseStatusView its Hilt field injection: the constructor
 * calls inject(), which lazily builds a ViewComponentManager, takes its generated component and
 * injects this view once.
 */
package io.amuse.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReleaseStatusView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Set to true before injecting, so any later call to inject() does nothing.
   */
  private boolean injected;

  Hilt_ReleaseStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  public final ViewComponentManager componentManager() {
    // Built on first use, which is the constructor's inject() call.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReleaseStatusView_GeneratedInjector) generatedComponent()).injectReleaseStatusView(UnsafeCasts.<ReleaseStatusView>unsafeCast(this));
    }
  }
}
