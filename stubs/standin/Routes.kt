/*
 * Takes each HTTP exchange, reads it into a Req, and then, while holding a lock on the Store,
 * records the request's lower-cased headers under its path and routes it; any exception becomes a
 * 500 JSON reply. Routing checks its cases in order. Paths listed under "failing" in the seed come
 * first. Next, a "maintenance" entry turns every /v2/ path into a 503 with error code 3. Cart,
 * image, tracking, web, JSON-bodied and OpenAPI paths then go to their own handlers, and the rest
 * fall to the form-encoded /v2 table. That table reads and changes Store state: the per-device
 * favourites, folders, follows and push settings found by unique_key, plus sessions, reviews,
 * rooms, coupons and inquiries. Lists are paged from page 1 at 20 items by default, except search,
 * which counts pages from 0. Endpoints guarded by needLogin answer 401 with error code 7 unless
 * the pay_session_id parameter or header names a live session.
 */
package standin

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.util.UUID

/**
 * The API server stand-in's endpoints (see ApiStandIn): the form-encoded /v2 API of
 * BaseApiService and BaseApiV1Service, the tracking endpoint, and the hand-off to the cart API
 * (CartRoutes), the OpenAPI endpoints (OpenApiRoutes) and the web pages (WebPages).
 */
internal class Routes(private val st: Store) {
    private val cart = CartRoutes(st)
    private val openApi = OpenApiRoutes(st)
    private val web = WebPages(st)
    val inquiries = mutableListOf<Map<String, List<String>>>()

