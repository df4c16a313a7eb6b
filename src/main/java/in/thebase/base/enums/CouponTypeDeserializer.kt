/*
 * Gson deserializer that turns a JSON value into a CouponType. A null element yields UNKNOWN, and
 * any other element is matched by its string form through fromValue.
 */
package `in`.thebase.base.enums

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CouponTypeDeserializer : JsonDeserializer<CouponType> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CouponType {
        return if (json == null) {
            CouponType.UNKNOWN
        } else CouponType.Companion.fromValue(json.asString)
    }
}
