/*
 * Converts AppUserAccountResponse to and from a JSON object with one recognised key, and hands the
 * nested account to an adapter obtained from Moshi. fromJson collects the value together with a
 * presence bitmask. It then builds the object directly when the key appeared, or through the
 * default-filling constructor when it did not. That constructor is looked up by reflection once
 * and cached for later calls.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppUserAccountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppUserAccountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("app_user_account")

  private val nullableAppUserAccountAdapter: JsonAdapter<AppUserAccount?> =
      moshi.adapter(AppUserAccount::class.java, emptySet(), "appUserAccount")

  /**
   * Volatile so a constructor cached by one thread is seen by others; threads racing here just
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AppUserAccountResponse>? = null

  override fun fromJson(reader: JsonReader): AppUserAccountResponse {
    var appUserAccount: AppUserAccount? = null
    // A cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys are skipped along with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          appUserAccount = nullableAppUserAccountAdapter.fromJson(reader)
          // Bit 0 is cleared even when the JSON value is null, because an explicit null still
          // counts as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Only bit 0 cleared means the key was present, so the plain constructor needs no defaults.
    if (mask0 == 0xfffffffe.toInt()) {
      return AppUserAccountResponse(
          appUserAccount = appUserAccount
      )
    }
    // Missing properties take their defaults through the synthetic constructor
    val constructor = this.constructorRef ?:
        AppUserAccountResponse::class.java.getDeclaredConstructor(AppUserAccount::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return constructor.newInstance(
        appUserAccount,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: AppUserAccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_user_account")
    nullableAppUserAccountAdapter.toJson(writer, value_.appUserAccount)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AppUserAccountResponse").append(')')
  }
}
