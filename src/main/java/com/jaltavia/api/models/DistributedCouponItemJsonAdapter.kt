/*
 * Converts between JSON objects and DistributedCouponItem in both directions, using one child
 * adapter per property type, all obtained from the Moshi instance at construction. fromJson
 * matches each key against a fixed name table, reads each value into a nullable local, records in
 * a bit mask whether proper_price was seen, and then builds the item. When proper_price was
 * present it calls the Kotlin constructor directly. Otherwise it calls a reflectively found
 * default-argument constructor, which is cached across calls. toJson writes all eight properties
 * in a fixed order.
 */
package com.jaltavia.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class DistributedCouponItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DistributedCouponItem>() {
    /**
     * selectName returns the position of a key in this list, and fromJson's branches 0 to 7 depend
     * on that position, so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price", "stock",
        "sales_status", "is_available", "image_flux_urls", "proper_price")
  
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "price")

    private val itemSalesStatusAdapter: JsonAdapter<ItemSalesStatus> =
        moshi.adapter(ItemSalesStatus::class.java, emptySet(), "salesStatus")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAvailable")

    private val imageFluxUrlsAdapter: JsonAdapter<ImageFluxUrls> =
        moshi.adapter(ImageFluxUrls::class.java, emptySet(), "imageFluxUrls")

    /**
     * The boxed Int type lets this adapter accept and return null, unlike intAdapter, so
     * proper_price may be JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "properPrice")

    @Volatile
    private var constructorRef: Constructor<DistributedCouponItem>? = null
  
    /**
     * The capacity of 43 is the exact length of the result: 21 characters of prefix, 21 of the
     * type name and one closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DistributedCouponItem").append(')')
    }
  
    override fun fromJson(reader: JsonReader): DistributedCouponItem {
      var id: Long? = null
    var name: String? = null
    var price: Int? = null
    var stock: Int? = null
    var salesStatus: ItemSalesStatus? = null
    var isAvailable: Boolean? = null
    var imageFluxUrls: ImageFluxUrls? = null
    var properPrice: Int? = null
      // Starts with every bit set; a set bit tells the default-argument constructor to use the
      // declared default, and fromJson only ever clears bit 7, for properPrice.
      var mask0 = -1
    reader.beginObject()
      while (reader.hasNext()) {
        // If a key appears more than once, the later value overwrites the earlier one.
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            // An explicit JSON null for a non-null property fails right away; a key that is absent
            // is caught only after the loop, by missingProperty.
            id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          }
        1 -> {
            name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
          }
        2 -> {
            price = intAdapter.fromJson(reader)
                ?: throw unexpectedNull("price", "price", reader)

          }
        3 -> {
            stock = intAdapter.fromJson(reader)
                ?: throw unexpectedNull("stock", "stock", reader)
          }
        4 -> {
            salesStatus = itemSalesStatusAdapter.fromJson(reader)
                ?: throw unexpectedNull("salesStatus", "sales_status", reader)
          }
        5 -> {
            isAvailable = booleanAdapter.fromJson(reader)
                ?: throw unexpectedNull("isAvailable", "is_available", reader)
          }
        6 -> {
            imageFluxUrls = imageFluxUrlsAdapter.fromJson(reader) ?: throw
                unexpectedNull("imageFluxUrls", "image_flux_urls", reader)
          }
        7 -> {
            properPrice = nullableIntAdapter.fromJson(reader)
            // Bit 7 is cleared even when the value is JSON null, so an explicit null is kept as
            // null rather than replaced by the default.
            mask0 = mask0 and (1 shl 7).inv()
          }
        }
      }
      reader.endObject()
      // 0xffffff7f is -1 with only bit 7 cleared, so this holds exactly when proper_price appeared
      // in the input, and no default is needed.
      if (mask0 == 0xffffff7f.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return DistributedCouponItem(
          id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        price = price ?: throw missingProperty("price", "price", reader),
        stock = stock ?: throw missingProperty("stock", "stock", reader),
        salesStatus = salesStatus ?: throw missingProperty("salesStatus", "sales_status", reader),
        isAvailable = isAvailable ?: throw missingProperty("isAvailable", "is_available", reader),
        imageFluxUrls = imageFluxUrls ?: throw missingProperty("imageFluxUrls", "image_flux_urls",
            reader), properPrice = properPrice
        )
      } else {
        // The parameter list must match the default-argument constructor: the eight property types
        // in declaration order, then the Int mask, then the marker type.
        val localConstructor: Constructor<DistributedCouponItem> = constructorRef ?:
            DistributedCouponItem::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType,
      String::class.java,
      Int::class.javaPrimitiveType,
      Int::class.javaPrimitiveType,
      ItemSalesStatus::class.java,
      Boolean::class.javaPrimitiveType,
      ImageFluxUrls::class.java,
      Int::class.javaObjectType,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
        // Example: input without proper_price leaves mask0 at -1 and properPrice null, so bit 7 is
        // still set and the constructor applies properPrice's declared default; required
        // properties still throw missingProperty before the call.
        return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
      name ?: throw missingProperty("name", "name", reader),
      price ?: throw missingProperty("price", "price", reader),
      stock ?: throw missingProperty("stock", "stock", reader),
      salesStatus ?: throw missingProperty("salesStatus", "sales_status", reader),
      isAvailable ?: throw missingProperty("isAvailable", "is_available", reader),
      imageFluxUrls ?: throw missingProperty("imageFluxUrls", "image_flux_urls", reader),
      properPrice,
          mask0,
          /* DefaultConstructorMarker */ null
        )
      }
    }
  
    /**
     * Writing null throws; callers that need to write null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DistributedCouponItem?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in " +
            ".nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, value_.id)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("price")
      intAdapter.toJson(writer, value_.price)
      writer.name("stock")
      intAdapter.toJson(writer, value_.stock)
      writer.name("sales_status")
      itemSalesStatusAdapter.toJson(writer, value_.salesStatus)
      writer.name("is_available")
      booleanAdapter.toJson(writer, value_.isAvailable)
      writer.name("image_flux_urls")
      imageFluxUrlsAdapter.toJson(writer, value_.imageFluxUrls)
      // proper_price is always passed to the writer, with a null value when the property is null.
      writer.name("proper_price")
      nullableIntAdapter.toJson(writer, value_.properPrice)
      writer.endObject()
    }
}
