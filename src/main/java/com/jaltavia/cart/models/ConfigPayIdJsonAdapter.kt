/*
 * Converts ConfigPayId to and from JSON. fromJson records which of the two keys appeared by
 * clearing bits in mask0. It builds the object directly if both keys were present, or otherwise
 * through a cached reflective defaults constructor. toJson always writes both keys.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ConfigPayIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigPayId>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("authorization_endpoint", "client_id")

    /**
     * One String adapter serves both fields, since each is a nullable string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "authorizationEndpoint")

    @Volatile
    private var constructorRef: Constructor<ConfigPayId>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ConfigPayId"})"

    override fun fromJson(reader: JsonReader): ConfigPayId {
        var authorizationEndpoint: String? = null
        var clientId: String? = null
        // Bit 0 tracks authorization_endpoint and bit 1 tracks client_id; a bit left set tells the
        // defaults constructor to use null for that field.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    authorizationEndpoint = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    clientId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present; for example, only
        // client_id present gives -3, which takes the reflective path.
        if (mask0 == -4)
            return ConfigPayId(
                    authorizationEndpoint = authorizationEndpoint,
                    clientId = clientId)

        val localConstructor: Constructor<ConfigPayId> =
                this.constructorRef ?: ConfigPayId::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(authorizationEndpoint, clientId, mask0, null)
    }

    /**
     * A null value is rejected, so callers must wrap the adapter with nullSafe to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: ConfigPayId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authorization_endpoint")
        stringAdapter.toJson(writer, value_.authorizationEndpoint)
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)
        writer.endObject()
    }
}
