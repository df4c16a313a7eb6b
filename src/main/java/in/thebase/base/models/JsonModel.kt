/*
 * Loads the JSON asset at path and maps it with Gson to clazz, closing the reader afterwards.
 */
package `in`.thebase.base.models

import android.content.res.AssetManager
import app.deeplink.AppLog
import com.google.gson.Gson
import java.io.IOException
import java.io.InputStreamReader

class JsonModel<T> {

    fun getJson(path: String, assetManager: AssetManager, clazz: Class<T>) : T? =
            try {
                InputStreamReader(assetManager.open(path)).use { Gson().fromJson(it, clazz) }
            } catch (e: IOException) {
                AppLog.logError(e)
                null
            }
}
