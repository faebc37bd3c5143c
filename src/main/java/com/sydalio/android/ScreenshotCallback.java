/*
 * Declares a generic interface with type parameter T and no methods.
 */
package com.sydalio.android;

public interface ScreenshotCallback<T>
{
}
