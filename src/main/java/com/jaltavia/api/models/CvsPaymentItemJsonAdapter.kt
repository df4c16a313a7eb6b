/*
 * Converts CvsPaymentItem to and from a JSON object with the keys name, logo, cvs_type, is_active
 * and img_barcode. Each value is handled by a child adapter that Moshi supplies once, when this
 * adapter is constructed. Reading collects the fields into local nullables and uses a bit mask to
 * record whether imgBarcode, the only defaulted parameter, was seen. It then builds the object
 * either through the plain constructor or through a cached reflective defaults constructor.
 * Writing emits all five keys in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CvsPaymentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CvsPaymentItem>() {
    /**
     * selectName returns indexes in this key order, so the when branches 0 to 4 must stay in the
     * same order as these keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "logo",
        "cvs_type",
        "is_active",
        "img_barcode"
    )

    /**
     * One String adapter serves both name and logo; a JSON null comes back as null and is rejected
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val cvsTypeAdapter: JsonAdapter<CvsPaymentItem.CvsType> =
        moshi.adapter(CvsPaymentItem.CvsType::class.java, emptySet(), "cvsType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isActive")

    /**
     * This is the same String type as stringAdapter but declared nullable, because img_barcode
     * accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imgBarcode")

    /**
     * Filled lazily on the first read that lacks img_barcode and reused afterwards. Volatile makes
     * the stored reference visible across threads. Concurrent first reads may each repeat the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CvsPaymentItem>? = null

    /**
     * A capacity of 36 is the exact result length: 21 characters for the prefix, 14 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("CvsPaymentItem").append(')')
        }

    override fun fromJson(reader: JsonReader): CvsPaymentItem {
        var name: String? = null
        var logo: String? = null
        var cvsType: CvsPaymentItem.CvsType? = null
        var isActive: Boolean? = null
        var imgBarcode: String? = null
        // Starts with every bit set; a cleared bit marks a defaulted parameter that the JSON
        // supplied, so only bit 4 can change here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null throws here, while an absent key is
                    // caught only after the object ends; a repeated key simply overwrites the
                    // earlier value.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                1 -> {
                    logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo",
                            "logo", reader)
                }
                2 -> {
                    cvsType = cvsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvsType",
                            "cvs_type", reader)
                }
                3 -> {
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
                            "is_active", reader)
                }
                4 -> {
                    // An explicit JSON null still counts as given, so the object receives null
                    // rather than the declared default.
                    imgBarcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt() // clear bit 4: imgBarcode was given
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed so that the name and its value are consumed and the
                    // loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with img_barcode present, mask0 is 0xffffffef and the direct constructor runs;
        // with it absent, mask0 stays -1 and the reflective path runs.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CvsPaymentItem(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
                cvsType = cvsType ?: throw Util.missingProperty("cvsType", "cvs_type", reader),
                isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader),
                imgBarcode = imgBarcode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CvsPaymentItem> =
                this.constructorRef ?:
                CvsPaymentItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    CvsPaymentItem.CvsType::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The lookup is cached so reflection happens only once per adapter instance.
                    this.constructorRef = it
                }
            // Arguments follow the looked-up signature: the five properties, then the mask, whose
            // set bit 4 makes the constructor apply imgBarcode's declared default, then null for
            // the marker slot.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                logo ?: throw Util.missingProperty("logo", "logo", reader),
                cvsType ?: throw Util.missingProperty("cvsType", "cvs_type", reader),
                isActive ?: throw Util.missingProperty("isActive", "is_active", reader),
                imgBarcode,
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CvsPaymentItem?) {
        // Rejects null rather than writing a JSON null; nullable values need the adapter wrapped
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("cvs_type")
        cvsTypeAdapter.toJson(writer, value_.cvsType)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("img_barcode")
        nullableStringAdapter.toJson(writer, value_.imgBarcode)
        writer.endObject()
    }
}
