/*
 * Converts LineItem to and from JSON, delegating each field to an adapter fetched once from Moshi,
 * including nested LineItemVersion, ItemImageUrl and a List<ItemOption> adapter. fromJson reads
 * fields in any order and skips unknown names. It builds the LineItem directly when all three
 * optional fields appeared. Otherwise it uses the reflected default-argument constructor cached in
 * constructorRef.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LineItem>() {
  /**
   * selectName returns positions in this list, which match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_id", "version",
      "variation_id", "image_url", "item_options")

  private val itemIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "itemId")

  private val versionAdapter: JsonAdapter<LineItemVersion> = moshi.adapter(LineItemVersion::class.java,
      setOf(), "version")

  /**
   * Uses the boxed Long type so variation_id may be null, unlike the primitive itemId.
   */
  private val variationIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, setOf(),
      "variationId")

  private val imageUrlAdapter: JsonAdapter<ItemImageUrl?> = moshi.adapter(ItemImageUrl::class.java,
      setOf(), "imageUrl")

  private val itemOptionsAdapter: JsonAdapter<List<ItemOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemOption::class.java), setOf(),
      "itemOptions")

  /**
   * Cached after the first lookup; volatile makes the cached value visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<LineItem>? = null

  override fun fromJson(reader: JsonReader): LineItem {
    var itemId: Long? = null
    var version: LineItemVersion? = null
    var variationId: Long? = null
    var imageUrl: ItemImageUrl? = null
    var itemOptions: List<ItemOption>? = null
    // Bits 2, 3 and 4 (values 4, 8 and 16) stand for variationId, imageUrl and itemOptions; a bit
    // still set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemId = itemIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
            "item_id", reader)
        1 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        2 -> {
          variationId = variationIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          imageUrl = imageUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          itemOptions = itemOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    
    // 0xffffffe3 is -1 with bits 2 to 4 cleared, meaning all three optional fields were seen. For
    // example, JSON with only item_options leaves mask0 at 0xffffffef and falls through to the
    // reflected constructor.
    if (mask0 == 0xffffffe3.toInt()) {
      if (itemId == null) {
        throw Util.missingProperty("itemId", "item_id", reader)
      } else if (version == null) {
        throw Util.missingProperty("version", "version", reader)
      } else {
        return LineItem(
            itemId = itemId,
            version = version,
            variationId = variationId,
            imageUrl = imageUrl,
            itemOptions = itemOptions
        )
      }
    }
    // The parameter list mirrors the constructor plus the Int mask and marker that Kotlin appends
    // for default arguments; itemId is a primitive long and variationId is boxed.
    val localConstructor: Constructor<LineItem> = this.constructorRef ?:
        LineItem::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            LineItemVersion::class.java, Long::class.javaObjectType, ItemImageUrl::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
        }
    // itemId is checked before version, so when both are absent the error names item_id.
    return localConstructor.newInstance(
        itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
        version ?: throw Util.missingProperty("version", "version", reader),
        variationId,
        imageUrl,
        itemOptions,
        mask0,
        null
    )
  }

  /**
   * Writes all five names in a fixed order; nested values go through their own adapters.
   */
  override fun toJson(writer: JsonWriter, value: LineItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_id")
    itemIdAdapter.toJson(writer, value.itemId)
    writer.name("version")
    versionAdapter.toJson(writer, value.version)
    writer.name("variation_id")
    variationIdAdapter.toJson(writer, value.variationId)
    writer.name("image_url")
    imageUrlAdapter.toJson(writer, value.imageUrl)
    writer.name("item_options")
    itemOptionsAdapter.toJson(writer, value.itemOptions)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LineItem").append(')')
    }
}