    fun serve(ex: HttpExchange) {
        val reply = try {
            val req = readReq(ex)
            synchronized(st) {
                st.heard[req.path] = ex.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.first() }
                route(req)
            }
        } catch (e: Exception) {
            json(obj("status" to 500, "error" to obj("code" to 500, "message" to e.toString())), 500)
        }
        send(ex, reply)
    }

    private fun route(r: Req): Reply {
        val p = r.path
        return when {
            // List paths under "failing" in the seed and they answer as a failing server does (500).
            p in st.seed.strs("failing") -> err(500, 500, "server error")
            // Set "maintenance": {"url": ...} in the seed and the /v2 API answers as during maintenance (error code 3).
            p.startsWith("/v2/") && st.seed.has("maintenance") ->
                json(obj("status" to 503, "error" to obj("code" to 3, "message" to "maintenance", "url" to st.seed.o("maintenance")?.s("url"))), 503)
            p.startsWith("/appli_cart/") || p.startsWith("/web_cart/") -> cart.route(r)
            p.startsWith("/img/upload/") -> st.uploads[p.substringAfterLast('/')]?.let { Reply(200, "image/jpeg", it) } ?: png(p)
            p.startsWith("/c/") || p.startsWith("/img/") -> png(p)
            p == "/native" -> { st.trackLogs += (r.json ?: obj("form" to r.formMap())); json(obj("status" to 200)) }
            p.startsWith("/web/") || p.startsWith("/shops/") || p == "/close" || p.startsWith("/v2/bnpl/account_transfer_request") -> web.route(r)
            r.json != null || p.startsWith("/v2/home/all") || p.startsWith("/v2/bnpl/") || p.startsWith("/v2/my_page/") ||
                p == "/v2/app_users/login" || p == "/v2/recommend/items" || p == "/v2/coupons/get_distributed_coupons" -> openApi.route(r)
            else -> v2(r)
        }
    }

    private fun ok(vararg kv: Pair<String, Any?>) = json(obj("status" to 200, *kv))
    private fun yes(vararg kv: Pair<String, Any?>) = json(obj("status" to "yes", *kv))

    private fun err(http: Int, code: Int, message: String) =
        json(obj("status" to http, "error" to obj("code" to code, "message" to message, "user_message" to message)), http)

    private fun needLogin(r: Req): Reply? =
        if (st.loggedIn(r.p("pay_session_id") ?: r.header("pay_session_id"))) null
        else err(401, 7, "PAY IDにログインしてください")

    private fun <T> List<T>.page(page: Int?, size: Int?): List<T> {
        val n = (size ?: 20).coerceAtLeast(1)
        val from = ((page ?: 1).coerceAtLeast(1) - 1) * n
        return if (from >= this.size) emptyList() else subList(from, minOf(this.size, from + n))
    }

    private fun dev(r: Req) = st.device(r.p("unique_key") ?: r.header("X-BASE-Unique-Key"))

    private fun items(list: Iterable<JsonObject>) = list.map(st::itemJson)

    private fun v2(r: Req): Reply = when (r.path) {
        // app users
        "/v2/app_users/register" -> {
            val key = UUID.randomUUID().toString()
            st.device(key).fcmToken = r.p("fcm_token")
            ok("unique_key" to key, "request" to appUser(r))
        }
        "/v2/app_users/update" -> { dev(r).fcmToken = r.p("fcm_token"); ok("request" to appUser(r)) }
        "/v2/app_users/add_attributions" -> ok()
        "/v2/app_users/delete_token" -> {
            dev(r).fcmToken = null
            ok("request" to obj("delete_token_key" to r.p("delete_token_key"), "unique_key" to r.p("unique_key")))
        }
        "/v2/app_users/can_review" -> canReview(r)
        "/v2/stable_versions/check_version" -> {
            val stable = newer(r.p("version") ?: "0", st.seed.s("min_app_version") ?: "0")
            yes("is_stable" to stable, "error_reason" to if (stable) null else "このバージョンはサポートされていません")
        }
        // shops and items
        "/v2/shops/get_shop" -> st.shopOf(r.p("shop_id"))?.let { shop -> getShop(r, shop) } ?: err(404, 404, "ショップが見つかりません")
        "/v2/shops/get_blog_articles" -> st.shopOf(r.p("shop_id"))?.let { shop ->
            ok("blog_articles" to blog(shop).page(r.int("page"), r.int("max_blog_articles")))
        } ?: err(404, 404, "ショップが見つかりません")
        "/v2/shops/get_items" -> st.shopOf(r.p("shop_id"))?.let { shop ->
            val cat = r.p("shop_category_id")
            val sub = shop.objs("categories").filter { it.s("parent") == cat }.map { it.s("id") }.toSet()
            val list = st.shopItems(shop.s("shop_id")!!).filter { cat == null || it.s("category_id") == cat || it.s("category_id") in sub }
            ok("items" to items(list.page(r.int("page"), r.int("max_items"))), "shop_category" to st.categoryDetail(shop, cat))
        } ?: err(404, 404, "ショップが見つかりません")
        "/v2/shops/get_item" -> st.item(r.p("item_id"))?.let { item ->
            val shop = st.shopOf(item.s("shop_id"))!!
            ok("item" to st.itemJson(item), "shop" to st.shopJson(shop), "shipping_fee" to st.shippingFee(shop, 0),
                "fastest_delivery_date" to st.time(st.now() + 3 * 86400, "yyyy-MM-dd"))
        } ?: err(404, 404, "商品が見つかりません")
        "/v2/shops/report" -> { st.reports += r.formMap(); ok() }
        "/v2/shops/get_similar_items" -> st.item(r.p("item_id"))?.let { item ->
            val shop = st.shopOf(item.s("shop_id"))!!
            ok("shop" to st.shopJson(shop), "items" to items(st.items.values.filter {
                it !== item && it.i("mall_category_id") == item.i("mall_category_id") }),
                "shop_category" to st.categoryDetail(shop, item.s("category_id")))
        } ?: err(404, 404, "商品が見つかりません")
        "/v2/shops/get_similar_shops" -> st.shopOf(r.p("shop_id"))?.let { shop ->
            ok("similar_shops" to st.shops.values.filter { it !== shop }.take(r.int("max_shops") ?: 10).map {
                obj("shop" to st.shopJson(it), "items" to items(st.shopItems(it.s("shop_id")!!).take(r.int("max_items") ?: 3)))
            })
        } ?: err(404, 404, "ショップが見つかりません")
        "/v2/shops/get_reviews" -> st.shopOf(r.p("shop_id"))?.let { shop ->
            val list = st.shopReviews(shop.s("shop_id")!!).filter { r.p("score") == null || it.s("score") == r.p("score") }
                .filter { r.p("review_id") == null || it.s("id") == r.p("review_id") }.sortedByDescending { it.l("created") }
            ok("shop" to st.shopJson(shop), "reviews" to list.page(r.int("page"), r.int("max_reviews")).map(st::reviewJson))
        } ?: err(404, 404, "ショップが見つかりません")
        "/v2/shops/get_new_arrival_items" -> st.shopOf(r.p("shop_id"))?.let { shop ->
            val since = r.p("datetime")?.let { d -> runCatching { java.text.SimpleDateFormat("yyyy-MM-dd").parse(d)!!.time / 1000 }.getOrNull() } ?: 0
            val list = st.shopItems(shop.s("shop_id")!!).filter { it.l("modified") >= since }.sortedByDescending { it.l("modified") }
            ok("shop" to st.shopJson(shop), "items" to items(list.page(r.int("page"), 20)))
        } ?: err(404, 404, "ショップが見つかりません")
        "/v2/shops/get_item_price" -> st.item(r.p("item_id"))?.let { item -> itemPrice(r, item) } ?: err(404, 404, "商品が見つかりません")
        "/v2/related_items/get_items" -> st.item(r.p("item_id"))?.let { item ->
            ok("items" to items(st.shopItems(item.s("shop_id")!!).filter { it !== item }.page(r.int("page"), 20)), "related_type" to 1)
        } ?: err(404, 404, "商品が見つかりません")
        // reviews
        "/v2/reviews/form" -> reviewForm(r)
        "/v2/reviews/post" -> postReview(r)
        // search
        "/v2/search/autocomplete" -> autocomplete(r)
        // Search pages count from 0: the app sends no page for the first and page=1 for the second.
        "/v2/search/items", "/v2/search/search_items" -> {
            val hits = searchItems(r)
            ok("hits_count" to hits.size, "items" to items(hits.page((r.int("page") ?: 0) + 1, r.int("max_items"))))
        }
        "/v2/search/shops", "/v2/search/search_shops" -> {
            val hits = searchShops(r)
            ok("hits_count" to hits.size, "shops" to hits.page((r.int("page") ?: 0) + 1, r.int("max_shops")).map { st.shopJson(it, 3) })
        }
        "/v2/search/get_related_words" -> {
            val words = relatedWords(r.p("keyword") ?: "")
            ok("hits_count" to words.size, "related_words" to words)
        }
        // home and features
        "/v2/home/get_auto_recommended_shops" -> ok("recommended_shops" to recommendedShops(dev(r)).page(r.int("page"), 10).map { shop ->
            obj("shop" to st.shopJson(shop), "is_advertisement" to false,
                "items" to items(st.shopItems(shop.s("shop_id")!!).take(r.int("max_items") ?: 3)))
        })
        "/v2/home/get_auto_recommended_items" -> ok("recommended_items" to recommendedItems(dev(r)).page(r.int("page"), r.int("max_items")).map {
            st.itemJson(it).apply { addProperty("is_auto_recommended", true); add("recommend", obj("algorithm" to "popular", "score" to it.i("favorites_count").toDouble())) }
        })
        "/v2/home/get_android_feature_items" -> st.seed.objs("features").firstOrNull { it.s("id") == r.p("feature_id") }?.let { f ->
            ok("feature" to feature(f), "items" to items(f.strs("item_ids").mapNotNull(st::item).page(r.int("page"), 20)))
        } ?: err(404, 404, "特集が見つかりません")
        "/v2/features/get_archives" -> ok("features" to st.seed.objs("features").page(r.int("page"), 20).map(::feature))
        "/v2/emergency_information" -> yes("emergency_information" to st.seed.o("emergency")?.let {
            obj("title" to it.s("title"), "link" to st.base + it.s("link")) })
        // follow
        "/v2/following_shops/get_following" -> yes("shops" to dev(r).follows.mapNotNull(st::shopOf).map {
            obj("id" to it.s("shop_id"), "shop_id" to it.s("shop_id"), "name" to it.s("name"), "logo" to st.imageUrl(it.s("logo")),
                "image_flux_url" to st.imageFlux(it.s("logo")))
        })
        "/v2/following_shops/follow", "/v2/following_shops/unfollow" -> {
            val d = dev(r)
            val ids = r.list("shop_ids[]").filter { it in st.shops }
            if (r.path.endsWith("/follow")) d.follows += ids else d.follows -= ids.toSet()
            ok("shops" to ids.map { obj("shop_id" to it, "is_following" to (it in d.follows)) })
        }
        "/v2/following_shops/all" -> ok("following_shop_id_list" to dev(r).follows.toList())
        "/v2/follow/get_items" -> {
            val shops = r.p("shop_id")?.let { listOf(it) } ?: dev(r).follows.toList()
            val list = shops.flatMap(st::shopItems).sortedByDescending { it.l("modified") }
            ok("items" to items(list.page(r.int("page"), r.int("limit"))))
        }
        // favourite items
        "/v2/favorite_items/get_items" -> ok("items" to items(favItems(dev(r)).page(r.int("page"), r.int("max_items"))))
        "/v2/favorite_items/all" -> ok("fav_item_list" to dev(r).favs.toList())
        "/v2/favorite_items/timeline" -> {
            val list = favItems(dev(r))
            val from = r.p("id")?.let { id -> list.indexOfFirst { it.s("id") == id } + 1 } ?: 0
            val page = list.drop(from).take(20)
            ok("count" to page.size, "last_id" to page.lastOrNull()?.s("id"), "prev_last_id" to r.p("id"), "items" to items(page))
        }
        "/v2/favorite_items/add", "/v2/favorite_items/delete" -> {
            val d = dev(r)
            val ids = r.list("item_ids[]").filter { it in st.items }
            if (r.path.endsWith("/add")) d.favs += ids else { d.favs -= ids.toSet(); d.folders.forEach { it.items -= ids.toSet() } }
            ok("items" to ids.map { obj("item_id" to it, "is_favorite" to (it in d.favs)) })
        }
        // favourite folders
        "/v2/favorite_folders" -> {
            val d = dev(r)
            val all = obj("id" to 0, "is_include_all_favorite_item" to true, "name" to "すべてのお気に入り", "item_count" to d.favs.size,
                "items" to items(favItems(d).take(r.int("item_limit") ?: 4)))
            val first = if ((r.int("page") ?: 1) <= 1) listOf(all) else emptyList()
            ok("favorite_folders" to first + folders(d, r).map { it.apply { addProperty("is_include_all_favorite_item", false) } })
        }
        "/v2/favorite_folders/get_folders" -> ok("favorite_folders" to folders(dev(r), r))
        "/v2/favorite_folders/get_items" -> {
            val d = dev(r)
            val id = r.int("favorite_folder_id") ?: 0
            val f = d.folders.firstOrNull { it.id == id }
            if (id != 0 && f == null) err(404, 404, "フォルダが見つかりません")
            else ok("id" to id, "name" to (f?.name ?: "すべてのお気に入り"),
                "items" to items((f?.items?.mapNotNull(st::item) ?: favItems(d)).page(r.int("page"), r.int("limit"))))
        }
        "/v2/favorite_folders/create" -> createFolder(r, emptyList(), null)
        "/v2/favorite_folders/create_and_add_items" -> createFolder(r, r.list("item_ids[]"), null)
        "/v2/favorite_folders/create_and_move_items" -> createFolder(r, r.list("item_ids[]"), r.int("from_favorite_folder_id"))
        "/v2/favorite_folders/delete" -> folderDo(r, r.int("favorite_folder_id")) { d, f -> d.folders -= f; null }
        "/v2/favorite_folders/rename" -> folderDo(r, r.int("favorite_folder_id")) { _, f ->
            f.name = r.p("name")?.takeIf { it.isNotBlank() } ?: return@folderDo err(400, 400, "フォルダ名を入力してください")
            null
        }
        "/v2/favorite_folders/add_items" -> folderDo(r, r.int("favorite_folder_id")) { d, f ->
            val ids = r.list("item_ids[]").filter { it in st.items }
            d.favs += ids; f.items += ids; null
        }
        "/v2/favorite_folders/delete_items" -> folderDo(r, r.int("favorite_folder_id")) { _, f -> f.items -= r.list("item_ids[]").toSet(); null }
        "/v2/favorite_folders/move_items" -> folderDo(r, r.int("to_favorite_folder_id")) { d, to ->
            val ids = r.list("item_ids[]").filter { it in st.items }
            d.folders.firstOrNull { it.id == r.int("from_favorite_folder_id") }?.items?.removeAll(ids.toSet())
            d.favs += ids; to.items += ids; null
        }
        // walkthrough
        "/v2/walkthroughs/flow_status" -> ok("flow_status" to obj(
            "view_purchased_shops" to (st.loggedIn(r.p("pay_session_id")) && st.orders.isNotEmpty()), "view_popular_shops" to true))
        "/v2/walkthroughs/purchased_shops" -> needLogin(r) ?: ok("purchased_shops" to st.orders.mapNotNull { st.shopOf(it.s("shop_id")) }.distinct().map { shop ->
            obj("shop" to st.shopJson(shop), "items" to items(st.shopItems(shop.s("shop_id")!!).take(3)))
        })
        "/v2/walkthroughs/get_recommended_popular_shops" -> ok("recommended_shops" to st.shops.values.sortedByDescending {
            it.i("followers_count") + st.followers(it.s("shop_id")!!) }.map { shop ->
            obj("shop" to st.shopJson(shop), "items" to items(st.shopItems(shop.s("shop_id")!!).take(3)))
        })
        // messages
        "/v2/messages/check_existing_room", "/v2/messages/create_room", "/v2/messages/get_messages", "/v2/messages/get_unread_room_count",
        "/v2/messages/get_unread_messages", "/v2/messages/get_item", "/v2/messages/get_user_rooms", "/v2/messages/has_room",
        "/v2/messages/send_message", "/v2/messages/delete_image" -> needLogin(r) ?: messages(r)
        // push settings
        "/v2/push_notification_settings/get" -> ok("push_notification" to dev(r).push)
        "/v2/push_notification_settings/update" -> {
            val push = dev(r).push
            push.keySet().toList().forEach { k -> r.p(k)?.let { push.addProperty(k, it == "true" || it == "1") } }
            ok()
        }
        // inquiries, account, orders, information
        "/v2/shop_inquiries/inquiry" -> when {
            st.shopOf(r.p("shop_id")) == null -> err(404, 404, "ショップが見つかりません")
            r.p("inquiry").isNullOrBlank() || r.p("mail_address").isNullOrBlank() -> err(400, 400, "未入力の項目があります")
            else -> { inquiries += r.formMap(); ok() }
        }
        "/v2/payment_base_accounts/get_payment_base_account_id" -> needLogin(r)
            ?: ok("payment_base_account_id" to st.account.s("payment_base_account_id"))
        "/v2/payment_base_accounts/sign_out" -> { st.sessions -= (r.p("pay_session_id") ?: ""); yes("result" to true) }
        "/v2/order_histories/list" -> needLogin(r) ?: ok("order_histories" to st.orders.page(r.int("page"), 20).map(::orderSummary))
        "/v2/order_histories/detail" -> needLogin(r) ?: st.orders.firstOrNull { it.s("order_unique_key") == r.p("order_unique_key") }
            ?.let(::orderDetail) ?: err(404, 404, "注文が見つかりません")
        "/v2/shops/get_payment_methods_and_shipping" -> st.item(r.p("item_id"))?.let { item ->
            val shop = st.shopOf(item.s("shop_id"))!!
            val bnpl = r.bool("available_bnpl_user") == true && shop.b("is_payment_by_bnpl")
            yes("payment_methods" to shop.objs("payment_methods").map { m ->
                obj("name" to m.s("name"), "payment_service" to m.s("payment_service"), "description" to m.s("description"), "fee" to m.i("fee"),
                    "image" to listOf(obj("url" to st.imageUrl("pay/${m.s("payment_service")}.png"), "width" to 32, "height" to 20)))
            } + (if (bnpl) listOf(obj("name" to "PAY IDあと払い", "payment_service" to "bnpl", "fee" to 0)) else emptyList()),
                "free_shipping" to obj("available" to (shop.i("free_shipping_threshold") > 0), "threshold" to shop.i("free_shipping_threshold")),
                "shipping" to shop.o("shipping"))
        } ?: err(404, 404, "商品が見つかりません")
        "/v2/shops/get_law" -> st.shopOf(r.p("shop_id"))?.let { shop ->
            val law = shop.o("law")!!.deepCopy()
            law.addProperty("shop_id", shop.s("shop_id")); law.addProperty("shop_name", shop.s("name"))
            law.addProperty("shop_domain", shop.s("shop_domain")); law.addProperty("able_to_business", true)
            law.addProperty("logo", st.imageUrl(shop.s("logo")))
            yes("shop" to law)
        } ?: json(obj("status" to "no", "error_reason" to "shop not found"), 404)
        "/inquiries/inquiry_for_buyer" -> {
            val missing = listOf("name", "mail_address", "inquiry").filter { r.p(it).isNullOrBlank() }
            if (missing.isEmpty()) { inquiries += r.formMap(); yes("result" to true) }
            else yes("result" to false, "error" to obj("validations" to obj("inquiry" to missing.associate { k ->
                (if (k == "mail_address") "mail_address" else k) to listOf("入力してください") })))
        }
        "/abouts/get_agreement" -> yes("contents" to st.seed.s("terms"))
        "/v2/information/get_privacy_policy" -> ok("contents" to st.seed.s("privacy_policy"))
        "/v2/trend_keywords/get" -> json(obj("status" to 200, "trend_keywords" to st.seed.strs("trend_keywords").mapIndexed { i, k ->
            obj("uuid" to "trend-$i", "keyword" to k) }))
        // news and coupons
        "/v2/news/get_blog_news" -> ok("blog_news" to st.seed.objs("blog_news").sortedByDescending { it.l("timestamp") }
            .take(r.int("limit") ?: 20).map { n -> obj("title" to n.s("title"), "body" to n.s("body"), "link" to st.base + n.s("link"), "timestamp" to n.l("timestamp")) })
        "/v2/news/get_news" -> news(r)
        "/v2/shop_push_notifications/get_notification" -> st.seed.objs("shop_push_notifications")
            .firstOrNull { it.s("id") == r.p("shop_push_notification_id") }?.let { n ->
                ok("shop_push_notification" to obj("id" to n.s("id"), "title" to n.s("title"), "body" to n.s("body"), "pushed" to n.l("pushed"),
                    "image" to obj("origin" to st.imageUrl(n.s("image")), "w_1125" to st.imageUrl(n.s("image")))),
                    "coupon" to st.coupons.firstOrNull { it.s("id") == n.s("coupon_id") }?.let { obj("id" to it.s("id"), "cd" to it.s("cd")) },
                    "items" to items(n.strs("item_ids").mapNotNull(st::item)), "shop" to st.shopOf(n.s("shop_id"))?.let { st.shopJson(it) })
            } ?: err(404, 404, "お知らせが見つかりません")
        "/v2/user_coupons/list" -> needLogin(r) ?: ok("coupons" to st.coupons.filter { it.s("id") in st.stockedCoupons && it.l("term_to") > st.now() }
            .page(r.int("page"), 20).map(::coupon))
        "/v2/user_coupons/stock" -> needLogin(r) ?: st.coupons.firstOrNull { it.s("id") == r.p("coupon_id") }?.let { c ->
            when {
                c.l("term_to") <= st.now() -> err(400, 400, "このクーポンは有効期限が切れています")
                c.s("id") in st.stockedCoupons -> err(400, 400, "このクーポンはすでに取得済みです")
                else -> { st.stockedCoupons += c.s("id")!!; ok("coupon" to coupon(c)) }
            }
        } ?: err(404, 404, "クーポンが見つかりません")
        else -> err(404, 404, "not found: ${r.path}")
    }

    // ---- helpers of the endpoints --------------------------------------------------------------

    private fun appUser(r: Req) = obj("os_type" to r.p("os_type"), "os_version" to r.p("os_version"),
        "application_type" to r.p("application_type"), "application_version" to r.p("application_version"), "fcm_token" to r.p("fcm_token"))

    /** True when version a is at least b (dotted numbers). */
    private fun newer(a: String, b: String): Boolean {
        val x = a.split('.', '-').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.', '-').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c > 0
        }
        return true
    }

    private fun blog(shop: JsonObject) = shop.objs("blog_articles").sortedByDescending { it.l("published") }.map { b ->
        obj("id" to b.i("id"), "title" to b.s("title"), "published" to b.l("published"), "image" to st.imageUrl(b.s("image")),
            "image_flux_url" to st.imageFlux(b.s("image")), "url" to "${st.base}/shops/${shop.s("shop_id")}/blog/${b.i("id")}", "is_pinned" to b.b("is_pinned"))
    }

    private fun getShop(r: Req, shop: JsonObject): Reply {
        val id = shop.s("shop_id")!!
        val reviews = st.shopReviews(id)
        val good = reviews.count { it.s("score") == "good" }
        val score = if (reviews.isEmpty()) 0.0 else good * 5.0 / reviews.size
        return ok("shop" to st.shopJson(shop, r.int("max_items") ?: 0),
            "items" to items(st.shopItems(id).take(r.int("max_items") ?: 50)),
            "blog_articles" to blog(shop).take(r.int("max_blog_articles") ?: 50),
            "reviews" to reviews.sortedByDescending { it.l("created") }.take(3).map(st::reviewJson),
            "star_rate" to obj("count" to reviews.size, "score" to score), "average_num" to "%.1f".format(score),
            "shop_category" to st.categoryDetail(shop, null))
    }

    private fun itemPrice(r: Req, item: JsonObject): Reply {
        var price = item.i("price")
        var proper = item.i("proper_price")
        val options = item.objs("item_options")
        for (i in 0 until 20) {
            val opt = r.int("item_options[$i][option_id]") ?: break
            val v = r.int("item_options[$i][option_variation_id]")
            val o = options.firstOrNull { it.i("option_id") == opt } ?: return err(400, 400, "オプションが正しくありません")
            val add = (o.o("select")?.objs("option_variations")?.firstOrNull { it.i("option_variation_id") == v }?.i("price"))
                ?: o.o("form")?.takeIf { it.i("option_variation_id") == v }?.i("price") ?: return err(400, 400, "オプションが正しくありません")
            price += add
            if (proper > 0) proper += add
        }
        val threshold = st.shopOf(item.s("shop_id"))!!.i("free_shipping_threshold")
        return ok("price" to price, "proper_price" to proper, "is_free_shipping" to (threshold in 1..price))
    }

    private fun reviewItem(order: JsonObject, line: JsonObject): JsonObject? {
        val item = st.item(line.s("item_id")) ?: return null
        val shop = st.shopOf(order.s("shop_id"))
        return obj("order_unique_key" to order.s("order_unique_key"), "item_id" to item.s("id"), "item_name" to item.s("name"),
            "variation_id" to line.s("variation_id"), "variation_name" to st.variation(item, line.s("variation_id"))?.s("name"),
            "shop_id" to order.s("shop_id"), "shop_name" to shop?.s("name"), "price" to item.i("price"),
            "images" to st.images(item.s("image")), "image_flux_urls" to listOfNotNull(st.imageFlux(item.s("image"))))
    }

    private fun key(order: JsonObject, line: JsonObject) = "${order.s("order_unique_key")}:${line.s("item_id")}:${line.s("variation_id") ?: ""}"

    /** Lines of dispatched orders not reviewed yet. */
    private fun reviewable(orderKey: String?, itemId: String?) = st.orders.filter { it.s("dispatch_status") == "dispatched" }
        .filter { orderKey == null || it.s("order_unique_key") == orderKey }
        .flatMap { o -> o.objs("lines").filter { itemId == null || it.s("item_id") == itemId }.filter { key(o, it) !in st.reviewed }.map { o to it } }

    private fun canReview(r: Req): Reply {
        if (!st.loggedIn(r.p("pay_session_id"))) return ok("can_review" to false)
        val first = reviewable(r.p("order_unique_key"), r.p("item_id")).firstOrNull()
        return ok("can_review" to (first != null), "review_item" to first?.let { (o, l) -> reviewItem(o, l) })
    }

    private fun reviewForm(r: Req): Reply {
        needLogin(r)?.let { return it }
        val lines = reviewable(r.p("order_unique_key"), null)
        val target = lines.filter { (_, l) -> (r.p("item_id") == null || l.s("item_id") == r.p("item_id")) &&
            (r.p("variation_id") == null || l.s("variation_id") == r.p("variation_id")) }
        val shopId = (target.firstOrNull() ?: lines.firstOrNull())?.first?.s("shop_id") ?: return err(404, 404, "レビューできる商品がありません")
        return ok("shop" to st.shopJson(st.shopOf(shopId)!!), "review_items" to target.mapNotNull { (o, l) -> reviewItem(o, l) },
            "other_review_items" to (lines - target.toSet()).mapNotNull { (o, l) -> reviewItem(o, l) },
            "validate" to obj("comment" to obj("max_length" to 1000)))
    }

    private fun postReview(r: Req): Reply {
        needLogin(r)?.let { return it }
        val score = r.p("score")?.lowercase()
        if (score !in listOf("good", "normal", "bad")) return err(400, 400, "評価を選んでください")
        if ((r.p("comment")?.length ?: 0) > 1000) return err(400, 400, "コメントは1000文字までです")
        val (order, line) = reviewable(r.p("order_unique_key"), r.p("item_id"))
            .firstOrNull { (_, l) -> r.p("variation_id") == null || l.s("variation_id") == r.p("variation_id") }
            ?: return err(400, 400, "この商品はレビューできません")
        st.reviewed += key(order, line)
        st.reviews.add(0, obj("id" to "r${st.nextId()}", "shop_id" to order.s("shop_id"), "score" to score, "item_id" to line.s("item_id"),
            "variation_id" to line.s("variation_id"), "comment" to r.p("comment"), "created" to st.now()))
        return ok()
    }

    // ---- search --------------------------------------------------------------------------------

    private fun words(r: Req) = (r.p("keyword") ?: "").split(' ', '　').filter { it.isNotBlank() }

    private fun matches(text: String, words: List<String>) = words.all { text.contains(it, ignoreCase = true) }

    private fun searchItems(r: Req): List<JsonObject> {
        val w = words(r)
        val inStock = r.p("only_in_stock").let { it == "1" || it == "ONLY_IN_STOCK" || it == "true" }
        val list = st.items.values.filter { item ->
            val shop = st.shopOf(item.s("shop_id"))
            matches("${item.s("name")} ${item.s("detail")} ${shop?.s("name")}", w) &&
                (r.int("mall_category_id")?.let { it == item.i("mall_category_id") } ?: true) &&
                (r.p("shop_id")?.let { it == item.s("shop_id") } ?: true) &&
                (r.p("campaign")?.let { it in item.strs("campaigns") } ?: true) &&
                (r.long("min_price")?.let { item.i("price") >= it } ?: true) &&
                (r.long("max_price")?.let { item.i("price") <= it } ?: true) &&
                (!inStock || st.stockOf(item) > 0)
        }
        return when (r.p("sort")) {
            "favorites_count" -> list.sortedByDescending { it.i("favorites_count") + st.favCount(it.s("id")!!) }
            "newest" -> list.sortedByDescending { it.l("modified") }
            "price_asc" -> list.sortedBy { it.i("price") }
            "price_desc" -> list.sortedByDescending { it.i("price") }
            else -> list.sortedByDescending { item -> w.count { item.s("name")!!.contains(it, true) } }
        }
    }

    private fun searchShops(r: Req): List<JsonObject> {
        val w = words(r)
        val list = st.shops.values.filter { shop ->
            matches("${shop.s("name")} ${shop.s("shop_introduction")}", w) &&
                (r.int("mall_category_id")?.let { it == shop.i("mall_category_id") } ?: true)
        }
        return if (r.p("sort") == "popular") list.sortedByDescending { it.i("followers_count") + st.followers(it.s("shop_id")!!) } else list
    }

    private fun autocomplete(r: Req): Reply {
        val kw = r.p("keyword") ?: ""
        val names = (st.seed.strs("trend_keywords") + st.items.values.map { it.s("name")!! }).distinct()
        val hits = st.items.values.filter { matches("${it.s("name")} ${it.s("detail")}", listOf(kw)) }
        return ok("facets" to obj(
            "keyword" to names.filter { kw.isNotEmpty() && it.contains(kw, true) && it != kw }.take(10).map { obj("word" to it) },
            "mall_category" to st.seed.objs("mall_categories").map { c -> obj("id" to c.i("id"), "word" to kw,
                "count" to hits.count { it.i("mall_category_id") == c.i("id") }) }.filter { it.i("count") > 0 },
            "shop" to st.shops.values.filter { kw.isNotEmpty() && it.s("name")!!.contains(kw, true) }.map { s ->
                obj("id" to s.s("shop_id"), "name" to s.s("name"), "count" to st.shopItems(s.s("shop_id")!!).size) }))
    }

    /** Other words met in the names of the items that the keyword finds. */
    private fun relatedWords(kw: String): List<String> {
        val hits = st.items.values.filter { matches("${it.s("name")} ${it.s("detail")}", listOf(kw)) }
        return hits.flatMap { it.s("name")!!.split(' ', '　') + (st.shopOf(it.s("shop_id"))?.s("name") ?: "") }
            .filter { it.isNotBlank() && it != kw }.distinct().take(10).map { "$kw $it" }
    }

    // ---- home, features, favourites ------------------------------------------------------------

    fun recommendedShops(d: Store.Device) = st.shops.values.filter { it.s("shop_id") !in d.follows } +
        st.shops.values.filter { it.s("shop_id") in d.follows }

    fun recommendedItems(d: Store.Device) = st.items.values.filter { it.s("id") !in d.favs }
        .sortedByDescending { it.i("favorites_count") + st.favCount(it.s("id")!!) }

    private fun feature(f: JsonObject) = obj("id" to f.s("id"), "name" to f.s("name"), "title" to f.s("name"),
        "host" to st.base, "path" to f.s("image"),
        "link" to "${st.base}/web/features/${f.l("id")}", "content_url" to "${st.base}/web/features/${f.l("id")}",
        "image_flux_url" to st.imageFlux(f.s("image")), "image_flux" to st.imageFlux(f.s("image")))

    private fun favItems(d: Store.Device) = d.favs.toList().asReversed().mapNotNull(st::item)

    private fun folders(d: Store.Device, r: Req) = d.folders.page(r.int("page"), r.int("limit")).map { f ->
        obj("id" to f.id, "name" to f.name, "item_count" to f.items.size,
            "items" to items(f.items.toList().asReversed().mapNotNull(st::item).take(r.int("item_limit") ?: 4)))
    }

    private fun createFolder(r: Req, itemIds: List<String>, from: Int?): Reply {
        val d = dev(r)
        val name = r.p("name")?.takeIf { it.isNotBlank() } ?: return err(400, 400, "フォルダ名を入力してください")
        if (d.folders.any { it.name == name }) return err(400, 400, "同じ名前のフォルダがあります")
        val ids = itemIds.filter { it in st.items }
        from?.let { id -> d.folders.firstOrNull { it.id == id }?.items?.removeAll(ids.toSet()) }
        d.favs += ids
        d.folders += Store.Folder(st.nextId(), name, LinkedHashSet(ids))
        return ok()
    }

    private fun folderDo(r: Req, id: Int?, work: (Store.Device, Store.Folder) -> Reply?): Reply {
        val d = dev(r)
        val f = d.folders.firstOrNull { it.id == id } ?: return err(404, 404, "フォルダが見つかりません")
        return work(d, f) ?: ok()
    }

    // ---- orders --------------------------------------------------------------------------------

    private fun status(o: JsonObject) = if (o.s("dispatch_status") == "ordered" && !o.b("is_paid") && o.s("payment") != "bnpl") "unpaid" else o.s("dispatch_status")

    private fun orderSummary(o: JsonObject): JsonObject {
        val shop = st.shopOf(o.s("shop_id"))
        return obj("order_unique_key" to o.s("order_unique_key"), "ordered" to st.time(o.l("ordered")), "dispatch_status" to status(o),
            "has_dispatched_log" to o.objs("dispatched_logs").isNotEmpty(),
            "order_items" to o.objs("lines").mapNotNull { st.item(it.s("item_id")) }.map(st::itemJson),
            "shop" to obj("shop_id" to o.s("shop_id"), "shop_name" to shop?.s("name"), "id" to o.s("shop_id")))
    }

    private fun orderDetail(o: JsonObject): Reply {
        val a = st.account
        val shop = st.shopOf(o.s("shop_id"))!!
        val subtotal = o.objs("lines").sumOf { st.lineSubtotal(it) }
        val pay = o.s("payment")
        val payment = obj("is_paid" to o.b("is_paid"),
            "creditcard" to (if (pay == "creditcard") obj("message" to "クレジットカード決済", "brand" to "VISA", "last4" to "4242") else null),
            "cvs" to (if (pay == "cvs") obj("message" to "コンビニ決済", "pay_limit_day" to st.time(o.l("ordered") + 7 * 86400, "yyyy/MM/dd"),
                "econ_no" to o.s("order_unique_key")!!.take(8), "tel_no" to (a.s("tel") ?: "")) else null),
            // The same slip paid at a bank's ATM or online (Pay-easy): the collecting agency's number, the order as customer number.
            "payeasy" to (if (pay == "cvs") obj("received_agency_no" to "58091", "customer_no" to o.s("order_unique_key")!!.toULong(16).toString(),
                "auth_no" to "%06d".format(o.l("ordered") % 1000000)) else null),
            "bnpl" to (if (pay == "bnpl") obj("payment_method" to st.bnpl.s("payment_method")) else null))
        val detail = obj("order_unique_key" to o.s("order_unique_key"), "ordered" to st.time(o.l("ordered")), "order_status" to status(o),
            "shipping_fee" to o.i("shipping_fee"), "adjusted_amount" to 0, "subtotal" to subtotal, "total" to subtotal + o.i("shipping_fee"),
            "mail_address" to a.s("mail_address"), "first_name" to a.s("first_name"), "last_name" to a.s("last_name"),
            "zip_code" to a.s("zip_code"), "country" to a.s("country"), "prefecture" to a.s("prefecture"), "address" to a.s("address"),
            "address2" to a.s("address2"), "tel" to a.s("tel"),
            "order_items" to o.objs("lines").mapNotNull { l ->
                val item = st.item(l.s("item_id")) ?: return@mapNotNull null
                obj("item_id" to item.s("id"), "variation_id" to l.s("variation_id"),
                    "variation_name" to st.variation(item, l.s("variation_id"))?.s("name"), "order_status" to status(o).takeIf { it != "unpaid" },
                    "item_options" to (l.get("item_options") ?: com.google.gson.JsonArray()), "amount" to l.i("amount"), "subtotal" to st.lineSubtotal(l),
                    "item" to obj("id" to item.s("id"), "name" to item.s("name"), "price" to item.i("price"), "detail" to item.s("detail"),
                        "image1" to st.imageUrl(item.s("image"))?.let { u -> obj("origin" to u, "w_146" to u, "w_300" to u, "w_640" to u) }))
            },
            "order_receiver" to obj("id" to "recv1", "country" to a.s("country"), "prefecture" to a.s("prefecture"), "address" to a.s("address"),
                "address2" to a.s("address2"), "tel" to a.s("tel"), "first_name" to a.s("first_name"), "last_name" to a.s("last_name"), "zip_code" to a.s("zip_code")),
            "shop" to obj("id" to shop.s("shop_id"), "shop_id" to shop.s("shop_id"), "name" to shop.s("name"), "logo" to st.imageUrl(shop.s("logo")),
                "shop_url" to "${st.base}/shops/${shop.s("shop_id")}", "shop_domain" to shop.s("shop_domain")),
            "payment" to payment)
        return yes("order_histories_detail" to detail, "discounts" to emptyList<Any>(),
            "dispatched_logs" to o.objs("dispatched_logs").map { obj("dispatched" to st.time(it.l("dispatched")), "message" to it.s("message"),
                "delivery_url" to "${st.base}/web/delivery/${o.s("order_unique_key")}") },
            "delivery_url" to if (o.objs("dispatched_logs").isEmpty()) null else "${st.base}/web/delivery/${o.s("order_unique_key")}")
    }

    // ---- messages ------------------------------------------------------------------------------

    private fun room(id: String?) = st.rooms.firstOrNull { it.id == id }

    private fun messageJson(m: JsonObject) = m.deepCopy().apply { if (!has("send_time")) addProperty("send_time", l("posted")) }

    private fun unread(room: Store.Room) = room.messages.drop(room.readCount).filter { it.i("owner_type") != 2 }

    private fun messages(r: Req): Reply = when (r.path) {
        "/v2/messages/check_existing_room" -> st.shopOf(r.p("shop_id"))?.let { shop ->
            val room = st.rooms.firstOrNull { it.shopId == shop.s("shop_id") }
            ok("exist" to (room != null), "room" to room?.let { obj("room_unique_id" to it.id) }, "shop" to st.shopJson(shop))
        } ?: err(404, 404, "ショップが見つかりません")
        "/v2/messages/create_room" -> st.shopOf(r.p("shop_id"))?.let { shop ->
            if (!shop.b("using_message_app")) return@let err(400, 400, "このショップはメッセージを受け付けていません")
            val room = st.rooms.firstOrNull { it.shopId == shop.s("shop_id") }
                ?: Store.Room("room-${shop.s("shop_id")}-${st.nextId()}", shop.s("shop_id")!!).also { st.rooms.add(0, it) }
            val m = post(r, room) ?: return@let err(400, 400, "メッセージを入力してください")
            ok("room" to obj("room_unique_id" to room.id), "message" to messageJson(m))
        } ?: err(404, 404, "ショップが見つかりません")
        "/v2/messages/get_messages" -> room(r.p("room_unique_id"))?.let { room ->
            room.readCount = room.messages.size
            var list = room.messages.toList()
            r.p("max_message_id")?.let { id -> list = list.takeWhile { it.s("id") != id } }
            r.p("until_message_id")?.let { id -> list = list.dropWhile { it.s("id") != id }.drop(1) }
            val n = r.int("max_messages") ?: 20
            val page = if (r.p("until_message_id") != null) list.take(n) else list.takeLast(n)
            ok("room" to obj("room_unique_id" to room.id), "messages" to page.asReversed().map(::messageJson))
        } ?: err(404, 404, "メッセージルームが見つかりません")
        "/v2/messages/get_unread_room_count" -> ok("unread_room_count" to st.rooms.count { unread(it).isNotEmpty() })
        "/v2/messages/get_unread_messages" -> ok("unread_messages" to st.rooms.flatMap { room -> unread(room).map { m ->
            obj("room" to obj("room_unique_id" to room.id), "message" to messageJson(m), "shop" to st.shopOf(room.shopId)?.let { st.shopJson(it) }) }
        }.take(r.int("limit") ?: 20))
        "/v2/messages/get_item" -> st.item(r.p("item_id"))?.let { ok("item" to st.itemJson(it)) } ?: err(404, 404, "商品が見つかりません")
        "/v2/messages/get_user_rooms" -> ok("page" to (r.int("page") ?: 1), "user_rooms" to st.rooms
            .sortedByDescending { it.messages.lastOrNull()?.l("posted") ?: 0 }.page(r.int("page"), r.int("limit")).map { room ->
                obj("room" to obj("room_unique_id" to room.id), "message" to room.messages.lastOrNull()?.let(::messageJson),
                    "shop" to st.shopOf(room.shopId)?.let { st.shopJson(it) }, "is_exist_unread" to unread(room).isNotEmpty())
            })
        "/v2/messages/has_room" -> ok("has_room" to st.rooms.isNotEmpty())
        "/v2/messages/send_message" -> room(r.p("room_unique_id"))?.let { room ->
            post(r, room)?.let { ok("message" to messageJson(it)) } ?: err(400, 400, "メッセージを入力してください")
        } ?: err(404, 404, "メッセージルームが見つかりません")
        "/v2/messages/delete_image" -> room(r.p("room_unique_id"))?.let { room ->
            val img = room.messages.flatMap { it.objs("images") }.firstOrNull { it.s("id") == r.p("message_image_id") }
                ?: return@let err(404, 404, "画像が見つかりません")
            img.addProperty("is_deleted", true)
            ok()
        } ?: err(404, 404, "メッセージルームが見つかりません")
        else -> err(404, 404, "not found")
    }

    /** The customer's message (text, item or images); read marks move past it. */
    private fun post(r: Req, room: Store.Room): JsonObject? {
        val text = r.p("message_text")
        val images = r.list("images[]").map { data ->
            val id = "m${st.nextId()}"
            st.uploads[id] = java.util.Base64.getMimeDecoder().decode(data)
            "${st.base}/img/upload/$id"
        }
        if (text.isNullOrBlank() && r.p("item_id") == null && images.isEmpty()) return null
        val m = room.add(2, r.int("message_type") ?: 0, text, r.p("item_id"), r.p("variation_id"), st.now(), images)
        room.readCount = room.messages.size
        return m
    }

    // ---- news and coupons ----------------------------------------------------------------------

    private fun news(r: Req): Reply {
        val from = r.long("from") ?: 0
        val to = r.long("to")?.takeIf { it > 0 } ?: Long.MAX_VALUE
        val cats = r.list("category[]")
        val list = st.seed.objs("news").filter { n -> (cats.isEmpty() || n.s("category") in cats) && n.l("timestamp") in from..to }
            .sortedByDescending { it.l("timestamp") }
        val limit = r.int("limit") ?: 50
        val pinned = list.filter { it.b("pinned") }
        val news = if (r.bool("only_pinned_news") == true) emptyList() else list
        return ok("is_omitted" to (news.size > limit), "pinned_news" to pinned.map(::newsJson), "news" to news.take(limit).map(::newsJson),
            "request" to obj("from" to from, "to" to r.long("to"), "limit" to limit, "use_image_flux" to r.int("use_image_flux")))
    }

    private fun newsJson(n: JsonObject): JsonObject {
        val shop = st.shopOf(n.s("shop_id"))
        val item = st.item(n.s("item_id"))
        val blog = shop?.let { s -> blog(s).firstOrNull { it.i("id") == n.i("blog_article_id") } }
        val push = st.seed.objs("shop_push_notifications").firstOrNull { it.s("id") == n.s("shop_push_notification_id") }
        return obj("hash" to n.s("hash"), "category" to n.s("category"), "title" to n.s("title"), "body" to n.s("body"),
            "link" to (n.s("link") ?: item?.let { "baseec://item?item_id=${it.s("id")}" }
                ?: blog?.let { "baseec://shop_blog?article_url=${java.net.URLEncoder.encode(it.s("url"), "UTF-8")}" }
                ?: push?.let { "baseec://shop_notification?shop_notification_id=${it.s("id")}" }
                ?: "baseec://coupon_list".takeIf { n.s("category") == "coupon" }),
            "created" to n.l("timestamp"), "timestamp" to n.l("timestamp"), "shop" to shop?.let { st.shopJson(it) },
            "item" to item?.let(st::itemJson), "images" to listOfNotNull(st.imageUrl(item?.s("image"))),
            "image_flux_urls" to listOfNotNull(st.imageFlux(item?.s("image") ?: shop?.s("logo"))), "items_count" to if (item != null) 1 else 0,
            "item_images" to listOfNotNull(item?.let { st.images(it.s("image")) }), "item_image_flux_urls" to listOfNotNull(st.imageFlux(item?.s("image"))),
            "blog_article" to blog,
            "shop_push_shop_ad" to push?.let { obj("id" to it.s("id"), "message" to it.s("body"), "image" to st.imageUrl(it.s("image")),
                "image_flux_url" to st.imageFlux(it.s("image"))) })
    }

    private fun coupon(c: JsonObject) = obj("id" to c.s("id"), "name" to c.s("name"), "cd" to c.s("cd"), "category" to c.s("category"),
        "discount_type" to c.s("discount_type"), "discount" to c.get("discount"), "term_from" to c.l("term_from"), "term_to" to c.l("term_to"),
        "minimum_sales" to c.get("minimum_sales"), "issue" to c.get("issue"), "is_first_order" to c.b("is_first_order"), "is_follower" to (c.s("coupon_type") == "favorite"),
        "shop" to st.shopOf(c.s("shop_id"))?.let { st.shopJson(it) }, "coupon_campaign" to c.o("campaign"),
        "app_support" to obj("is_before_term" to (c.l("term_from") > st.now()), "expire_label" to "${st.time(c.l("term_to"), "M/d HH:mm")}まで",
            "is_highlight_expire_label" to (c.l("term_to") - st.now() < 3 * 86400)),
        "coupon_type" to c.s("coupon_type"), "link" to c.s("shop_id")?.let { "${st.base}/shops/$it" })
}
