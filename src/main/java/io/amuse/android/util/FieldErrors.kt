package io.amuse.android.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.util.HashMap

import timber.log.Timber

class FieldErrors(private val body: String) {

  private val parsed: HashMap<String, List<*>>? = parse()

  private fun parse(): HashMap<String, List<*>>? {
    return try {
      // Gson parses any JSON object into a raw map; malformed bodies are logged and yield null.
      val result: HashMap<*, *> = Gson().fromJson(body, HashMap::class.java)
      // Unchecked cast: entries are not checked to be lists here.
      result as HashMap<String, List<*>>
    } catch (e: JsonSyntaxException) {
      Timber.e(e)
      null
    }
  }

  fun getValueForKey(field: String): List<*>? {
    return try {
      parsed?.get(field)
    } catch (e: ClassCastException) {
      Timber.e(e)
      null
    }
  }

  fun hasField(field: String): Boolean {
    // False when the body could not be parsed.
    return parsed != null && parsed.containsKey(field)
  }

  /**
   * The messages listed under the field, joined into one line with ", "; null when the field is
   * absent or the body could not be parsed.
   */
  fun getValueForKeySeparated(field: String): String? =
    getValueForKey(field)?.filterNotNull()?.joinToString(", ")

  /**
   * One "•" line per message, in the body's order; with useFieldName each line starts with the
   * field name. Empty when the body could not be parsed.
   */
  fun getPrettyMessage(useFieldName: Boolean): String {
    val lines = mutableListOf<String>()
    (parsed as Map<*, *>?)?.forEach { (field, messages) ->
      val values = (messages as? List<*>)?.filterNotNull() ?: listOfNotNull(messages)
      values.forEach { message ->
        lines.add(if (useFieldName) "• $field $message" else "• $message")
      }
    }
    return lines.joinToString("\n")
  }
}
