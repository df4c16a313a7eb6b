package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The API server stand-in's data (see ApiStandIn): shops, items with variations and stock, reviews,
 * and per device (unique_key) favourites, folders, follows and push settings, per PAY ID account
 * orders, message rooms, coupons and BNPL bills, per cart customer the carts. Seeded from seed.json;
 * every change is kept in memory for the server's life.
 */
internal class Store(seed: JsonObject, val base: String) {
    val now = System.currentTimeMillis() / 1000
    val seed: JsonObject = absolute(seed) as JsonObject
    val shops = LinkedHashMap<String, JsonObject>()
    val items = LinkedHashMap<String, JsonObject>()
    val reviews = this.seed.objs("reviews").toMutableList()
    val account: JsonObject = this.seed.o("account")!!
    val sessions = mutableSetOf(account.s("session")!!)
    val devices = HashMap<String, Device>()
    val orders = this.seed.objs("orders").toMutableList()
    val rooms = this.seed.objs("rooms").map { r ->
        Room(r.s("room_unique_id")!!, r.s("shop_id")!!).also { room ->
            r.objs("messages").forEach { m -> room.add(m.i("owner_type"), m.i("message_type"), m.s("message_text"), null, null, m.l("posted")) }
            room.readCount = r.i("read")
        }
    }.toMutableList()
    // A distributed coupon (coupons/get_distributed_coupons) is stocked and listed under its coupon id like the others.
    val coupons = this.seed.objs("coupons") + this.seed.objs("distributed_coupons").map { d ->
        obj("id" to d.s("coupon_id"), "name" to d.s("title"), "cd" to d.s("coupon_code"), "category" to "shop_issued", "discount_type" to d.s("discount_type"),
            "discount" to d.get("discount"), "term_from" to d.l("distributed"), "term_to" to d.l("expiry"), "shop_id" to d.s("shop_id"), "coupon_type" to "normal")
    }
    val stockedCoupons = coupons.filter { it.b("stocked") }.map { it.s("id")!! }.toMutableSet()
    val reviewed = mutableSetOf<String>()
    val bnpl: JsonObject = this.seed.o("bnpl")!!
    val customers = HashMap<String, Customer>()
    val trackLogs = mutableListOf<JsonObject>()
    /** The headers of the last request to each path, names in lower case. */
    val heard = HashMap<String, Map<String, String>>()
    val reports = mutableListOf<Map<String, List<String>>>()
    val uploads = HashMap<String, ByteArray>()
    /** Inherit codes handed out by the checkout page's login, each good for one app login. */
    val inheritCodes = mutableSetOf(account.s("inherit_code")!!)
    private var seq = 1000

    init {
        this.seed.objs("shops").forEach { shops[it.s("shop_id")!!] = it }
        this.seed.objs("items").forEach { items[it.s("id")!!] = it }
        this.seed.objs("reviews").forEach { r -> r.s("item_id")?.let { reviewed += "${orderOf(it)}:$it:${r.s("variation_id") ?: ""}" } }
    }

    fun nextId(): Int = synchronized(this) { ++seq }

    class Device(seedPush: JsonObject) {
        val favs = LinkedHashSet<String>()
        val follows = LinkedHashSet<String>()
        val folders = mutableListOf<Folder>()
        val push: JsonObject = seedPush.deepCopy()
        var fcmToken: String? = null
    }

    class Folder(val id: Int, var name: String, val items: LinkedHashSet<String> = LinkedHashSet())

    class Room(val id: String, val shopId: String) {
        val messages = mutableListOf<JsonObject>()
        var readCount = 0
        fun add(owner: Int, type: Int, text: String?, itemId: String?, variationId: String?, posted: Long, images: List<String> = emptyList()): JsonObject {
            val m = JsonObject()
            m.addProperty("id", "${id}-${messages.size + 1}")
            m.addProperty("room_unique_id", id)
            m.addProperty("owner_type", owner)
            m.addProperty("message_type", type)
            text?.let { m.addProperty("message_text", it) }
            itemId?.let { m.addProperty("item_id", it) }
            variationId?.let { m.addProperty("variation_id", it) }
            m.addProperty("posted", posted)
            m.add("images", JsonArray().also { a ->
                images.forEachIndexed { i, url -> a.add(obj("id" to "${m.s("id")}-img$i", "url" to url, "is_deleted" to false, "posted" to posted)) }
            })
            m.addProperty("has_images", images.isNotEmpty())
            messages += m
            return m
        }
    }

    class Customer(val token: String, val uniqueKey: String, var paySessionId: String?) {
        val carts = mutableListOf<Cart>()
    }

    class Cart(val id: String, val shopId: String) {
        val lines = mutableListOf<JsonObject>()
    }

