/*
 * Reads and writes a MonthlyBillingDetailsRequest as a JSON object with the nullable keys
 * appli_commons and device_info. fromJson records in a bitmask which keys appeared. When both
 * appeared it calls the constructor directly; otherwise it calls a reflective constructor that
 * takes the mask, and caches that constructor in constructorRef. toJson writes both keys in a
 * fixed order through the same two nested adapters.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MonthlyBillingDetailsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MonthlyBillingDetailsRequest>() {
  /**
   * selectName returns each key's index in this list, so cases 0 and 1 below map to appli_commons
   * and device_info.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appli_commons", "device_info")

  private val nullableAppliCommonsAdapter: JsonAdapter<AppliCommons?> =
      moshi.adapter(AppliCommons::class.java, setOf(), "appliCommons")

  private val nullableDeviceInfoAdapter: JsonAdapter<DeviceInfo?> =
      moshi.adapter(DeviceInfo::class.java, setOf(), "deviceInfo")

  @Volatile
  private var constructorRef: Constructor<MonthlyBillingDetailsRequest>? = null

  override fun toString(): String = StringBuilder(50).append("GeneratedJsonAdapter(").append("MonthlyBillingDetailsRequest").append(')').toString()

  override fun fromJson(reader: JsonReader): MonthlyBillingDetailsRequest {
    var appliCommons: AppliCommons? = null
    var deviceInfo: DeviceInfo? = null
    // A cleared bit marks a parameter that was present in the JSON.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 without consuming the unknown name, so both the name and its
          // value are skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          appliCommons = nullableAppliCommonsAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the constructor gets null rather than
          // the parameter's default.
          mask = mask and 1.inv()
        }
        1 -> {
          deviceInfo = nullableDeviceInfoAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, which happens only when both keys were read; a
    // missing key leaves its bit set and sends control to the else branch.
    if (mask == 0xfffffffc.toInt()) {
      return MonthlyBillingDetailsRequest(
        appliCommons = appliCommons,
        deviceInfo = deviceInfo,
      )
    } else {
      val localConstructor: Constructor<MonthlyBillingDetailsRequest> = this.constructorRef ?:
          MonthlyBillingDetailsRequest::class.java.getDeclaredConstructor(AppliCommons::class.java,
          DeviceInfo::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      return localConstructor.newInstance(
          appliCommons,
          deviceInfo,
          mask,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MonthlyBillingDetailsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appli_commons")
    nullableAppliCommonsAdapter.toJson(writer, value_.appliCommons)
    writer.name("device_info")
    nullableDeviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.endObject()
  }
}
