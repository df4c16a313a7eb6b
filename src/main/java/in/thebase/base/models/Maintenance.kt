/*
 * Holds a maintenance level and URL read from JSON; getInstance returns null for a null object.
 */
package `in`.thebase.base.models

import org.json.JSONException
import org.json.JSONObject

class Maintenance() {
    var level = 0
    var maintenanceUrl : String? = null

    override fun toString(): String = "[maintenance]level : " + level + ", url : " + maintenanceUrl

    private constructor(jsonObject: JSONObject) : this() {
        // A missing level reads as 0.
        level = jsonObject.optInt("level")
        // A missing "url" gives an empty string rather than null.
        maintenanceUrl = jsonObject.optString("url")
    }

    companion object {
        @Throws(JSONException::class)
        fun getInstance(json: JSONObject?) : Maintenance? =
                json?.let {
                    Maintenance(it)
                }
    }
}
