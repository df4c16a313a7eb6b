/*
 * Reads and writes PayIdAccountCanRegister as a JSON object with the single key can_register.
 * fromJson clears bit 0 of a mask when the key appears. Otherwise it builds the object through the
 * cached reflected defaults constructor.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayIdAccountCanRegisterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayIdAccountCanRegister>() {
  private val options: JsonReader.Options = JsonReader.Options.of("can_register")

  /**
   * javaObjectType asks for the boxed Boolean adapter, so a JSON null can be stored in the
   * nullable field.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canRegister")

  @Volatile
  private var constructorRef: Constructor<PayIdAccountCanRegister>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PayIdAccountCanRegister").append(')') }

  override fun fromJson(reader: JsonReader): PayIdAccountCanRegister {
    var canRegister: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          canRegister = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 cleared, giving 0xfffffffe, means can_register was present, even if its value was
    // null.
    if (mask0 == 0xfffffffe.toInt()) {
      return PayIdAccountCanRegister(
          canRegister = canRegister
      )
    }
    val localConstructor: Constructor<PayIdAccountCanRegister> = this.constructorRef ?:
        PayIdAccountCanRegister::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        canRegister,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PayIdAccountCanRegister?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is always written; a null flag becomes JSON null, or the pair is dropped when the
    // writer's serializeNulls is off.
    writer.name("can_register")
    booleanAdapter.toJson(writer, value.canRegister)
    writer.endObject()
  }
}
