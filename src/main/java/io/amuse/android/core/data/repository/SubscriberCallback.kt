/*
 * Wraps a no-argument callback so it can be passed around as a function object.
 */
package io.amuse.android.core.data.repository

class SubscriberCallback(private val subscriber: () -> Unit) : () -> Unit {
    override fun invoke() {
        subscriber()
    }
}
