/*
 * Converts between JSON objects and AppliCommons with Moshi, mapping snake_case keys to the nine
 * constructor parameters. fromJson reads keys in any order into locals and rejects null or absent
 * required values. It records in an Int bit mask which of the four nullable, defaulted keys
 * appeared. If all four appeared it calls the constructor directly; otherwise it calls Kotlin's
 * synthetic defaults constructor by reflection, cached in constructorRef. toJson writes all nine
 * keys back in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppliCommonsJsonAdapter(moshi: Moshi) : JsonAdapter<AppliCommons>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 8 depend on this
   * order; the indices of the last four keys are also the mask bits they clear.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("b_os_type", "b_os_version",
      "b_app_version", "b_app_version_code", "b_timestamp", "pay_session_id", "unique_key",
      "b_pay_session_id", "b_unique_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bOsType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "bAppVersionCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paySessionId")

  /**
   * Filled by the first fromJson that needs defaults and reused afterwards; concurrent first calls
   * may each look the constructor up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<AppliCommons>? = null

  override fun fromJson(reader: JsonReader): AppliCommons {
    var bOsType: String? = null
    var bOsVersion: String? = null
    var bAppVersion: String? = null
    var bAppVersionCode: Int? = null
    var bTimestamp: String? = null
    var paySessionId: String? = null
    var uniqueKey: String? = null
    var bPaySessionId: String? = null
    var bUniqueKey: String? = null
    // Starts with every bit set; a defaulted key clears the bit equal to its options index, so a
    // bit among 5 to 8 that is still set marks a parameter to be filled by its default.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required strings throw on an explicit JSON null here, while a key that never appears is
        // caught only at construction by missingProperty; a repeated key keeps its last value.
        0 -> {
            bOsType = stringAdapter.fromJson(reader)
            if (bOsType == null) {
                throw Util.unexpectedNull("bOsType", "b_os_type", reader)
            }
        }

        1 -> {
            bOsVersion = stringAdapter.fromJson(reader)
            if (bOsVersion == null) {
                throw Util.unexpectedNull("bOsVersion", "b_os_version", reader)
            }
        }

        2 -> {
            bAppVersion = stringAdapter.fromJson(reader)
            if (bAppVersion == null) {
                throw Util.unexpectedNull("bAppVersion", "b_app_version", reader)
            }
        }

        3 -> {
            bAppVersionCode = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("bAppVersionCode", "b_app_version_code", reader)
        }

        4 -> {
            bTimestamp = stringAdapter.fromJson(reader)
            if (bTimestamp == null) {
                throw Util.unexpectedNull("bTimestamp", "b_timestamp", reader)
            }
        }

        5 -> {
            // An explicit JSON null is accepted and still clears the bit, so null is passed
            // instead of the class's default.
            paySessionId = nullableStringAdapter.fromJson(reader)
            // Mark this defaulted parameter as present
            mask = mask and (1 shl 5).inv()
        }

        6 -> {
            uniqueKey = nullableStringAdapter.fromJson(reader)
            // Mark this defaulted parameter as present
            mask = mask and (1 shl 6).inv()
        }

        7 -> {
            bPaySessionId = nullableStringAdapter.fromJson(reader)
            // Mark this defaulted parameter as present
            mask = mask and (1 shl 7).inv()
        }

        8 -> {
            bUniqueKey = nullableStringAdapter.fromJson(reader)
            // Mark this defaulted parameter as present
            mask = mask and (1 shl 8).inv()
        }

        -1 -> {
            // Unknown name, skip it
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: if only pay_session_id and unique_key appear, bits 5 and 6 are cleared but 7 and 8
    // stay set, so mask differs from this value and the reflective branch runs.
    if (mask == (1 shl 5).inv() and (1 shl 6).inv() and (1 shl 7).inv() and (1 shl 8).inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppliCommons(
          bOsType ?: throw Util.missingProperty("bOsType", "b_os_type", reader),
          bOsVersion ?: throw Util.missingProperty("bOsVersion", "b_os_version", reader),
          bAppVersion ?: throw Util.missingProperty("bAppVersion", "b_app_version", reader),
          bAppVersionCode ?: throw Util.missingProperty("bAppVersionCode", "b_app_version_code",
              reader),
          bTimestamp ?: throw Util.missingProperty("bTimestamp", "b_timestamp", reader),
          paySessionId,
          uniqueKey,
          bPaySessionId,
          bUniqueKey)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AppliCommons::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The nine values are followed by mask, which tells the synthetic constructor which
      // parameters take defaults, and by null in the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          bOsType ?: throw Util.missingProperty("bOsType", "b_os_type", reader),
          bOsVersion ?: throw Util.missingProperty("bOsVersion", "b_os_version", reader),
          bAppVersion ?: throw Util.missingProperty("bAppVersion", "b_app_version", reader),
          bAppVersionCode ?: throw Util.missingProperty("bAppVersionCode", "b_app_version_code",
              reader),
          bTimestamp ?: throw Util.missingProperty("bTimestamp", "b_timestamp", reader),
          paySessionId,
          uniqueKey,
          bPaySessionId,
          bUniqueKey,
          mask,
          null)
    }
  }

  /**
   * Writes every key in options order whatever was read; a null value throws, so nullable use
   * needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AppliCommons?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("b_os_type")
    stringAdapter.toJson(writer, value.bOsType)
    writer.name("b_os_version")
    stringAdapter.toJson(writer, value.bOsVersion)
    writer.name("b_app_version")
    stringAdapter.toJson(writer, value.bAppVersion)
    writer.name("b_app_version_code")
    intAdapter.toJson(writer, value.bAppVersionCode)
    writer.name("b_timestamp")
    stringAdapter.toJson(writer, value.bTimestamp)
    writer.name("pay_session_id")
    // Through the nullable adapter a null becomes JSON null, or is omitted if the writer does not
    // serialize nulls.
    nullableStringAdapter.toJson(writer, value.paySessionId)
    writer.name("unique_key")
    nullableStringAdapter.toJson(writer, value.uniqueKey)
    writer.name("b_pay_session_id")
    nullableStringAdapter.toJson(writer, value.bPaySessionId)
    writer.name("b_unique_key")
    nullableStringAdapter.toJson(writer, value.bUniqueKey)
    writer.endObject()
  }

  /**
   * The capacity 34 is the result's exact length: 21 characters of prefix, 12 of the class name
   * and one parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("AppliCommons").append(')')
  }
}
