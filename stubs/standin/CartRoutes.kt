/*
 * Answers appli_cart/v1 requests: the shop config, the error code mappers and a POST creating a
 * customer need no token, and every other path needs an Authorization header whose text after the
 * first space is a token in Store.customers, else it gets a 401. Cart paths name a shop, then
 * optionally a cart and a line. POST adds lines through addLine, PUT sets a line's quantity and
 * DELETE drops the line, removing the cart once it has no lines. Carts and their line JsonObjects
 * live in the Store's customers and are changed in place, and each reply rebuilds prices and
 * totals from the Store's items in cartJson.
 */
package standin

import com.google.gson.JsonObject
import java.util.UUID

/**
 * The cart API's stand-in (appli_cart/v1, see ApiStandIn): cart customers by bearer token, one
 * cart per shop with its lines, checked against the items' stock and options.
 */
internal class CartRoutes(private val st: Store) {

    fun route(r: Req): Reply {
        val p = r.path.removePrefix("/")
        if (p == "appli_cart/v1/app_users/customer" && r.method == "POST") return customer(r)
        if (p == "appli_cart/v1/error_code_mappers") return json(obj("error_code_mappers" to st.seed.get("error_code_mappers")))
        Regex("appli_cart/v1/shops/([^/]+)/config").matchEntire(p)?.let { m ->
            val shop = st.shopOf(m.groupValues[1]) ?: return errors(404, "resource_not_found", "shop_not_exist", "ショップが見つかりません")
            return json(obj("config" to obj("shop_id" to shop.s("shop_id"), "shop_name" to shop.s("name"), "shop_domain" to shop.s("shop_domain"),
                "twitter" to obj("twitter_id" to shop.s("twitter_id")?.takeIf { it.isNotEmpty() }),
                "membership" to obj("is_public" to false))))
        }
        val c = customerOf(r) ?: return errors(401, "forbidden", "invalid_customer_token", "カートの情報が確認できません")
        return when {
            p == "appli_cart/v1/carts" -> json(obj("carts" to c.carts.map(::cartJson)))
            p == "appli_cart/v1/carts/count" -> json(obj("count" to obj("total_cart_items" to c.carts.sumOf { cart -> cart.lines.sumOf { it.l("quantity") } })))
            p == "appli_cart/v1/carts/able_to_order" -> json(obj("able_to_orders" to c.carts.map { cart ->
                obj("cart_id" to cart.id, "able_to_order" to obj("line_items" to cart.lines.map { l ->
                    obj("cart_line_id" to l.s("id"), "can_order" to (available(l) >= l.l("quantity"))) }))
            }))
            p == "appli_cart/v1/carts/purchasable_quantities" -> json(obj("carts_purchasable_quantities" to c.carts.map { cart ->
                obj("cart_id" to cart.id, "purchasable_quantities" to obj("line_items" to cart.lines.map { l ->
                    obj("cart_line_id" to l.s("id"), "purchasable_quantity" to available(l), "can_select" to (available(l) > 0)) }))
            }))
            else -> shopCart(r, c, p)
        }
    }

    private fun customer(r: Req): Reply {
        val key = r.json?.s("unique_key") ?: return errors(400, "bad_request", "unique_key_required", "unique_key がありません")
        val c = st.customers.values.firstOrNull { it.uniqueKey == key }
            ?: Store.Customer(UUID.randomUUID().toString(), key, null).also { st.customers[it.token] = it }
        r.json?.s("pay_session_id")?.let { c.paySessionId = it }
        return json(obj("customer" to obj("token" to c.token)))
    }

    private fun customerOf(r: Req): Store.Customer? {
        val auth = r.header("Authorization") ?: return null
        return st.customers[auth.substringAfter(' ').trim()]
    }

    private fun shopCart(r: Req, c: Store.Customer, p: String): Reply {
        val m = Regex("appli_cart/v1/shops/([^/]+)/carts(?:/([^/]+)/lines(?:/([^/]+))?)?").matchEntire(p)
            ?: return errors(404, "resource_not_found", "unknown", "not found: $p")
        val (shopId, cartId, lineId) = m.destructured
        val shop = st.shopOf(shopId) ?: return errors(404, "resource_not_found", "shop_not_exist", "ショップが見つかりません")
        if (cartId.isEmpty()) {
            if (r.method != "POST") return errors(405, "bad_request", "method", "method")
            val cart = c.carts.firstOrNull { it.shopId == shopId } ?: Store.Cart(UUID.randomUUID().toString(), shopId)
            val lines = r.json?.objs("cart_lines").orEmpty()
            for (line in lines) addLine(cart, line)?.let { return it }
            if (cart !in c.carts) c.carts += cart
            return json(obj("cart" to cartJson(cart)))
        }
        val cart = c.carts.firstOrNull { it.id == cartId && it.shopId == shop.s("shop_id") }
            ?: return errors(404, "resource_not_found", "cart_not_exist", "カートが見つかりません")
        if (lineId.isEmpty()) {
            if (r.method != "POST") return errors(405, "bad_request", "method", "method")
            addLine(cart, r.json ?: JsonObject())?.let { return it }
            return json(obj("cart" to cartJson(cart)))
        }
        val line = cart.lines.firstOrNull { it.s("id") == lineId }
            ?: return errors(404, "resource_not_found", "cart_line_not_exist", "カートの商品が見つかりません")
        when (r.method) {
            "PUT" -> {
                val q = r.json?.l("quantity") ?: 0
                if (q <= 0) return errors(422, "bad_request", "invalid_quantity", "数量が正しくありません")
                if (q > available(line)) return lack(line)
                line.addProperty("quantity", q)
            }
            "DELETE" -> {
                cart.lines -= line
                if (cart.lines.isEmpty()) c.carts -= cart
            }
            else -> return errors(405, "bad_request", "method", "method")
        }
        return json(obj("cart" to cartJson(cart)))
    }

