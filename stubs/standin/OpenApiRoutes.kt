/*
 * Answers the JSON endpoints from the shared Store. Login trades an inherit code found in the
 * Store's inheritCodes for a fresh session id, and any code other than the account's own
 * inherit_code is removed once used. The home contents, item recommendations and distributed
 * coupons answer without a session; every later path needs a logged-in pay_session_id from the
 * request's commons, or it gets 401. The pay-later paths read the Store's bnpl object. Its bills
 * are sorted newest month first and chosen by the month at the end of the path, and bill details
 * are paged 20 orders at a time from page 1. A bill's total is the sum of its orders' bill_amount
 * plus its fees. Its convenience-store deadline is the 20th of the month after the bill month,
 * with December rolling into January of the next year.
 */
package standin

import com.google.gson.JsonObject
import java.util.Base64
import java.util.UUID

/**
 * The stand-in's JSON endpoints of com.jaltavia.api.apis (see ApiStandIn): inherit-code login, the
 * home contents, item recommendations, distributed coupons, and the BNPL (pay later) bills and
 * payment method of the PAY ID account.
 */
internal class OpenApiRoutes(private val st: Store) {

    private fun ok(vararg kv: Pair<String, Any?>) = json(obj("status" to 200, *kv))
    private fun fail(http: Int) = json(obj("status" to http), http)

    fun route(r: Req): Reply {
        val p = r.path
        val session = r.commons("pay_session_id")
        return when {
            p == "/v2/app_users/login" -> {
                val code = r.json?.s("inherit_code")
                if (code == null || code !in st.inheritCodes) fail(400)
                else {
                    if (code != st.account.s("inherit_code")) st.inheritCodes -= code
                    ok("pay_session_id" to UUID.randomUUID().toString().also { st.sessions += it })
                }
            }
            p == "/v2/home/all" -> home(r)
            p == "/v2/recommend/items" -> recommend(r)
            p == "/v2/coupons/get_distributed_coupons" -> distributed(r)
            !st.loggedIn(session) -> fail(401)
            p == "/v2/my_page/bnpl_usage" -> ok("bnpl_user" to obj("using_bnpl" to bills().isNotEmpty()),
                "billings" to bills().map(::billing), "arrears" to bills().filter { it.b("is_arrears") }.map {
                    obj("bill_month" to it.s("bill_month"), "payment_method" to method()) })
            p.startsWith("/v2/bnpl/monthly_billing_headers/") -> ok("bnpl_user" to obj("using_bnpl" to bills().isNotEmpty()),
                "billing_detail_headers" to bills().map { obj("bill_month" to it.s("bill_month"), "is_arrears" to it.b("is_arrears"), "is_display" to true) })
            p.startsWith("/v2/bnpl/monthly_billing_details/") -> {
                val bill = bill(p) ?: return fail(404)
                val page = (r.int("page") ?: 1).coerceAtLeast(1)
                val details = bill.objs("orders").drop((page - 1) * 20).take(20).map { o ->
                    obj("bill_month" to bill.s("bill_month"), "order_unique_key" to o.s("order_unique_key"), "shop_name" to o.s("shop_name"),
                        "ordered" to o.s("ordered"), "bill_amount" to o.i("bill_amount"), "image_flux_urls" to st.imageFlux(o.s("image")))
                }
                ok("monthly_billing" to billing(bill).apply { addProperty("confirm_date", bill.s("confirm_date") ?: "") },
                    "monthly_billing_details" to details, "bnpl_usage" to usage())
            }
            p == "/v2/bnpl/payment_method_detail" -> paymentMethodDetail()
            p == "/v2/bnpl/change_method_to_cvs" -> { st.bnpl.addProperty("payment_method", "cvs_payment"); ok() }
            p.startsWith("/v2/bnpl/cvs_payment_list/") -> {
                val bill = bill(p) ?: return fail(404)
                val amount = bill.objs("orders").sumOf { it.i("bill_amount") }
                ok("cvs_list" to obj("bill_month" to bill.s("bill_month"),
                    "monthly_cvs_payments" to listOf(obj("name" to "コンビニ払込票", "logo" to st.imageUrl("cvs/renretec.png"), "cvs_type" to "renretec",
                        "is_active" to (bill.s("status") != "payment_confirmed"), "img_barcode" to Base64.getEncoder().encodeToString(png("cvs/barcode-${bill.s("bill_month")}.png").body))),
                    "bill_amount_total" to amount + bill.i("fees"), "other_amounts" to listOf(obj("name" to "ご利用金額", "amount" to amount)),
                    "cvs_settlement_fees" to bill.i("fees"), "bill_amount" to amount, "cvs_payment_deadline" to deadline(bill.s("bill_month")!!),
                    "is_confirming_payment" to (bill.s("status") == "confirming_payment")))
            }
            else -> fail(404)
        }
    }

