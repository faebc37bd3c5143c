/*
 * Groups two location methods that take no arguments and return nothing.
 */
package io.amuse.android.util

class LocationUtil {

    fun predictCurrentPlace() {
        throw NullPointerException()
    }

    fun parseLocaleForLocation() {
        throw NullPointerException()
    }
}