    /** Adds a posted line (merging with the same item, variation and options); null when it went in. */
    private fun addLine(cart: Store.Cart, posted: JsonObject): Reply? {
        val li = posted.o("line_item") ?: return errors(422, "bad_request", "line_item_required", "商品がありません")
        val item = st.item(li.s("item_id")) ?: return errors(422, "unavailable_line_item", "unavailable_line_item", "購入できない商品です")
        if (item.s("shop_id") != cart.shopId) return errors(422, "unavailable_line_item", "other_shop_item", "このショップの商品ではありません")
        val variationId = li.s("variation_id")
        if (item.objs("variations").isNotEmpty() && st.variation(item, variationId) == null)
            return errors(422, "changed_line_item_requirement", "require_variation", "種類を選んでください")
        val options = li.objs("item_options")
        val missing = item.objs("item_options").firstOrNull { o -> o.b("required") && options.none { it.i("item_option_id") == o.i("option_id") } }
        if (missing != null) return errors(422, "changed_line_item_requirement", "require_item_option", "${missing.s("option_name")}を選んでください")
        val quantity = posted.l("quantity").coerceAtLeast(1)
        val same = cart.lines.firstOrNull { l ->
            val x = l.o("line_item")!!
            x.s("item_id") == item.s("id") && x.s("variation_id") == variationId && x.get("item_options") == li.get("item_options")
        }
        val line = same ?: obj("id" to UUID.randomUUID().toString(), "shop_id" to cart.shopId, "line_item" to li.deepCopy(), "quantity" to 0)
        val total = line.l("quantity") + quantity
        if (total > available(line)) return lack(line)
        line.addProperty("quantity", total)
        if (same == null) cart.lines += line
        return null
    }

    private fun available(line: JsonObject): Int {
        val li = line.o("line_item")!!
        val item = st.item(li.s("item_id")) ?: return 0
        return st.variation(item, li.s("variation_id"))?.i("stock") ?: st.stockOf(item)
    }

    private fun optionPrice(item: JsonObject, option: JsonObject): Int {
        val o = item.objs("item_options").firstOrNull { it.i("option_id") == option.i("item_option_id") } ?: return 0
        return o.o("select")?.objs("option_variations")?.firstOrNull { it.i("option_variation_id") == option.i("item_variation_id") }?.i("price")
            ?: o.o("form")?.i("price") ?: 0
    }

    private fun cartJson(cart: Store.Cart): JsonObject {
        val shop = st.shopOf(cart.shopId)!!
        val lines = cart.lines.map { l ->
            val li = l.o("line_item")!!
            val item = st.item(li.s("item_id"))!!
            val unit = item.i("price") + li.objs("item_options").sumOf { optionPrice(item, it) }
            val proper = item.i("proper_price")
            obj("id" to l.s("id"), "shop_id" to cart.shopId, "quantity" to l.l("quantity"), "line_total_amount" to unit * l.l("quantity"),
                "line_item" to obj("item_id" to item.s("id")!!.toLong(), "variation_id" to li.s("variation_id")?.toLong(),
                    "version" to obj("price" to item.i("price"), "title" to item.s("name"), "tax_setting_id" to item.i("tax_setting_id"),
                        "variation_name" to st.variation(item, li.s("variation_id"))?.s("name"),
                        "details" to obj("sale_detail" to if (proper > item.i("price")) obj("rate" to (proper - item.i("price")) * 100 / proper) else null)),
                    "image_urls" to listOf(obj("image_flux" to st.imageFlux(item.s("image")))),
                    "item_options" to li.objs("item_options").map { o ->
                        val def = item.objs("item_options").firstOrNull { it.i("option_id") == o.i("item_option_id") }
                        obj("item_option_id" to o.i("item_option_id"), "item_variation_id" to o.get("item_variation_id"),
                            "item_option_type" to def?.s("option_type"), "free_text" to o.s("free_text"),
                            "version" to obj("option_name" to def?.s("option_name"), "price" to optionPrice(item, o),
                                "variation_name" to def?.o("select")?.objs("option_variations")
                                    ?.firstOrNull { it.i("option_variation_id") == o.i("item_variation_id") }?.s("variation_name")))
                    }))
        }
        val subtotal = lines.sumOf { it.i("line_total_amount") }
        val threshold = shop.i("free_shipping_threshold")
        return obj("id" to cart.id, "shop_id" to cart.shopId, "shop_name" to shop.s("name"), "shop_age_verification" to shop.b("age_verification"),
            "shop_url" to "${st.base}/", "cart_lines" to lines, "sub_total_amount_of_item" to subtotal,
            "shop_default_shipping_fee" to st.shippingFee(shop, 0),
            "minimum_free_shipping_amount_when_domestic_shipping" to threshold.takeIf { it > 0 },
            "remain_free_shipping_amount_when_domestic_shipping" to threshold.takeIf { it > 0 }?.let { maxOf(0, it - subtotal) },
            "is_completed" to false)
    }

    private fun lack(line: JsonObject): Reply {
        val item = st.item(line.o("line_item")!!.s("item_id"))
        return errors(422, "lack_purchasable_quantity", "lack_purchasable_quantity", "在庫が不足しています",
            obj("type" to "lack_purchasable_quantity", "item_title" to item?.s("name"), "cart_line_id" to line.s("id")))
    }

    private fun errors(http: Int, code: String, sub: String, message: String, detail: JsonObject? = null) =
        json(obj("errors" to listOf(obj("code" to code, "sub_code" to sub, "message" to message, "detail" to detail))), http)
}
