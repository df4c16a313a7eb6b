/*
 * Converts PaymentMethodDetailRequest to and from a JSON object whose only known key is
 * appli_commons. fromJson notes in a bit mask whether that key was seen. It then builds the object
 * through the plain constructor, or through a cached reflected constructor that takes the mask so
 * the class's own default fills the missing value. toJson always writes the key.
 */
package com.jaltavia.api.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PaymentMethodDetailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodDetailRequest>() {
  /**
   * selectName returns 0 for appli_commons and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appli_commons")

  private val nullableAppliCommonsAdapter: JsonAdapter<AppliCommons?> =
      moshi.adapter(AppliCommons::class.java, emptySet(), "appliCommons")

  /**
   * Caches the reflected constructor after the first lookup; volatile so other threads see the
   * stored value.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentMethodDetailRequest>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PaymentMethodDetailRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentMethodDetailRequest {
    var appliCommons: AppliCommons? = null
    // All bits set means nothing seen yet; clearing bit 0 marks appliCommons as supplied, even
    // when its JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appliCommons = nullableAppliCommonsAdapter.fromJson(reader)
          // $mask = $mask and 0b1111111111111111111111111111111110
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with default values are present, invoke the constructor directly.
      PaymentMethodDetailRequest(
        appliCommons = appliCommons
      )
    } else {
      // Example: for {} the mask stays -1, so this constructor gets appliCommons null, mask -1 and
      // a null marker, and bit 0 still set tells it to apply the default.
      val localConstructor: Constructor<PaymentMethodDetailRequest> = this.constructorRef ?:
          PaymentMethodDetailRequest::class.java.getDeclaredConstructor(AppliCommons::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        appliCommons,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethodDetailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appli_commons")
    nullableAppliCommonsAdapter.toJson(writer, value_.appliCommons)
    writer.endObject()
  }
}
