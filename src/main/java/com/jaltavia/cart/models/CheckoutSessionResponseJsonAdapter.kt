/*
 * Reads and writes CheckoutSessionResponse as a JSON object with the keys "checkout_session",
 * "customer" and "errors". Each value goes to a Moshi adapter, and the one for errors is built for
 * List<WebCartError>. fromJson tracks the keys it has seen in a bitmask and skips unknown keys.
 * Whenever a key is absent, it falls back to the Kotlin default-argument constructor, which is
 * cached after the first lookup.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class CheckoutSessionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutSessionResponse>() {
  /**
   * selectName returns the position of the name in this list, matching the when cases 0 to 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkout_session", "customer",
      "errors")

  private val checkoutSessionAdapter: JsonAdapter<CheckoutSession?> =
      moshi.adapter(CheckoutSession::class.java, emptySet(), "checkoutSession")

  private val customerAdapter: JsonAdapter<Customer?> = moshi.adapter(Customer::class.java,
      emptySet(), "customer")

  private val errorsAdapter: JsonAdapter<List<WebCartError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WebCartError::class.java),
      emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<CheckoutSessionResponse>? = null

  public override fun fromJson(reader: JsonReader): CheckoutSessionResponse {
    var checkoutSession: CheckoutSession? = null
    var customer: Customer? = null
    var errors: List<WebCartError>? = null
    // Bits 0 to 2 stand for the three parameters in order, and a cleared bit means that key was
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          checkoutSession = checkoutSessionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          customer = customerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          errors = errorsAdapter.fromJson(reader)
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
    // 0xfffffff8 is all bits set except the low three, reached only when every key appeared; for
    // example, a missing "customer" leaves 0xfffffffa and takes the reflective path.
    return if (mask0 == 0xfffffff8.toInt()) {
      CheckoutSessionResponse(
        checkoutSession = checkoutSession,
        customer = customer,
        errors = errors,
      )
    } else {
      // The trailing int parameter receives mask0 so the constructor applies defaults to the
      // parameters whose bits are still set, and the marker argument is passed as null.
      val localConstructor: Constructor<CheckoutSessionResponse> = this.constructorRef ?:
          CheckoutSessionResponse::class.java.getDeclaredConstructor(CheckoutSession::class.java,
          Customer::class.java, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      localConstructor.newInstance(
          checkoutSession,
          customer,
          errors,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutSessionResponse?) {
    // A null response throws here, so callers writing nullable values wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkout_session")
    checkoutSessionAdapter.toJson(writer, value_.checkoutSession)
    writer.name("customer")
    customerAdapter.toJson(writer, value_.customer)
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CheckoutSessionResponse)"
}
