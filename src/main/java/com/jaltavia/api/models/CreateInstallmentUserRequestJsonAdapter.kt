/*
 * Converts CreateInstallmentUserRequest to and from a JSON object with the keys "ekyc_user" and
 * "fraudbuster", passing each value to a nullable adapter obtained from the supplied Moshi. While
 * reading, a bit mask records which keys appeared. If both did, the two-argument constructor is
 * called. Otherwise a reflective constructor that takes the mask is looked up once, cached, and
 * lets the class defaults fill the absent properties. Writing names both keys in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CreateInstallmentUserRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateInstallmentUserRequest>() {
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CreateInstallmentUserRequest").append(')')
    }

    /**
     * selectName returns the index of a matched key in this list (0 or 1), or -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ekyc_user", "fraudbuster")

    private val nullableEkycUserAdapter: JsonAdapter<EkycUser?> = moshi.adapter(
        EkycUser::
        class.java,
        setOf<Annotation>(),
        "ekycUser",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::
        class.java,
        setOf<Annotation>(),
        "fraudbuster",
    )

    @Volatile
    private var constructorRef: Constructor<CreateInstallmentUserRequest>? = null

    public override fun fromJson(reader: JsonReader): CreateInstallmentUserRequest {
        // Starts with every bit set. Reading key 0 clears bit 0 and key 1 clears bit 1, so with
        // both keys seen the mask is -1 & ~1 & ~2 = 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        var ekycUser: EkycUser? = null
        var fraudbuster: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ekycUser = nullableEkycUserAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    fraudbuster = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> reader.apply {
                    // Unrecognised keys and their values are discarded rather than rejected.
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties present: the primary constructor can be used directly
        return if (mask0 == 0xfffffffc.toInt()) {
            CreateInstallmentUserRequest(ekycUser, fraudbuster)
        } else {
            // The bits still set in the mask mark which parameters were absent, so the Kotlin
            // default-argument constructor substitutes their declared defaults; the trailing null
            // fills the marker parameter.
            val constructor = this.constructorRef ?: CreateInstallmentUserRequest::
                class.java.getDeclaredConstructor(EkycUser::
                    class.java, String::
                    class.java, Int::
                    class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            constructor.newInstance(
                ekycUser,
                fraudbuster,
                mask0,
                null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CreateInstallmentUserRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ekyc_user")
        nullableEkycUserAdapter.toJson(writer, value_.ekycUser)
        writer.name("fraudbuster")
        nullableStringAdapter.toJson(writer, value_.fraudbuster)
        writer.endObject()
    }
}
