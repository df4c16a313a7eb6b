/*
 * Converts between JSON objects and BankInfo with Moshi, mapping bank_name and branch_name to the
 * two constructor parameters. fromJson requires a non-null bank_name and records in a bit mask
 * whether branch_name appeared. If it did, the constructor is called directly; otherwise the
 * synthetic defaults constructor is found by reflection, cached in constructorRef and given the
 * mask.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BankInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BankInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bank_name", "branch_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bankName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "branchName")

  @Volatile
  private var constructorRef: Constructor<BankInfo>? = null

  override fun fromJson(reader: JsonReader): BankInfo {
    var bankName: String? = null
    var branchName: String? = null
    // Bit 1 matches branch_name's options index; it is cleared when that key appears, even with a
    // null value, which then replaces the default.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            bankName = stringAdapter.fromJson(reader)
            if (bankName == null) {
                throw Util.unexpectedNull("bankName", "bank_name", reader)
            }
        }

        1 -> {
            branchName = nullableStringAdapter.fromJson(reader)
            // Mark this defaulted parameter as present
            mask = mask and (1 shl 1).inv()
        }

        -1 -> {
            // Unknown name, skip it
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: an object holding only bank_name leaves mask at -1 instead of -3, so branchName is
    // filled by its default through the reflective path.
    if (mask == (1 shl 1).inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BankInfo(
          bankName ?: throw Util.missingProperty("bankName", "bank_name", reader),
          branchName)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BankInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          bankName ?: throw Util.missingProperty("bankName", "bank_name", reader),
          branchName,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BankInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bank_name")
    stringAdapter.toJson(writer, value.bankName)
    writer.name("branch_name")
    nullableStringAdapter.toJson(writer, value.branchName)
    writer.endObject()
  }

  /**
   * 30 is the exact length: 21 characters of prefix, 8 of BankInfo and one parenthesis.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("BankInfo").append(')')
  }
}
