/*
 * Converts ConfigResponse to and from JSON, handing the config object and the errors list to
 * adapters obtained from Moshi. fromJson marks the keys it sees in mask0. It uses the plain
 * constructor only when both keys appear, and otherwise a cached reflective defaults constructor.
 * toJson writes both keys in order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("config", "errors")

    private val configAdapter: JsonAdapter<Config?> =
            moshi.adapter<Config?>(Config::class.java, emptySet(), "config")

    /**
     * Types.newParameterizedType builds the List<WebCartError> type, so Moshi returns a list
     * adapter that decodes each element as a WebCartError.
     */
    private val errorsAdapter: JsonAdapter<List<WebCartError>?> = moshi.adapter<List<WebCartError>?>(
            Types.newParameterizedType(List::class.java, WebCartError::class.java), emptySet(), "errors")

    @Volatile
    private var constructorRef: Constructor<ConfigResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ConfigResponse"})"

    override fun fromJson(reader: JsonReader): ConfigResponse {
        var config: Config? = null
        var errors: List<WebCartError>? = null
        // Bit 0 is config and bit 1 is errors; -4 after the loop means both were read, and a bit
        // that is still set makes that field take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    config = configAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    errors = errorsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4)
            return ConfigResponse(
                    config = config,
                    errors = errors)

        // The lookup uses the raw List type because generic arguments are erased at runtime; the
        // trailing Int and marker parameters belong to the defaults constructor.
        val localConstructor: Constructor<ConfigResponse> =
                this.constructorRef ?: ConfigResponse::class.java.getDeclaredConstructor(Config::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(config, errors, mask0, null)
    }

    /**
     * Throws on a null value rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("config")
        configAdapter.toJson(writer, value_.config)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
