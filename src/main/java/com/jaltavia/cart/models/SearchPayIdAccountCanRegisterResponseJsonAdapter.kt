/*
 * Converts SearchPayIdAccountCanRegisterResponse to and from a JSON object with Moshi. fromJson
 * records in a bitmask which keys appeared. When both keys appeared, it calls the constructor
 * directly. Otherwise it calls the Kotlin default-argument constructor, which is found once by
 * reflection and cached, so the missing fields get their declared defaults. JSON null is accepted
 * for either field. toJson always writes both keys and hands the values to the field adapters,
 * even when a value is null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchPayIdAccountCanRegisterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPayIdAccountCanRegisterResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("payid_account_can_register", "errors")

    private val payidAccountCanRegisterAdapter: JsonAdapter<PayIdAccountCanRegister> =
        moshi.adapter(PayIdAccountCanRegister::class.java, emptySet(), "payidAccountCanRegister")

    private val errorsAdapter: JsonAdapter<List<WebCartError>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java),
            emptySet(), "errors")

    @Volatile
    private var constructorRef: Constructor<SearchPayIdAccountCanRegisterResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "SearchPayIdAccountCanRegisterResponse" + ")"

    override fun fromJson(reader: JsonReader): SearchPayIdAccountCanRegisterResponse {
        var payidAccountCanRegister: PayIdAccountCanRegister? = null
        var errors: List<WebCartError>? = null
        // Every bit starts set, which means every parameter takes its default. Bit 0 stands for
        // payid_account_can_register and bit 1 for errors, and reading a key clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payidAccountCanRegister = payidAccountCanRegisterAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as provided.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    errors = errorsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read and no default is
        // needed. For example, a body with only errors gives -1 and 0xfffffffd = -3, which takes
        // the reflective path below.
        if (mask0 == -4) {
            return SearchPayIdAccountCanRegisterResponse(payidAccountCanRegister, errors)
        }

        // The synthetic constructor takes the two fields, the int mask and a marker type. The
        // cached reference is @Volatile, so threads that race here only repeat the lookup.
        val constructor = constructorRef ?: SearchPayIdAccountCanRegisterResponse::class.java.getDeclaredConstructor(PayIdAccountCanRegister::class.java,
                    List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The bits still set in the mask tell the constructor which parameters to replace with
        // their defaults. The marker argument is passed as null.
        return constructor.newInstance(payidAccountCanRegister, errors, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SearchPayIdAccountCanRegisterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payid_account_can_register")
        payidAccountCanRegisterAdapter.toJson(writer, value_.payidAccountCanRegister)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
