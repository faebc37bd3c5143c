/*
 * Parses a JSON error body once into a field-to-message map, then builds a bulleted message,
 * checks a key or looks up one value. A null map, from malformed JSON, reads as empty.
 */
package io.amuse.android.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody

class SingleFieldErrors(private val body: String) {

    private val parsed: HashMap<String, String>? = parse()

    private fun parse(): HashMap<String, String>? {
        return try {
            // The cast is unchecked: Gson keeps whatever JSON value types appear, so a non-string
            // value can raise ClassCastException once it is read as String.
            Gson().fromJson(body, HashMap::class.java) as HashMap<String, String>?
        } catch (error: JsonSyntaxException) {
            error.printStackTrace()
            null
        }
    }

    fun getPrettyMessage(showField: Boolean): String {
        val errors = mutableListOf<String>()
        try {
            parsed?.forEach {
                val (field, message) = it
                // For {"email":"is taken"}, showField true gives "• email is taken" and false
                // gives "• is taken"; lines are joined with newlines, and an empty map gives "".
                val error = if (showField) {
                    "• $field $message"
                } else {
                    "• $message"
                }
                errors.add(error)
            }
        } catch (error: JsonSyntaxException) {
            error.printStackTrace()
        } catch (error: ClassCastException) {
            error.printStackTrace()
        }
        return errors.joinToString("\n")
    }

    fun hasField(field: String): Boolean {
        return parsed != null && parsed.containsKey(field)
    }

    fun getValueForKey(field: String): String? {
        return try {
            parsed?.get(field)
        } catch (error: ClassCastException) {
            error.printStackTrace()
            null
        }
    }
}

/** Reads an error body whose fields each hold one message, as the older login screen does. */
fun ResponseBody.toSingleFieldErrors(): SingleFieldErrors = SingleFieldErrors(string())
