/*
 * Gson deserializer that picks a Status subtype from the JSON status value: numbers become
 * HttpStatus, strings become ErrorCodeStatus, and anything else becomes a plain Status.
 */
package `in`.thebase.base.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class StatusDeserializer : JsonDeserializer<Status> {

    /**
     * status レスポンスを変換する
     * v2 系   "200"
     * v      "yes"
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Status {
        if (json == null) return Status()

        // Objects, arrays and JSON null all fall back to a plain Status, whose checks both return
        // false.
        if (json !is JsonPrimitive) return Status()

        val primitive = json

        if (primitive.isNumber) {
            return HttpStatus(primitive.asInt)


        } else if (primitive.isString) {
            // A quoted value such as "200" is a string primitive, so it lands here, where success
            // accepts only "yes".
            return ErrorCodeStatus(primitive.asString)
        }

        return Status()
    }
}
