/*
 * Obtains SharedPreferences for the given Context from PreferenceModule.INSTANCE and passes the
 * result through Dagger's null check, so a null from the module fails at once.
 */
package io.amuse.android.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class PreferenceModule_ProvidesAppSettingsFactory implements Provider {
    public static SharedPreferences providesAppSettings(Context app) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(PreferenceModule.INSTANCE.providesAppSettings(app));
    }
}
