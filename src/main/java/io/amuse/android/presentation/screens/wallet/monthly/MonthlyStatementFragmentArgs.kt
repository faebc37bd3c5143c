/*
 * Holds the one required navigation argument, the month string, and rebuilds it from a Bundle.
 * fromBundle accepts only a bundle whose "month" key holds a non-null string and throws
 * IllegalArgumentException in every other case.
 */
package io.amuse.android.presentation.screens.wallet.monthly

import android.os.Bundle
import androidx.navigation.NavArgs

data class MonthlyStatementFragmentArgs(val month: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MonthlyStatementFragmentArgs {
            // The class loader is set before any read so the bundle unpacks its contents with this
            // app's classes.
            bundle.classLoader = MonthlyStatementFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("month")) {
                val month: String?
                month = bundle.getString("month")
                // A key that is present but holds null is rejected on its own path, so it gets a
                // different message from a missing key.
                if (month == null) {
                    throw IllegalArgumentException("Argument \"month\" is marked as non-null but was passed a null value.")
                } else {
                    MonthlyStatementFragmentArgs(
                        month
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"month\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
