// Stand-in under a scrambled library name: Moshi's com.squareup.moshi.internal.Util, as the generated JSON
// adapters of com/jaltavia call it. Hands on to the real class.
package app.json

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

object DefaultConstructorMarker2 {
    @JvmField
    val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = Util.DEFAULT_CONSTRUCTOR_MARKER!!

    @JvmField
    val MARKER_CLASS: Class<*> = Util.DEFAULT_CONSTRUCTOR_MARKER!!

    val markerClass: Class<*> get() = Util.DEFAULT_CONSTRUCTOR_MARKER!!

    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader)

    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader)
}
