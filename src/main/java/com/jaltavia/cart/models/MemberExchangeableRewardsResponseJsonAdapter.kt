/*
 * Reads and writes MemberExchangeableRewardsResponse as a JSON object with "member" and
 * "exchangeable_rewards" keys, each handled by its own adapter taken from Moshi at construction.
 * fromJson collects both values and ignores unknown keys. It builds the object only after the
 * closing brace, so the order of keys in the input does not matter. toJson always writes member
 * first.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MemberExchangeableRewardsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MemberExchangeableRewardsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("member", "exchangeable_rewards")

  private val memberAdapter: JsonAdapter<MemberExchangeableRewardsResponseMember> =
      moshi.adapter(MemberExchangeableRewardsResponseMember::class.java, emptySet(), "member")

  /**
   * Builds the List<MembershipReward> type so that Moshi supplies a list adapter for that element
   * type.
   */
  private val exchangeableRewardsAdapter: JsonAdapter<List<MembershipReward>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MembershipReward::class.java), emptySet(),
      "exchangeableRewards")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("MemberExchangeableRewardsResponse").append(')') }

  override fun fromJson(reader: JsonReader): MemberExchangeableRewardsResponse {
    var member: MemberExchangeableRewardsResponseMember? = null
    var exchangeableRewards: List<MembershipReward>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a null value fails here through unexpectedNull. A repeated
        // key overwrites the earlier value.
        0 -> member = memberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member",
            "member", reader)
        1 -> exchangeableRewards = exchangeableRewardsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("exchangeableRewards", "exchangeable_rewards", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and fails through missingProperty, so
    // both keys are mandatory.
    return MemberExchangeableRewardsResponse(
      member = member ?: throw Util.missingProperty("member", "member", reader),
      exchangeableRewards = exchangeableRewards ?: throw
          Util.missingProperty("exchangeableRewards", "exchangeable_rewards", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberExchangeableRewardsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("member")
    memberAdapter.toJson(writer, value_.member)
    writer.name("exchangeable_rewards")
    exchangeableRewardsAdapter.toJson(writer, value_.exchangeableRewards)
    writer.endObject()
  }
}
