/*
 * Wraps the function returned by a store selection, so that invoking the wrapper calls it.
 */
package io.amuse.android.core.data.repository

internal class StoreUnsubscriber(private val subscriber: () -> Unit) : () -> Unit {
    override fun invoke() = subscriber()
}
