package io.amuse.android.util

import android.content.Context
import android.content.res.TypedArray
import com.sydalio.android.Sydalio

object UtilSydalio {

    /**
     * A string attribute given as a resource reference is read through Sydalio, so translated
     * overrides apply; a literal string is returned as written, and a missing attribute gives null.
     */
    @JvmStatic
    fun getStringRes(context: Context, array: TypedArray, index: Int): String? {
        val resId = array.getResourceId(index, 0)
        return if (resId != 0) {
            Sydalio.getStringNoDefaultValue(context.resources, resId)
        } else {
            array.getString(index)
        }
    }
}
