/*
 * Reads and writes Recaptcha, whose three string properties are all optional and nullable.
 * fromJson records in a bitmask which keys appeared. When all three did, it calls the normal
 * constructor; otherwise it calls the Kotlin defaults constructor, found by reflection and cached,
 * so absent properties take their declared defaults. toJson writes all three names every time.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecaptchaJsonAdapter(moshi: Moshi) : JsonAdapter<Recaptcha>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "token", "action")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "key")

    /**
     * Volatile so that a constructor looked up on one thread is visible to others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Recaptcha>? = null

    override fun fromJson(reader: JsonReader): Recaptcha {
        var key: String? = null
        var token: String? = null
        var action: String? = null
        // Each bit cleared marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The adapter is nullable, so an explicit JSON null is kept as null and still
                    // counts as present.
                    key = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    action = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 leaves -8, so this branch runs only when every key was
        // seen.
        if (mask0 == -8) {
            return Recaptcha(
                key = key,
                token = token,
                action = action
            )
        }
        // Some properties were absent, so use the defaults constructor
        val localConstructor: Constructor<Recaptcha> = this.constructorRef
            ?: Recaptcha::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Set bits tell the constructor which arguments to replace with defaults; for example,
        // when only "key" is present mask0 is -2, so token and action get their defaults.
        return localConstructor.newInstance(key, token, action, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Recaptcha?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Recaptcha").append(')')
    }
}
