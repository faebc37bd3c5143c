/*
 * Holds an init hook that takes a Context, but its body does nothing.
 */
package io.amuse.android

import android.content.Context

abstract class AppSettings {
    companion object {
        fun init(context: Context) {
        }
    }
}
