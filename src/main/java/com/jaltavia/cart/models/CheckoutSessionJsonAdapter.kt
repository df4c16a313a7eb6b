/*
 * Reads and writes CheckoutSession as a JSON object with the keys "id" and
 * "authenticated_account", handing each value to an adapter obtained from Moshi. fromJson records
 * in a bitmask which keys appeared and skips unknown keys. If any key is missing, it builds the
 * object through a cached reflective constructor so the Kotlin defaults fill the gaps. toJson
 * writes both keys in a fixed order.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class CheckoutSessionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutSession>() {
  /**
   * selectName returns the index of the name in this list, so the when cases 0 and 1 below must
   * keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "authenticated_account")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val authenticatedAccountAdapter: JsonAdapter<AuthenticatedAccount?> =
      moshi.adapter(AuthenticatedAccount::class.java, emptySet(), "authenticatedAccount")

  @Volatile
  private var constructorRef: Constructor<CheckoutSession>? = null

  public override fun fromJson(reader: JsonReader): CheckoutSession {
    var id: String? = null
    var authenticatedAccount: AuthenticatedAccount? = null
    // Every bit starts set, and reading a key clears its bit even when the value is JSON null, so
    // the bits still set mark parameters left to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          authenticatedAccount = authenticatedAccountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is all ones with bits 0 and 1 cleared, reached only when both keys were seen, so
    // the plain constructor can run; a lone "id" leaves 0xfffffffe and takes the reflective path.
    return if (mask0 == 0xfffffffc.toInt()) {
      CheckoutSession(
        id = id,
        authenticatedAccount = authenticatedAccount,
      )
    } else {
      // Looked up once and then cached; the extra int receives mask0 and the marker argument is
      // passed as null.
      val localConstructor: Constructor<CheckoutSession> = this.constructorRef ?:
          CheckoutSession::class.java.getDeclaredConstructor(String::class.java,
          AuthenticatedAccount::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          authenticatedAccount,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutSession?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("authenticated_account")
    authenticatedAccountAdapter.toJson(writer, value_.authenticatedAccount)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CheckoutSession)"
}
