package com.google.android.gms.dynamite.descriptors.com.google.android.gms.measurement.dynamite;

/** Tells DynamiteModule that the measurement module is present in the app (see AppMeasurementDynamiteService beside the tests). */
public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.measurement.dynamite";
    public static final int MODULE_VERSION = 1;
}