    fun device(uniqueKey: String?): Device = synchronized(this) {
        devices.getOrPut(uniqueKey ?: "") { Device(seed.o("push_settings")!!) }
    }

    /** The PAY ID account when the session id is a live one. */
    fun loggedIn(session: String?) = session != null && session in sessions

    fun time(sec: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
        SimpleDateFormat(pattern, Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.format(Date(sec * 1000))

    // ---- rendering in the shapes of the app's models -------------------------------------------

    fun imageFlux(path: String?): JsonObject? = path?.let { obj("host" to base, "path" to it) }

    fun imageUrl(path: String?): String? = path?.let { "$base/img/$it" }

    /** Images keyed "1".."5" with the sizes ItemImage reads. */
    fun images(path: String?): JsonObject {
        val o = JsonObject()
        path?.let { p ->
            val u = imageUrl(p)
            o.add("1", obj("origin" to u, "default_76" to u, "default_146" to u, "default_300" to u, "default_500" to u,
                "default_640" to u, "sp_480" to u, "sp_640" to u))
        }
        return o
    }

    fun stockOf(item: JsonObject): Int =
        item.objs("variations").takeIf { it.isNotEmpty() }?.sumOf { it.i("stock") } ?: item.i("stock")

    fun variation(item: JsonObject, variationId: String?): JsonObject? =
        variationId?.let { v -> item.objs("variations").firstOrNull { it.s("id") == v } }

    fun favCount(itemId: String): Int = synchronized(this) { devices.values.count { itemId in it.favs } }

    fun item(id: String?): JsonObject? = id?.let { items[it] }

    fun itemJson(item: JsonObject): JsonObject {
        val shop = shops[item.s("shop_id")]
        val price = item.i("price")
        val proper = item.i("proper_price")
        val o = obj(
            "id" to item.s("id"), "name" to item.s("name"), "price" to price, "proper_price" to proper,
            "stock" to stockOf(item), "favorites_count" to item.i("favorites_count") + favCount(item.s("id")!!),
            "variations" to item.objs("variations").map { obj("id" to it.s("id"), "name" to it.s("name"), "stock" to it.i("stock")) },
            "url" to "$base/shops/${item.s("shop_id")}/items/${item.s("id")}", "detail" to item.s("detail"),
            "is_available" to (item.get("is_available")?.asBoolean ?: true), "latest_modified" to item.l("modified"),
            "shop_id" to item.s("shop_id"), "shop_name" to shop?.s("name"),
            "image_flux_urls" to listOfNotNull(imageFlux(item.s("image"))), "images" to images(item.s("image")),
            "discount_rate" to if (proper > price) (proper - price) * 100 / proper else 0,
            "sales_status" to 1, "tax_setting_id" to item.i("tax_setting_id"),
            "sales_start_timestamp" to item.l("sales_start_timestamp"), "sales_end_timestamp" to item.l("sales_end_timestamp"),
            "item_options" to item.get("item_options"),
        )
        return o
    }

    fun shopItems(shopId: String) = items.values.filter { it.s("shop_id") == shopId }

    fun shopReviews(shopId: String) = reviews.filter { it.s("shop_id") == shopId }

    fun followers(shopId: String): Int = synchronized(this) { devices.values.count { shopId in it.follows } }

    fun shopJson(shop: JsonObject, withItems: Int = 0): JsonObject {
        val id = shop.s("shop_id")!!
        val reviews = shopReviews(id)
        return obj(
            "shop_id" to id, "id" to id, "name" to shop.s("name"), "logo" to imageUrl(shop.s("logo")),
            "shop_introduction" to shop.s("shop_introduction"),
            "followers_count" to shop.i("followers_count") + followers(id),
            "shop_url" to "$base/shops/$id", "twitter_id" to shop.s("twitter_id"), "sns_list" to shop.objs("sns_list").map { obj("account_id" to it.s("account_id"), "name" to it.s("name"), "url" to it.s("url"), "image" to imageUrl(it.s("image"))) },
            "items_count" to shopItems(id).size, "able_to_business" to true, "image_flux_url" to imageFlux(shop.s("logo")),
            "review_good_count" to reviews.count { it.s("score") == "good" },
            "review_normal_count" to reviews.count { it.s("score") == "normal" },
            "review_bad_count" to reviews.count { it.s("score") == "bad" },
            "mall_category_id" to shop.i("mall_category_id"), "shop_domain" to shop.s("shop_domain"),
            "authorized_mail_address" to shop.b("authorized_mail_address"), "authorized_tel" to shop.b("authorized_tel"),
            "using_message_app" to shop.b("using_message_app"), "first_message_text" to shop.s("first_message_text"),
            "age_verification" to shop.b("age_verification"), "is_payment_by_bnpl" to shop.b("is_payment_by_bnpl"),
            "items" to shopItems(id).sortedByDescending { it.l("modified") }.take(withItems).map(::itemJson),
        )
    }

    fun shopOf(id: String?): JsonObject? = id?.let { shops[it] }

    fun reviewJson(r: JsonObject): JsonObject {
        val item = item(r.s("item_id"))
        return obj(
            "id" to r.s("id"), "score" to r.s("score"), "item_id" to r.s("item_id"), "item_name" to item?.s("name"),
            "variation_id" to r.s("variation_id"), "variation_name" to item?.let { variation(it, r.s("variation_id"))?.s("name") },
            "price" to item?.i("price"), "comment" to r.s("comment"), "reply" to r.s("reply"),
            "created" to r.l("created"), "replied" to r.l("replied"),
            "images" to images(item?.s("image")), "image_flux_urls" to listOfNotNull(imageFlux(item?.s("image"))),
        )
    }

    fun categoryDetail(shop: JsonObject, categoryId: String?): JsonObject {
        val cats = shop.objs("categories")
        val cur = cats.firstOrNull { it.s("id") == categoryId }
        fun c(o: JsonObject) = obj("id" to o.s("id"), "name" to o.s("name"))
        val parentId = cur?.s("parent")
        return obj(
            "parent" to cats.firstOrNull { it.s("id") == parentId }?.let(::c),
            "current" to cur?.let(::c),
            "siblings" to cats.filter { cur != null && it.s("parent") == parentId && it !== cur }.map(::c),
            "children" to cats.filter { it.s("parent") == categoryId }.map(::c),
        )
    }

    // ---- orders ----------------------------------------------------------------------------------

    fun orderOf(itemId: String): String? =
        orders.firstOrNull { o -> o.objs("lines").any { it.s("item_id") == itemId } }?.s("order_unique_key")

    fun orderTotal(order: JsonObject): Int =
        order.objs("lines").sumOf { lineSubtotal(it) } + order.i("shipping_fee")

    fun lineSubtotal(line: JsonObject): Int =
        (line.get("price")?.asInt ?: item(line.s("item_id"))?.i("price") ?: 0) * line.i("amount")

    /** Places an order for a cart (the checkout page's work): takes the stock, empties the cart. Payment stays unpaid. */
    fun placeOrder(customer: Customer, cart: Cart, payment: String): JsonObject = synchronized(this) {
        val key = "%016X".format(System.nanoTime() xor nextId().toLong())
        val lines = cart.lines.map { l ->
            val li = l.o("line_item")!!
            val item = item(li.s("item_id"))!!
            val v = variation(item, li.s("variation_id"))
            if (v != null) v.addProperty("stock", v.i("stock") - l.i("quantity")) else item.addProperty("stock", item.i("stock") - l.i("quantity"))
            obj("item_id" to li.s("item_id"), "variation_id" to li.s("variation_id"), "amount" to l.i("quantity"), "price" to item.i("price"),
                "item_options" to li.get("item_options"))
        }
        val shop = shops[cart.shopId]!!
        val order = obj("order_unique_key" to key, "shop_id" to cart.shopId, "ordered" to now(), "dispatch_status" to "ordered",
            "payment" to payment, "is_paid" to false, "shipping_fee" to shippingFee(shop, lines.sumOf { lineSubtotal(it) }), "lines" to lines)
        orders.add(0, order)
        customer.carts.remove(cart)
        order
    }

    fun shippingFee(shop: JsonObject, subtotal: Int): Int =
        if (subtotal >= shop.i("free_shipping_threshold") && shop.i("free_shipping_threshold") > 0) 0
        else shop.o("shipping")?.objs("methods")?.firstOrNull()?.i("fee") ?: 0

    fun now() = System.currentTimeMillis() / 1000

    private fun absolute(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { out ->
            e.asJsonObject.entrySet().forEach { (k, v) ->
                if (k.endsWith("_ago") && v.isJsonPrimitive) out.addProperty(k.removeSuffix("_ago"), now - (v.asDouble * 3600).toLong())
                else out.add(k, absolute(v))
            }
        }
        e.isJsonArray -> JsonArray().also { out -> e.asJsonArray.forEach { out.add(absolute(it)) } }
        else -> e
    }
}

/** A JSON object from pairs; nulls are left out, lists, maps and numbers become JSON. */
internal fun obj(vararg kv: Pair<String, Any?>): JsonObject {
    val o = JsonObject()
    kv.forEach { (k, v) -> toJson(v)?.let { o.add(k, it) } }
    return o
}

internal fun toJson(v: Any?): JsonElement? = when (v) {
    null -> null
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> toJson(x)?.let { o.add(k.toString(), it) } } }
    is Iterable<*> -> JsonArray().also { a -> v.forEach { x -> a.add(toJson(x)) } }
    else -> gson.toJsonTree(v)
}
