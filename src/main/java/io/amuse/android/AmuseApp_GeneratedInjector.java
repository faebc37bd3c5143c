/*
 * Entry point through which the singleton component fills the application object's injected
 * fields.
 */
package io.amuse.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Component contract used to inject AmuseApp's members.
 */
@OriginatingElement(
    topLevelClass = AmuseApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AmuseApp_GeneratedInjector {
  /**
   * Called from Hilt_AmuseApp.hiltInternalInject, which its injected flag guards.
   */
  void injectAmuseApp(AmuseApp amuseApp);
}
