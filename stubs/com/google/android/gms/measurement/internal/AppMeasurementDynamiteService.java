package com.google.android.gms.measurement.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import com.google.android.gms.internal.measurement.zzdk;
import com.google.android.gms.internal.measurement.zzdl;
import java.lang.reflect.Proxy;
import java.util.UUID;

/**
 * A stand-in for the measurement module that Google Play services or the full Analytics SDK loads
 * into the app (neither exists here): FirebaseAnalytics finds it through DynamiteModule by this name
 * and asks it for the app instance id, which it answers as the module does (one id per install,
 * handed back in the bundle's "r"). Everything else it takes and drops, as with collection off.
 * Without it FirebaseAnalytics.getAppInstanceId waits its full 120 s and gives null.
 */
public class AppMeasurementDynamiteService extends Binder {
    private static final String APP_INSTANCE_ID = UUID.randomUUID().toString().replace("-", "");

    public AppMeasurementDynamiteService() {
        IInterface service = (IInterface) Proxy.newProxyInstance(zzdk.class.getClassLoader(), new Class<?>[] {zzdk.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "asBinder": return this;
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    case "toString": return "AppMeasurementDynamiteService";
                    case "getAppInstanceId":
                    case "getCachedAppInstanceId":
                        Bundle answer = new Bundle();
                        answer.putString("r", APP_INSTANCE_ID);
                        ((zzdl) args[0]).zza(answer);
                        return null;
                    default: return null;
                }
            });
        attachInterface(service, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }
}
