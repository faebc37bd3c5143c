/*
 * Builds a PreferenceHelper from the AmuseApp instance by delegating to the PreferenceModule
 * singleton.
 */
package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.AmuseApp;
import io.amuse.android.core.data.preferences.PreferenceHelper;

import javax.inject.Provider;

public abstract class PreferenceModule_ProvidesPreferenceHelper$amuse_7_9_0_productionFactory implements Provider {
    public static PreferenceHelper providesPreferenceHelper$amuse_7_9_0_production(AmuseApp app) {
        // A null from the module method throws NullPointerException here; any other result is cast
        // and returned as it is.
        return (PreferenceHelper) Preconditions.checkNotNullFromProvides(PreferenceModule.INSTANCE.providesPreferenceHelper$amuse_7_9_0_production(app));
    }
}
