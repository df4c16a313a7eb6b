/*
 * Reads and writes PaymentBaseAccountsResignRequest as a JSON object for Moshi. fromJson collects
 * each key into a local variable and rejects JSON null for the eight required properties. It also
 * records in a bit mask which of the two optional properties appeared. If both appeared, it calls
 * the primary constructor directly; otherwise it looks up the Kotlin default-argument constructor
 * once, caches it, and passes the mask so the absent properties take their declared defaults.
 * toJson writes all ten keys in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UnsafeCast", "RedundantExplicitType", "PrivateApi")
internal class PaymentBaseAccountsResignRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PaymentBaseAccountsResignRequest>() {
  /**
   * The 54 only sets the builder's initial capacity; the string grows past it if needed.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PaymentBaseAccountsResignRequest").append(')')
  }

  /**
   * Positions in this list are the indexes selectName returns, so cases 0 to 9 in fromJson must
   * keep this order; a name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pay_session_id", "unique_key",
      "b_os_type", "b_os_version", "b_app_version", "b_app_version_code", "b_timestamp", "agree",
      "b_pay_session_id", "b_unique_key")

  /**
   * One String adapter serves all eight required string properties; the last argument is a
   * property name Moshi uses in its error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paySessionId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "bAppVersionCode")

  /**
   * Typed String? so its result is stored as read; the two optional properties get no null check
   * after reading.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bPaySessionId")

  @Volatile
  private var constructorRef: Constructor<PaymentBaseAccountsResignRequest>? = null

  public override fun fromJson(reader: JsonReader): PaymentBaseAccountsResignRequest {
    var paySessionId: String? = null
    var uniqueKey: String? = null
    var bOsType: String? = null
    var bOsVersion: String? = null
    var bAppVersion: String? = null
    var bAppVersionCode: Int? = null
    var bTimestamp: String? = null
    var agree: String? = null
    var bPaySessionId: String? = null
    var bUniqueKey: String? = null
    // All bits start set, and reading b_pay_session_id or b_unique_key clears bit 8 or bit 9. A
    // bit still set tells the default-argument constructor to use that parameter's default.
    // Example: if only b_unique_key is present, -1 and 0xfffffdff gives 0xfffffdff, so bit 8 stays
    // set and bPaySessionId takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
            // paySessionId
            paySessionId = stringAdapter.fromJson(reader)
            // An explicit JSON null for a required property fails here with unexpectedNull. This
            // is a different error from the missingProperty raised later for an absent key.
            if (paySessionId == null) {
                throw Util.unexpectedNull("paySessionId", "pay_session_id", reader)
            }
        }
        1 -> {
            // uniqueKey
            uniqueKey = stringAdapter.fromJson(reader)
            if (uniqueKey == null) {
                throw Util.unexpectedNull("uniqueKey", "unique_key", reader)
            }
        }
        2 -> {
            // bOsType
            bOsType = stringAdapter.fromJson(reader)
            if (bOsType == null) {
                throw Util.unexpectedNull("bOsType", "b_os_type", reader)
            }
        }
        3 -> {
            // bOsVersion
            bOsVersion = stringAdapter.fromJson(reader)
            if (bOsVersion == null) {
                throw Util.unexpectedNull("bOsVersion", "b_os_version", reader)
            }
        }
        4 -> {
            // bAppVersion
            bAppVersion = stringAdapter.fromJson(reader)
            if (bAppVersion == null) {
                throw Util.unexpectedNull("bAppVersion", "b_app_version", reader)
            }
        }
        5 -> {
            // bAppVersionCode
            bAppVersionCode = intAdapter.fromJson(reader)
            if (bAppVersionCode == null) {
                throw Util.unexpectedNull("bAppVersionCode", "b_app_version_code", reader)
            }
        }
        6 -> {
            // bTimestamp
            bTimestamp = stringAdapter.fromJson(reader)
            if (bTimestamp == null) {
                throw Util.unexpectedNull("bTimestamp", "b_timestamp", reader)
            }
        }
        7 -> {
            // agree
            agree = stringAdapter.fromJson(reader)
            if (agree == null) {
                throw Util.unexpectedNull("agree", "agree", reader)
            }
        }
        8 -> {
            // bPaySessionId
            bPaySessionId = nullableStringAdapter.fromJson(reader)
            // The bit is cleared even when the value is JSON null, so the explicit null is passed
            // as given rather than replaced by the default; both are null here.
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            // bUniqueKey
            bUniqueKey = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
            // Unknown name, skip.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffcff is -1 with bits 8 and 9 cleared, which means both optional keys appeared. Every
    // argument is then known, so the ordinary constructor works without reflection.
    if (mask0 == 0xfffffcff.toInt()) {
      // A required key that never appeared leaves its variable null. The first missing key in this
      // order is the one reported.
      if (paySessionId == null) {
          throw Util.missingProperty("paySessionId", "pay_session_id", reader)
      }
      if (uniqueKey == null) {
          throw Util.missingProperty("uniqueKey", "unique_key", reader)
      }
      if (bOsType == null) {
          throw Util.missingProperty("bOsType", "b_os_type", reader)
      }
      if (bOsVersion == null) {
          throw Util.missingProperty("bOsVersion", "b_os_version", reader)
      }
      if (bAppVersion == null) {
          throw Util.missingProperty("bAppVersion", "b_app_version", reader)
      }
      if (bAppVersionCode == null) {
          throw Util.missingProperty("bAppVersionCode", "b_app_version_code", reader)
      }
      if (bTimestamp == null) {
          throw Util.missingProperty("bTimestamp", "b_timestamp", reader)
      }
      if (agree == null) {
          throw Util.missingProperty("agree", "agree", reader)
      }
      return PaymentBaseAccountsResignRequest(
          paySessionId = paySessionId,
          uniqueKey = uniqueKey,
          bOsType = bOsType,
          bOsVersion = bOsVersion,
          bAppVersion = bAppVersion,
          bAppVersionCode = bAppVersionCode,
          bTimestamp = bTimestamp,
          agree = agree,
          bPaySessionId = bPaySessionId,
          bUniqueKey = bUniqueKey
      )
    }
    // The lookup asks for the ten properties, an Int mask and the marker type, which is the
    // synthetic constructor Kotlin emits for default arguments. getDeclaredConstructor throws
    // NoSuchMethodException if no constructor matches.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<PaymentBaseAccountsResignRequest> =
        this.constructorRef ?: PaymentBaseAccountsResignRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // These are the same required checks as above, repeated because this path runs when at least
    // one optional key was absent.
    if (paySessionId == null) {
        throw Util.missingProperty("paySessionId", "pay_session_id", reader)
    }
    if (uniqueKey == null) {
        throw Util.missingProperty("uniqueKey", "unique_key", reader)
    }
    if (bOsType == null) {
        throw Util.missingProperty("bOsType", "b_os_type", reader)
    }
    if (bOsVersion == null) {
        throw Util.missingProperty("bOsVersion", "b_os_version", reader)
    }
    if (bAppVersion == null) {
        throw Util.missingProperty("bAppVersion", "b_app_version", reader)
    }
    if (bAppVersionCode == null) {
        throw Util.missingProperty("bAppVersionCode", "b_app_version_code", reader)
    }
    if (bTimestamp == null) {
        throw Util.missingProperty("bTimestamp", "b_timestamp", reader)
    }
    if (agree == null) {
        throw Util.missingProperty("agree", "agree", reader)
    }
    // mask0 tells the constructor which optional values to replace with defaults, and the final
    // null fills the marker parameter.
    return localConstructor.newInstance(
        paySessionId,
        uniqueKey,
        bOsType,
        bOsVersion,
        bAppVersion,
        bAppVersionCode,
        bTimestamp,
        agree,
        bPaySessionId,
        bUniqueKey,
        mask0,
        null
    )
  }

  /**
   * Only a non-null value is accepted; a caller that needs to write null wraps this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: PaymentBaseAccountsResignRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pay_session_id")
    stringAdapter.toJson(writer, value_.paySessionId)
    writer.name("unique_key")
    stringAdapter.toJson(writer, value_.uniqueKey)
    writer.name("b_os_type")
    stringAdapter.toJson(writer, value_.bOsType)
    writer.name("b_os_version")
    stringAdapter.toJson(writer, value_.bOsVersion)
    writer.name("b_app_version")
    stringAdapter.toJson(writer, value_.bAppVersion)
    writer.name("b_app_version_code")
    intAdapter.toJson(writer, value_.bAppVersionCode)
    writer.name("b_timestamp")
    stringAdapter.toJson(writer, value_.bTimestamp)
    writer.name("agree")
    stringAdapter.toJson(writer, value_.agree)
    // The optional properties are written even when null. Whether a JSON null actually appears
    // depends on the writer's serializeNulls setting.
    writer.name("b_pay_session_id")
    nullableStringAdapter.toJson(writer, value_.bPaySessionId)
    writer.name("b_unique_key")
    nullableStringAdapter.toJson(writer, value_.bUniqueKey)
    writer.endObject()
  }
}
