/*
 * Segment Options that disable the Customer.io integration for any event they accompany.
 */
package io.amuse.android.core.analytics

import com.segment.analytics.Options

class CustomerOptions : Options() {
    init {
        setIntegration("Customer.io", false)
    }
}
