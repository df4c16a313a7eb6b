/*
 * Converts between JSON and HomeAllRequest with Moshi. fromJson collects both keys in any order,
 * skipping unknown ones, and builds the request directly with no bitmask or reflection, since
 * neither property has a default. toJson always writes both keys in declaration order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class HomeAllRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeAllRequest>() {

    /**
     * Indexes 0 and 1 in the when below correspond to these keys in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appli_commons",
        "home_request_contents"
    )

    private val appliCommonsAdapter: JsonAdapter<AppliCommons>
    private val listOfHomeRequestContentsAdapter: JsonAdapter<List<HomeRequestContents>>

    init {
        val emptyClass = emptySet<Annotation>()

        appliCommonsAdapter = moshi.adapter(AppliCommons::class.java, emptyClass, "appliCommons")
        listOfHomeRequestContentsAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, HomeRequestContents::class.java), emptyClass, "homeRequestContents"
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HomeAllRequest)"
    }

    override fun fromJson(reader: JsonReader): HomeAllRequest {
        reader.beginObject()

        var appliCommons: AppliCommons? = null
        var homeRequestContents: List<HomeRequestContents>? = null

        // iterate over object properties
        while (reader.hasNext()) {
            // selectName yields -1 for keys outside options, which are skipped together with their
            // values.
            val selectedOption = reader.selectName(options)
            when (selectedOption) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected at once, naming both the Kotlin property and the
                    // JSON key. A repeated key overwrites the earlier value.
                    appliCommons = appliCommonsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appliCommons", "appli_commons", reader)
                }
                1 -> {
                    homeRequestContents = listOfHomeRequestContentsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("homeRequestContents", "home_request_contents", reader)
                }
            }
        }
        reader.endObject()
        // Each property absent from the object throws a missing-property error here, with
        // appliCommons checked first.
        return HomeAllRequest(
            appliCommons = appliCommons
                ?: throw Util.missingProperty("appliCommons", "appli_commons", reader),
            homeRequestContents = homeRequestContents
                ?: throw Util.missingProperty("homeRequestContents", "home_request_contents", reader)
        )
    }

    /**
     * Null requests throw instead of being written; callers needing JSON null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: HomeAllRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appli_commons")
        appliCommonsAdapter.toJson(writer, value.appliCommons)
        writer.name("home_request_contents")
        listOfHomeRequestContentsAdapter.toJson(writer, value.homeRequestContents)
        writer.endObject()
    }
}
