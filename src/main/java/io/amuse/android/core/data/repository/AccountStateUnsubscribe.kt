/*
 * Function object that runs the wrapped callback each time it is invoked.
 */
package io.amuse.android.core.data.repository

class AccountStateUnsubscribe(private val subscriber: () -> Unit) : () -> Unit {
    override fun invoke() {
        subscriber()
    }
}
