/*
 * Tells whether text parses as a JSON object. Empty text, top-level arrays and any parse exception
 * all give false.
 */
package json

import org.json.JSONObject

/**
 * validate json
 */
class JsonValidator {
  companion object {
    fun isValidJson(jsonString: String): Boolean {
      if (jsonString.isEmpty()) return false
      return try {
        JSONObject(jsonString)
        true
      } catch (e: Exception) {
        false
      }
    }
  }
}
