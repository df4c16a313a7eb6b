/*
 * Maps MemberExchangeableRewardsResponseMember to and from a JSON object whose only recognised key
 * is "owned_point", and skips any others. The value is held in a nullable Long while scanning, so
 * an absent key can be told apart from a read value and reported after the object closes.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MemberExchangeableRewardsResponseMemberJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MemberExchangeableRewardsResponseMember>() {
  private val options: JsonReader.Options = JsonReader.Options.of("owned_point")

  private val ownedPointAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "ownedPoint")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("MemberExchangeableRewardsResponseMember").append(')')
      }

  override fun fromJson(reader: JsonReader): MemberExchangeableRewardsResponseMember {
    var ownedPoint: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for owned_point fails at once, naming both the property and the JSON
        // key.
        0 -> ownedPoint = ownedPointAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ownedPoint", "owned_point", reader)
      }
    }
    reader.endObject()
    // If owned_point never appeared, missingProperty fails instead. For {"owned_point": 5} the
    // result has ownedPoint 5.
    return MemberExchangeableRewardsResponseMember(
      ownedPoint = ownedPoint ?: throw Util.missingProperty("ownedPoint", "owned_point",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberExchangeableRewardsResponseMember?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("owned_point")
    ownedPointAdapter.toJson(writer, value_.ownedPoint)
    writer.endObject()
  }
}
