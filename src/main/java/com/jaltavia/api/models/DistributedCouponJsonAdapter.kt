/*
 * Converts between JSON objects and DistributedCoupon in both directions, using child adapters for
 * String, Long, Int, CouponDiscountType and Double. fromJson matches each key against a fixed name
 * table and stores each value in a nullable local. After the object ends, it requires every one of
 * the nine properties and calls the constructor directly, with no default-argument path. toJson
 * writes the nine properties in the same order as the name table.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DistributedCouponJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DistributedCoupon>() {
    /**
     * Each key's position in this list is the index selectName returns, which fromJson's branches
     * 0 to 8 rely on; changing the order means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "image",
        "distributed", "expiry_datetime", "coupon_id", "coupon_code", "discount_type", "discount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "distributed")

    /**
     * The primitive Int type makes this adapter reject JSON null, and the unexpectedNull check in
     * fromJson turns that case into a named error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "couponId")

    private val couponDiscountTypeAdapter: JsonAdapter<CouponDiscountType> =
        moshi.adapter(CouponDiscountType::class.java, emptySet(), "discountType")

    /**
     * The primitive double type means discount cannot be null when read or written.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "discount")

    /**
     * The capacity of 39 is the exact length of the result: 21 characters of prefix, 17 of the
     * type name and one closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DistributedCoupon").append(')')
    }
  
    /**
     * Each local stays null until its key is read, so null after the loop means the key was
     * absent; a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): DistributedCoupon {
      var title: String? = null
    var body: String? = null
    var image: String? = null
    var distributed: Long? = null
    var expiryDatetime: Long? = null
    var couponId: Int? = null
    var couponCode: String? = null
    var discountType: CouponDiscountType? = null
    var discount: Double? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // A return value of -1 means the key is not in options, so both the name and its whole
        // value are skipped.
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            // An explicit JSON null fails here with unexpectedNull, which is separate from the
            // missingProperty error for a key that is absent.
            title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
  
           }
        1 -> {
            body = stringAdapter.fromJson(reader) ?: throw unexpectedNull("body", "body", reader)
           }
        2 -> {
            image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
          }
        3 -> {
            distributed = longAdapter.fromJson(reader)
                ?: throw unexpectedNull("distributed", "distributed", reader)
          }
        4 -> {
            expiryDatetime = longAdapter.fromJson(reader)
                ?: throw unexpectedNull("expiryDatetime", "expiry_datetime", reader)
          }
        5 -> {
            couponId = intAdapter.fromJson(reader)
                ?: throw unexpectedNull("couponId", "coupon_id", reader)
  
           }
        6 -> {
            couponCode = stringAdapter.fromJson(reader)
                ?: throw unexpectedNull("couponCode", "coupon_code", reader)
  
           }
        7 -> {
            discountType = couponDiscountTypeAdapter.fromJson(reader)
                ?: throw unexpectedNull("discountType", "discount_type", reader)
          }
        8 -> {
            discount = doubleAdapter.fromJson(reader)
                ?: throw unexpectedNull("discount", "discount", reader)
  
           }
        }
      }
      reader.endObject()
      // None of the properties has a default, so any absent key throws missingProperty, which
      // reports both the Kotlin name and the JSON name, before the object is built.
      return DistributedCoupon(
          title = title ?: throw missingProperty("title", "title", reader),
        body = body ?: throw missingProperty("body", "body", reader),
        image = image ?: throw missingProperty("image", "image", reader),
        distributed = distributed ?: throw missingProperty("distributed", "distributed", reader),
        expiryDatetime = expiryDatetime ?: throw missingProperty("expiryDatetime",
            "expiry_datetime", reader),
        couponId = couponId ?: throw missingProperty("couponId", "coupon_id", reader),
        couponCode = couponCode ?: throw missingProperty("couponCode", "coupon_code", reader),
        discountType = discountType ?: throw missingProperty("discountType", "discount_type",
            reader),
        discount = discount ?: throw missingProperty("discount", "discount", reader)
      )
    }
  
    /**
     * Writing null throws; nullable output requires wrapping the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DistributedCoupon?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in " +
            ".nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("body")
      stringAdapter.toJson(writer, value_.body)
      writer.name("image")
      stringAdapter.toJson(writer, value_.image)
      writer.name("distributed")
      longAdapter.toJson(writer, value_.distributed)
      writer.name("expiry_datetime")
      longAdapter.toJson(writer, value_.expiryDatetime)
      writer.name("coupon_id")
      intAdapter.toJson(writer, value_.couponId)
      writer.name("coupon_code")
      stringAdapter.toJson(writer, value_.couponCode)
      writer.name("discount_type")
      couponDiscountTypeAdapter.toJson(writer, value_.discountType)
      writer.name("discount")
      doubleAdapter.toJson(writer, value_.discount)
      writer.endObject()
    }
}
