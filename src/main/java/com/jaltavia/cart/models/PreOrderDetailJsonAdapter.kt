/*
 * Converts PreOrderDetail to and from a JSON object with the keys schedule_start_date,
 * schedule_end_date and shipping_period_type, all through one shared nullable string adapter.
 * fromJson walks the object, matches each name against options by index, and records in a bitmask
 * which keys appeared. When all three appeared it calls the constructor directly; otherwise it
 * looks up the Kotlin default-argument constructor, caches it in constructorRef and invokes it so
 * missing fields get their declared defaults. toJson writes the same three keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PreOrderDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreOrderDetail>() {
  /**
   * The index order here (0, 1, 2) is what the when branches in fromJson match on, so reordering
   * names means reordering the branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("schedule_start_date",
      "schedule_end_date", "shipping_period_type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "scheduleStartDate")

  @Volatile
  private var constructorRef: Constructor<PreOrderDetail>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PreOrderDetail").append(')') }

  override fun fromJson(reader: JsonReader): PreOrderDetail {
    // Starts with every bit set, and each key read clears its own bit: bit 0 for start date, bit 1
    // for end date, bit 2 for period type. A bit still set later means "use the default"; for
    // example, only schedule_end_date present gives 0xfffffffd, so start date and period type
    // default.
    var mask0 = -1
    var scheduleStartDate: String? = null
    var scheduleEndDate: String? = null
    var shippingPeriodType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          scheduleStartDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          scheduleEndDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          shippingPeriodType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 were all cleared, so every key was present; a key given as JSON
    // null still clears its bit and yields null rather than the default.
    if (mask0 == 0xfffffff8.toInt()) {
      return PreOrderDetail(
        scheduleStartDate = scheduleStartDate,
        scheduleEndDate = scheduleEndDate,
        shippingPeriodType = shippingPeriodType
      )
    } else {
      val localConstructor: Constructor<PreOrderDetail> = this.constructorRef ?:
          PreOrderDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          scheduleStartDate,
          scheduleEndDate,
          shippingPeriodType,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PreOrderDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("schedule_start_date")
    stringAdapter.toJson(writer, value_.scheduleStartDate)
    writer.name("schedule_end_date")
    stringAdapter.toJson(writer, value_.scheduleEndDate)
    writer.name("shipping_period_type")
    stringAdapter.toJson(writer, value_.shippingPeriodType)
    writer.endObject()
  }
}
