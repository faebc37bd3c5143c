/*
 * Builds an Intent that opens SingleActivity with a route string in the navigation_data extra,
 * made from a path followed by query-style parameters.
 */
package io.amuse.android.domain.utils

import android.content.Context
import android.content.Intent
import io.amuse.android.presentation.screens.SingleActivity

abstract class StartActivityNavigationUtil {

    companion object {
        fun createIntent(
            context: Context,
            path: String,
            params: Map<String, Any>
        ): Intent {
            val paramsString = StringBuilder()

            // Empty params add no "?". The params {id=5, mode=Mode.EDIT} give
            // "path?id=5&mode=EDIT", where an enum contributes its name. Values are not
            // URL-encoded.
            if (params.isNotEmpty()) {
                paramsString.append("?")
                paramsString.append(params.entries.joinToString("&") { (key, value) ->
                    if (value is Enum<*>) {
                        "$key=${value.name}"
                    } else {
                        "$key=$value"
                    }
                })
            }

            return Intent(context, SingleActivity::class.java).apply {
                putExtra("navigation_data", "$path$paramsString")
            }
        }
    }
}
