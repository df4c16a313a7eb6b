/*
 * Builds a list of Subject objects from the JSON array string that ShareLinkHelper.getRemoteString
 * returns for the given key. Each array element becomes one Subject, in array order.
 */
package `in`.thebase.base.models

import app.fcm.ShareLinkHelper
import app.deeplink.AppLog
import org.json.JSONArray
import org.json.JSONException

class Subjects private constructor(key: String)
{
    companion object
    {
        @JvmStatic
        fun newInstance(key: String): Subjects
        {
            return Subjects(key)
        }
    }

    /**
     * Exposed as a read-only List but filled during init through a cast to ArrayList.
     */
    val subjects: List<Subject> = ArrayList()

    init
    {
        val subjectJson: String = ShareLinkHelper.getRemoteString(key)
        // If the string is not a valid JSON array, the error is logged and subjects stays empty.
        val subject: JSONArray? = try
        {
            JSONArray(subjectJson)
        } catch (e: JSONException)
        {
            AppLog.logError(e)
            null
        }
        if (subject != null)
        {
            val len = subject.length()
            for (i in 0 until len)
            {
                // optJSONObject returns null for an element that is not an object, and !! then
                // throws, so every element must be a JSON object.
                val subjectObject = subject.optJSONObject(i)!!
                (subjects as ArrayList<Subject>).add(Subject(subjectObject))
            }
        }
    }
}
