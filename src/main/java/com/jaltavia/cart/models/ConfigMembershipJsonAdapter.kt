/*
 * Converts a membership JSON object to and from ConfigMembership, with is_public required and name
 * and shop_point_setting optional. fromJson tracks the two optional properties in a mask whose
 * bits 1 and 2 are cleared when read, while is_public is checked for null as it is read and for
 * absence at construction. If both optional names appeared, the primary constructor is used;
 * otherwise a cached reflective constructor takes the mask and fills the missing ones with their
 * null defaults.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ConfigMembershipJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigMembership>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_public", "name",
      "shop_point_setting")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPublic")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val shopPointSettingAdapter: JsonAdapter<ConfigMembershipShopPointSetting?> =
      moshi.adapter(ConfigMembershipShopPointSetting::class.java, emptySet(), "shopPointSetting")

  @Volatile
  private var constructorRef: Constructor<ConfigMembership>? = null

  /**
   * 38 is the exact length of GeneratedJsonAdapter(ConfigMembership): 21 characters of prefix, 16
   * for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ConfigMembership").append(')') }

  override fun fromJson(reader: JsonReader): ConfigMembership {
    var isPublic: Boolean? = null
    var name: String? = null
    var shopPointSetting: ConfigMembershipShopPointSetting? = null
    // Bits 1 and 2 track name and shop_point_setting, and bit 0 and every higher bit stay set, so
    // having both optional names present gives 0xfffffff9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // isPublic clears no mask bit because it has no default value; if the name never
          // appears, missingProperty reports it when the object is built.
          isPublic = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isPublic", "is_public", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          shopPointSetting = shopPointSettingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"is_public":true,"name":"a"} leaves the mask at 0xfffffffd, which fails this test,
    // so the reflective path supplies shopPointSetting's default of null.
    if (mask0 == 0xfffffff9.toInt()) {
      return ConfigMembership(
        isPublic = isPublic ?: throw Util.missingProperty("isPublic", "is_public", reader),
        name = name,
        shopPointSetting = shopPointSetting
      )
    } else {
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Boolean is looked up as the primitive type to match the non-null isPublic parameter,
        // followed by the Int mask and the marker type, and the result is kept in constructorRef
        // for later reads.
        localConstructor = ConfigMembership::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            String::class.java, ConfigMembershipShopPointSetting::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
        isPublic ?: throw Util.missingProperty("isPublic", "is_public", reader),
        name,
        shopPointSetting,
        mask0,
        null
      )
    }
  }

  /**
   * Writes the three names in fixed order; a null ConfigMembership is rejected rather than
   * written.
   */
  override fun toJson(writer: JsonWriter, value_: ConfigMembership?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_public")
    booleanAdapter.toJson(writer, value_.isPublic)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("shop_point_setting")
    shopPointSettingAdapter.toJson(writer, value_.shopPointSetting)
    writer.endObject()
  }
}