    private fun device(r: Req) = st.device(r.commons("unique_key"))

    private fun recommendedItem(item: JsonObject, algorithm: String) = obj("id" to item.s("id")!!.toLong(), "sales_status" to "on_sales",
        "stock" to st.stockOf(item), "is_available" to true, "image_flux_urls" to st.imageFlux(item.s("image")),
        "recommend_info" to obj("algorithm" to algorithm, "score" to item.i("favorites_count").toDouble()),
        "name" to item.s("name"), "price" to item.i("price"), "proper_price" to item.i("proper_price"),
        "discount_rate" to item.i("proper_price").let { pp -> if (pp > item.i("price")) (pp - item.i("price")) * 100 / pp else 0 })

    private fun home(r: Req): Reply {
        val wanted = r.json?.strs("home_request_contents").orEmpty()
        val d = device(r)
        val items = st.items.values.filter { it.s("id") !in d.favs }.sortedByDescending { it.i("favorites_count") + st.favCount(it.s("id")!!) }
        val shops = st.shops.values.filter { it.s("shop_id") !in d.follows }
        return ok(
            "features" to if ("feature" in wanted) st.seed.objs("features").map { f ->
                obj("id" to f.l("id"), "content_url" to "${st.base}/web/features/${f.l("id")}", "image_flux_url" to st.imageFlux(f.s("image"))) } else null,
            "recommended_shops" to if ("recommended_shops" in wanted) shops.map { s ->
                obj("id" to s.s("shop_id"), "name" to s.s("name"), "logo_image" to st.imageFlux(s.s("logo")),
                    "recommend_info" to obj("algorithm" to "popular", "score" to s.i("followers_count").toDouble()),
                    "item_images" to st.shopItems(s.s("shop_id")!!).take(3).map { obj("item_id" to it.s("id")!!.toLong(), "image_flux_urls" to st.imageFlux(it.s("image"))) })
            } else null,
            "recommended_items" to if ("recommended_items" in wanted) items.map { recommendedItem(it, "popular") } else null,
            "recommended_item_groups" to if ("recommended_item_groups" in wanted) d.favs.mapNotNull(st::item).take(3).map { group(it, "favorite") } else null,
        )
    }

    /** Items of the target's mall category first, then the rest by popularity. */
    private fun group(target: JsonObject, category: String, exclude: Set<String> = emptySet()): JsonObject {
        val others = st.items.values.filter { it !== target && it.s("id") !in exclude }
            .sortedWith(compareByDescending<JsonObject> { it.i("mall_category_id") == target.i("mall_category_id") }.thenByDescending { it.i("favorites_count") })
        return obj("recommended_target_item" to obj("id" to target.s("id")!!.toLong(), "name" to target.s("name"),
            "image_flux_urls" to st.imageFlux(target.s("image")), "category" to category),
            "recommended_target_item_ids" to listOf(target.s("id")!!.toLong()),
            "recommended_items" to others.take(10).map { recommendedItem(it, "similar_$category") })
    }

    private fun recommend(r: Req): Reply {
        val ids = r.json?.a("item_ids")?.map { it.asString }.orEmpty()
        val target = ids.firstNotNullOfOrNull(st::item) ?: return fail(404)
        return ok("recommended_item_group" to group(target, r.json?.s("item_category") ?: "", ids.toSet()).apply {
            add("recommended_target_item_ids", toJson(ids.map { it.toLong() }))
        })
    }

