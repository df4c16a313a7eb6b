/*
 * Converts SubscriptionDetail to and from JSON objects with the keys subscription_cycle and
 * repeat_times, passing each value to the enum adapter Moshi supplies for its type. fromJson
 * tracks which keys appeared in two bits of a mask and uses the plain constructor when both did.
 * Otherwise it calls a defaults constructor, found by reflection and cached in constructorRef, so
 * absent keys take SubscriptionDetail's null defaults. toJson writes both keys every time.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class SubscriptionDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscription_cycle",
      "repeat_times")

  private val subscriptionCycleAdapter:
      JsonAdapter<SubscriptionDetail.SubscriptionCycle?> =
      moshi.adapter(SubscriptionDetail.SubscriptionCycle::class.java, emptySet(), "subscriptionCycle")

  private val repeatTimesAdapter: JsonAdapter<SubscriptionDetail.RepeatTimes?> =
      moshi.adapter(SubscriptionDetail.RepeatTimes::class.java, emptySet(), "repeatTimes")

  @Volatile
  private var constructorRef: Constructor<SubscriptionDetail>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SubscriptionDetail").append(')')

  }
  public override fun fromJson(reader: JsonReader): SubscriptionDetail {
    var subscriptionCycle: SubscriptionDetail.SubscriptionCycle? = null
    var repeatTimes: SubscriptionDetail.RepeatTimes? = null
    // Bit 0 stands for subscription_cycle and bit 1 for repeat_times. A key given twice just
    // overwrites the earlier value, and its bit stays cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          subscriptionCycle = subscriptionCycleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          repeatTimes = repeatTimesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared. With only repeat_times present the mask is
    // 0xfffffffd, so bit 0 makes the defaults constructor use null for subscriptionCycle, while an
    // explicit JSON null is passed as an ordinary value.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubscriptionDetail(
          subscriptionCycle = subscriptionCycle,
          repeatTimes = repeatTimes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SubscriptionDetail> = this.constructorRef ?:
          SubscriptionDetail::class.java.getDeclaredConstructor(
          SubscriptionDetail.SubscriptionCycle::class.java,
          SubscriptionDetail.RepeatTimes::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          subscriptionCycle,
          repeatTimes,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * A null SubscriptionDetail throws. A null property is still handed to its adapter, and the
   * writer's serializeNulls setting decides whether that key is kept.
   */
  public override fun toJson(writer: JsonWriter, value_: SubscriptionDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription_cycle")
    subscriptionCycleAdapter.toJson(writer, value_.subscriptionCycle)
    writer.name("repeat_times")
    repeatTimesAdapter.toJson(writer, value_.repeatTimes)
    writer.endObject()
  }
}
