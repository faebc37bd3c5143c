/*
 * Reports subscription data as ready once the given list holds any element.
 */
package io.amuse.android.core.data.repository.googleplaybilling

class GooglePlayBillingHelperWaitForSubscriptionDataReady {

    operator fun invoke(list: List<*>): Boolean {
        return list.isNotEmpty()
    }

}