    private fun distributed(r: Req): Reply {
        val id = r.json?.i("coupon_id")
        val c = st.seed.objs("distributed_coupons").firstOrNull { it.i("coupon_id") == id } ?: return fail(404)
        if (c.l("expiry") <= st.now()) return fail(400)
        val shop = st.shopOf(c.s("shop_id"))!!
        return ok("distributed_coupon" to obj("title" to c.s("title"), "body" to c.s("body"), "image" to st.imageUrl(c.s("image")),
            "distributed" to c.l("distributed"), "expiry_datetime" to c.l("expiry"), "coupon_id" to c.i("coupon_id"),
            "coupon_code" to c.s("coupon_code"), "discount_type" to c.s("discount_type"), "discount" to c.get("discount")),
            "distributed_coupon_items" to c.strs("item_ids").mapNotNull(st::item).map { item ->
                obj("id" to item.s("id")!!.toLong(), "name" to item.s("name"), "price" to item.i("price"), "stock" to st.stockOf(item),
                    "sales_status" to "on_sales", "is_available" to true, "image_flux_urls" to st.imageFlux(item.s("image")),
                    "proper_price" to item.i("proper_price").takeIf { it > 0 })
            },
            "shop" to obj("shop_id" to shop.s("shop_id"), "name" to shop.s("name"), "able_to_business" to true,
                "shop_url" to "${st.base}/shops/${shop.s("shop_id")}", "logo" to st.imageFlux(shop.s("logo"))))
    }

    // ---- BNPL ----------------------------------------------------------------------------------

    private fun bills() = st.bnpl.objs("bills").sortedByDescending { it.s("bill_month") }

    private fun bill(path: String) = path.substringAfterLast('/').let { m -> bills().firstOrNull { it.s("bill_month") == m } }

    private fun method() = st.bnpl.s("payment_method") ?: "cvs_payment"

    private fun deadline(month: String): String {
        val (y, m) = month.split('-').map { it.toInt() }
        return "%04d-%02d-20".format(if (m == 12) y + 1 else y, if (m == 12) 1 else m + 1)
    }

    private fun billing(b: JsonObject): JsonObject {
        val total = b.objs("orders").sumOf { it.i("bill_amount") } + b.i("fees")
        val cvs = method() == "cvs_payment"
        return obj("bill_month" to b.s("bill_month"), "payment_method" to method(), "status" to b.s("status"), "is_arrears" to b.b("is_arrears"),
            "bill_amount_total" to total, "account_transfer_request_status" to st.bnpl.s("account_transfer_request_status"),
            "cvs_payment_info" to if (cvs) obj("fees" to b.i("fees"), "cvs_payment_start_date" to b.s("confirm_date"),
                "cvs_payment_deadline" to deadline(b.s("bill_month")!!)) else null,
            "bank_transfer_payment_info" to if (!cvs) obj("bank_transfer_date" to deadline(b.s("bill_month")!!).replaceAfterLast('-', "27"), "fees" to 0) else null,
            "payment_date" to b.s("payment_date"))
    }

    private fun usage(): JsonObject {
        val used = bills().filter { it.s("status") != "payment_confirmed" }.sumOf { b -> b.objs("orders").sumOf { it.i("bill_amount") } }
        val others = st.bnpl.i("others_used")
        return obj("limit" to st.bnpl.i("limit"), "amount_used" to obj("pay_id" to used, "others" to others),
            "available" to maxOf(0, st.bnpl.i("limit") - used - others))
    }

    private fun paymentMethodDetail(): Reply {
        val month = bills().firstOrNull()?.s("bill_month") ?: st.time(st.now(), "yyyy-MM")
        val transfer = st.bnpl.s("account_transfer_request_status")
        return ok("cvs_payment" to obj("is_use" to (method() == "cvs_payment"), "description" to "コンビニで払込票を使ってお支払いできます。",
            "payment_month" to month, "start_date" to "${deadline(month).dropLast(2)}01", "deadline" to deadline(month), "fees" to 190),
            "bank_transfer" to obj("is_use" to (method() == "bank_transfer"), "debit_month" to month,
                "debit_date" to deadline(month).replaceAfterLast('-', "27"), "fees" to 0,
                "bank_info" to if (transfer == "registered") st.bnpl.o("bank_info") else null),
            "account_transfer_request_status" to transfer)
    }
}
