/*
 * Reads the AppsFlyer user ID from the SDK singleton, using the AmuseApp instance as the context.
 */
package io.amuse.android.domain.interactors.appsflyer;

import com.appsflyer.AppsFlyerLib;

import io.amuse.android.AmuseApp;

public final class GetAppsflyerIdUseCase {
    public final String execute() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(AmuseApp.Companion.getAppInstance());
    }
}
