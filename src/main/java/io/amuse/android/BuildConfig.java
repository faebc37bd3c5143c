/**
 * Automatically generated file. DO NOT MODIFY
 */
package io.amuse.android;

// Written by hand in the form the Android build generates it, with only the field the sources read
// (IntroPagerAdapter's copyright line); the version is the manifest's android:versionName.
public final class BuildConfig {
  public static final String VERSION_NAME = "1.0";
}
