/*
 * Reads and writes MonthlyBillingHeaders200Response as JSON; bnpl_user and billing_detail_headers
 * are required and status is optional. fromJson throws on a null required value as soon as it is
 * read, and on a missing one before construction. A bitmask tracks whether status appeared. If it
 * did, the constructor runs directly; otherwise a cached reflective constructor taking the mask
 * applies the default of null for status.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MonthlyBillingHeaders200ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MonthlyBillingHeaders200Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bnpl_user",
      "billing_detail_headers", "status")

  private val bnplUserAdapter: JsonAdapter<BnplUser> = moshi.adapter(BnplUser::class.java, setOf(),
      "bnplUser")

  /**
   * The parameterized List type lets Moshi supply a list adapter whose elements go through the
   * MonthlyBillingHeader adapter.
   */
  private val listOfMonthlyBillingHeaderAdapter: JsonAdapter<List<MonthlyBillingHeader>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MonthlyBillingHeader::class.java), setOf(), "billingDetailHeaders")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
      "status")

  /**
   * Volatile makes a constructor cached by one thread visible to others. Concurrent first calls
   * may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MonthlyBillingHeaders200Response>? = null

  override fun toString(): String =
      StringBuilder(54).append("GeneratedJsonAdapter(").append("MonthlyBillingHeaders200Response").append(')').toString()

  override fun fromJson(reader: JsonReader): MonthlyBillingHeaders200Response {
    var bnplUser: BnplUser? = null
    var billingDetailHeaders: List<MonthlyBillingHeader>? = null
    var status: Int? = null
    // Bit 2 is cleared once "status" is read; otherwise its default is used.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> bnplUser =
            bnplUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bnplUser",
            "bnpl_user", reader)
        1 -> billingDetailHeaders = listOfMonthlyBillingHeaderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("billingDetailHeaders", "billing_detail_headers", reader)
        2 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 cleared. For example, a payload with "status":null gives
    // mask -5 and takes this branch with null, while omitting status leaves mask at -1 and goes to
    // the else branch.
    if (mask == 0xfffffffb.toInt()) {
      return MonthlyBillingHeaders200Response(
        bnplUser = bnplUser ?: throw Util.missingProperty("bnplUser", "bnpl_user", reader),
        billingDetailHeaders = billingDetailHeaders ?: throw
            Util.missingProperty("billingDetailHeaders", "billing_detail_headers", reader),
        status = status
      )
    } else {
      // The parameter types must match the constructor with the three fields, an int mask and the
      // marker. Int::class.javaPrimitiveType selects the primitive int for the mask.
      val localConstructor: Constructor<MonthlyBillingHeaders200Response> =
          this.constructorRef ?:
          MonthlyBillingHeaders200Response::class.java.getDeclaredConstructor(BnplUser::class.java,
          List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are checked again because this path also runs whenever status is absent,
      // so a missing bnpl_user still throws missingProperty instead of passing null reflectively.
      return localConstructor.newInstance(
          bnplUser ?: throw Util.missingProperty("bnplUser", "bnpl_user", reader),
          billingDetailHeaders ?: throw
              Util.missingProperty("billingDetailHeaders", "billing_detail_headers", reader),
          status,
          mask,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MonthlyBillingHeaders200Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bnpl_user")
    bnplUserAdapter.toJson(writer, value_.bnplUser)
    writer.name("billing_detail_headers")
    listOfMonthlyBillingHeaderAdapter.toJson(writer, value_.billingDetailHeaders)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
