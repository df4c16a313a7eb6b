/*
 * Serves HTML pages by path through route, which matches the fixed /web/ and BNPL paths first and
 * passes every other path to shopPages, which reads the /shops/{id}/... segments. Sign-in on both
 * the PAY ID form and the checkout form succeeds only with the seeded account's mail address and
 * password, and adds a random UUID session to the store. The checkout sign-in also stores that
 * session on the cart customer and posts a new inherit code to the page's WebMessageBridge.
 * Checkout finds the cart from customer_token and cart_id, and a POST to checkout/order checks
 * each line's stock, falls back to "creditcard" for an unknown payment, places the order and
 * redirects to the order page. Failures redirect to the shop's close path with code and sub_code
 * query values.
 */
package standin

import com.google.gson.JsonObject
import java.util.UUID

/**
 * The plainest web pages of the stand-in (see ApiStandIn) that the app opens in WebViews: the PAY
 * ID login and account pages (they end on the URLs WebUrls names), the shop checkout (placing an
 * order that stays unpaid: the payment stand-in takes no money), the bank account-transfer request
 * for BNPL, and plain shop, item, blog, feature and info pages.
 */
internal class WebPages(private val st: Store) {

    private fun page(title: String, body: String) = html(
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>$body</body></html>")

    private fun esc(s: String?) = (s ?: "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun hidden(vararg kv: Pair<String, String?>) = kv.joinToString("") { (k, v) -> "<input type=\"hidden\" name=\"$k\" value=\"${esc(v)}\">" }

    /** An absolute URL of a /web/ page in the form the request came in (see Req.doubled). */
    private fun u(r: Req, path: String) = st.base + (if (r.doubled) "/" else "") + path

    fun route(r: Req): Reply {
        val p = r.path
        return when {
            p == "/web/dravilia/login" || p == "/web/dravilia/login_from_walk_through" -> loginForm(r, null)
            p == "/web/dravilia/login/submit" -> login(r)
            p == "/web/dravilia/account" -> account(r)
            p == "/web/dravilia/resign" && r.method == "POST" -> {
                st.sessions -= (r.p("pay_session_id") ?: "")
                redirect(u(r, "/web/dravilia/resign-success"))
            }
            p == "/web/dravilia/reset-password" && r.method == "POST" -> {
                val pw = r.p("password")
                if (pw.isNullOrBlank() || pw.length < 8) page("パスワード再設定", "<p>8文字以上で入力してください。</p>" + resetForm(r, r.p("pay_session_id")))
                else { st.account.addProperty("password", pw); redirect(u(r, "/web/dravilia/reset-password-success")) }
            }
            p == "/web/dravilia/reset-password" -> page("パスワード再設定", resetForm(r, r.p("pay_session_id") ?: r.header("pay_session_id")))
            p.startsWith("/web/dravilia/") || p.startsWith("/web/orders/") -> page(p.substringAfterLast('/'), "<p>${esc(p)}</p>")
            p.startsWith("/web/shops/shipping/") -> page("配送について", "<p>ご注文から発送までの日数はショップごとに異なります。</p>")
            p.startsWith("/web/features/") -> feature(p.substringAfterLast('/'))
            p.startsWith("/web/") -> page("お知らせ", "<p>${esc(p.substringAfterLast('/'))}</p>")
            p == "/close" -> page("閉じる", "")
            p == "/v2/bnpl/account_transfer_request_start" -> transferStart(r)
            p == "/v2/bnpl/account_transfer_request_submit" -> transferSubmit(r)
            else -> shopPages(r)
        }
    }

    // ---- PAY ID login and account ---------------------------------------------------------------

    private fun loginForm(r: Req, error: String?, next: String = u(r, "/web/dravilia/login-success")) = page("PAY IDでログイン",
        (error?.let { "<p class=\"error\">${esc(it)}</p>" } ?: "") +
            "<form method=\"post\" action=\"${u(r, "/web/dravilia/login/submit")}\">" + hidden("unique_key" to r.p("unique_key"), "next" to next) +
            "<p><label>メールアドレス <input type=\"email\" name=\"mail_address\"></label></p>" +
            "<p><label>パスワード <input type=\"password\" name=\"password\"></label></p>" +
            "<p><button type=\"submit\">ログイン</button></p></form><p><a href=\"${u(r, "/web/orders/back-500")}\">戻る</a></p>")

    /** A right mail address and password opens a session; the page then goes to next with pay_session_id. */
    private fun login(r: Req): Reply {
        if (r.p("mail_address") != st.account.s("mail_address") || r.p("password") != st.account.s("password"))
            return loginForm(r, "メールアドレスまたはパスワードが違います", r.p("next") ?: u(r, "/web/dravilia/login-success"))
        val session = UUID.randomUUID().toString()
        st.sessions += session
        val next = r.p("next") ?: u(r, "/web/dravilia/login-success")
        return redirect("$next${if ('?' in next) '&' else '?'}pay_session_id=$session")
    }

    private fun account(r: Req): Reply {
        val session = r.header("pay_session_id") ?: r.p("pay_session_id")
        if (!st.loggedIn(session)) return loginForm(r, null)
        val a = st.account
        return page("PAY IDアカウント",
            "<p>${esc(a.s("last_name"))} ${esc(a.s("first_name"))}</p><p>${esc(a.s("mail_address"))}</p>" +
                "<p><a href=\"${u(r, "/web/dravilia/reset-password")}?pay_session_id=${esc(session)}\">パスワードを再設定する</a></p>" +
                "<form method=\"post\" action=\"${u(r, "/web/dravilia/resign")}\">" + hidden("pay_session_id" to session) +
                "<button type=\"submit\">退会する</button></form><p><a href=\"${u(r, "/web/dravilia/back-500")}\">戻る</a></p>")
    }

    private fun resetForm(r: Req, session: String?) = "<form method=\"post\" action=\"${u(r, "/web/dravilia/reset-password")}\">" + hidden("pay_session_id" to session) +
        "<p><label>新しいパスワード <input type=\"password\" name=\"password\"></label></p><button type=\"submit\">再設定する</button></form>"

    // ---- BNPL account transfer ------------------------------------------------------------------

    private fun transferStart(r: Req): Reply {
        val session = r.p("pay_session_id")
        if (!st.loggedIn(session)) return loginForm(r, "PAY IDにログインしてください")
        return page("口座振替のお申し込み",
            "<p>あと払いの代金を口座振替でお支払いいただけます。</p><form method=\"post\" action=\"/v2/bnpl/account_transfer_request_submit\">" +
                hidden("pay_session_id" to session) + "<p><label>金融機関 <input name=\"bank_name\" value=\"${esc(st.bnpl.o("bank_info")?.s("bank_name"))}\"></label></p>" +
                "<button type=\"submit\">申し込む</button></form><p><a href=\"/close\">閉じる</a></p>")
    }

    private fun transferSubmit(r: Req): Reply {
        if (!st.loggedIn(r.p("pay_session_id"))) return loginForm(r, "PAY IDにログインしてください")
        st.bnpl.addProperty("account_transfer_request_status", "applying")
        r.p("bank_name")?.takeIf { it.isNotBlank() }?.let { st.bnpl.o("bank_info")?.addProperty("bank_name", it) }
        return redirect("https://shop.example/to/payid?appli=shopapp://bnpl_bank_submitted")
    }

    // ---- shop pages and checkout ---------------------------------------------------------------

    private fun feature(id: String): Reply {
        val f = st.seed.objs("features").firstOrNull { it.s("id") == id } ?: return page("特集", "<p>見つかりません</p>")
        return page(f.s("name") ?: "特集", "<ul>" + f.strs("item_ids").mapNotNull(st::item).joinToString("") {
            "<li><a href=\"/shops/${it.s("shop_id")}/items/${it.s("id")}\">${esc(it.s("name"))}</a> ${it.i("price")}円" +
                " <a href=\"baseec://action_favorite?item_id=${it.s("id")}\">お気に入り</a>" +
                " <a href=\"baseec://action_follow?shop_id=${it.s("shop_id")}\">ショップをフォロー</a></li>" } + "</ul>")
    }

    private fun shopPages(r: Req): Reply {
        val parts = r.path.trim('/').split('/')
        val shop = st.shopOf(parts.getOrNull(1)) ?: return page("ページが見つかりません", "").let { Reply(404, it.type, it.body) }
        val shopId = shop.s("shop_id")!!
        return when (parts.getOrNull(2)) {
            null -> page(shop.s("name")!!, "<p>${esc(shop.s("shop_introduction"))}</p><ul>" + st.shopItems(shopId).joinToString("") {
                "<li><a href=\"/shops/$shopId/items/${it.s("id")}\">${esc(it.s("name"))}</a></li>" } + "</ul>")
            "items" -> st.item(parts.getOrNull(3))?.let { page(it.s("name")!!, "<p>${it.i("price")}円</p><p>${esc(it.s("detail"))}</p>") }
                ?: page("商品が見つかりません", "")
            // A blog article offers the shop's coupons as links the app takes (stocks the coupon).
            "blog" -> shop.objs("blog_articles").firstOrNull { it.s("id") == parts.getOrNull(3) }?.let { page(it.s("title")!!, "<p>${esc(shop.s("name"))}</p>" +
                st.coupons.filter { c -> c.s("shop_id") == shopId }.joinToString("") { c -> "<p><a href=\"baseec://action_coupon_get?coupon_id=${c.s("id")}\">${esc(c.s("name"))}を取得</a></p>" }) }
                ?: page("記事が見つかりません", "")
            "checkout" -> when {
                parts.getOrNull(3) == "order" && r.method == "POST" -> order(r, shop)
                parts.getOrNull(3) == "login" && r.method == "POST" -> checkoutLogin(r, shop)
                else -> bag(r, shop, null)
            }
            "orders" -> page("ご注文ありがとうございました", "<p>注文番号 ${esc(parts.getOrNull(3))}</p>" +
                "<p>お支払いは未完了です。ご注文の詳細は注文履歴からご確認ください。</p><p><a href=\"/shops/$shopId/close\">閉じる</a></p>")
            "close" -> page("閉じる", "")
            else -> page("ページが見つかりません", "")
        }
    }

    private fun cartOf(r: Req, shopId: String): Pair<Store.Customer, Store.Cart>? {
        val c = st.customers[r.p("customer_token") ?: return null] ?: return null
        val cart = c.carts.firstOrNull { it.id == r.p("cart_id") && it.shopId == shopId } ?: return null
        return c to cart
    }

    /**
     * Signing in on the checkout page: the cart customer gets the session, and the page hands the
     * app an inherit code (app_user_inherit_code through the page's WebMessageBridge) to sign in too.
     */
    private fun checkoutLogin(r: Req, shop: JsonObject): Reply {
        val shopId = shop.s("shop_id")!!
        val (customer, _) = cartOf(r, shopId) ?: return redirect("/shops/$shopId/close?code=resource_not_found&sub_code=cart_not_exist")
        if (r.p("mail_address") != st.account.s("mail_address") || r.p("password") != st.account.s("password"))
            return bag(r, shop, "メールアドレスまたはパスワードが違います")
        customer.paySessionId = UUID.randomUUID().toString().also { st.sessions += it }
        val code = "IC-" + UUID.randomUUID().toString().take(8)
        st.inheritCodes += code
        return bag(r, shop, null, "<script>var b = window.WebMessageBridge; if (b) b.postMessage(" +
            "'{\"type\":\"app_user_inherit_code\",\"data\":{\"key\":\"$code\"}}');</script>")
    }

    /** The bag: the cart's lines and total, a payment method and the order button; PAY ID login first. */
    private fun bag(r: Req, shop: JsonObject, error: String?, script: String = ""): Reply {
        val shopId = shop.s("shop_id")!!
        val (customer, cart) = cartOf(r, shopId) ?: return redirect("/shops/$shopId/close?code=resource_not_found&sub_code=cart_not_exist")
        if (!st.loggedIn(customer.paySessionId)) return page("PAY IDでログイン", (error?.let { "<p>${esc(it)}</p>" } ?: "") +
            "<form method=\"post\" action=\"/shops/$shopId/checkout/login\">" + hidden("cart_id" to cart.id, "customer_token" to r.p("customer_token")) +
            "<p><label>メールアドレス <input type=\"email\" name=\"mail_address\"></label></p>" +
            "<p><label>パスワード <input type=\"password\" name=\"password\"></label></p>" +
            "<button type=\"submit\">ログインして購入へ進む</button></form><p><a href=\"/shops/$shopId/close\">買い物を続ける</a></p>")
        val lines = cart.lines.map { l ->
            val li = l.o("line_item")!!
            val item = st.item(li.s("item_id"))!!
            Triple(item, st.variation(item, li.s("variation_id"))?.s("name"), l.i("quantity"))
        }
        val subtotal = lines.sumOf { (item, _, q) -> item.i("price") * q }
        return page("ご注文内容の確認", "<h2>${esc(shop.s("name"))}</h2><ul>" + lines.joinToString("") { (item, v, q) ->
            "<li>${esc(item.s("name"))}${v?.let { "（${esc(it)}）" } ?: ""} × $q ${item.i("price") * q}円</li>" } + "</ul>" +
            "<p>送料 ${st.shippingFee(shop, subtotal)}円 / 合計 ${subtotal + st.shippingFee(shop, subtotal)}円</p>" +
            "<form method=\"post\" action=\"/shops/$shopId/checkout/order\">" + hidden("cart_id" to cart.id, "customer_token" to r.p("customer_token")) +
            "<p><label>お支払い方法 <select name=\"payment\">" + shop.objs("payment_methods").joinToString("") {
                "<option value=\"${esc(it.s("payment_service"))}\">${esc(it.s("name"))}</option>" } + "</select></label></p>" +
            "<p><label><input type=\"checkbox\" name=\"follow\" value=\"true\">ショップをフォローする</label></p>" +
            "<button type=\"submit\">注文する</button></form><p><a href=\"/shops/$shopId/close\">買い物を続ける</a></p>$script")
    }

    private fun order(r: Req, shop: JsonObject): Reply {
        val shopId = shop.s("shop_id")!!
        val (customer, cart) = cartOf(r, shopId) ?: return redirect("/shops/$shopId/close?code=order_completed&sub_code=already_cart_completed")
        if (!st.loggedIn(customer.paySessionId)) return redirect("/shops/$shopId/close?code=forbidden&sub_code=payid_authentication_failed")
        for (l in cart.lines) {
            val li = l.o("line_item")!!
            val item = st.item(li.s("item_id"))!!
            val stock = st.variation(item, li.s("variation_id"))?.i("stock") ?: st.stockOf(item)
            if (stock < l.i("quantity")) return redirect("/shops/$shopId/close?code=lack_purchasable_quantity&sub_code=lack_purchasable_quantity")
        }
        val payment = r.p("payment")?.takeIf { m -> shop.objs("payment_methods").any { it.s("payment_service") == m } } ?: "creditcard"
        val order = st.placeOrder(customer, cart, payment)
        if (r.p("follow") == "true") st.device(customer.uniqueKey).follows += shopId
        return redirect("/shops/$shopId/orders/${order.s("order_unique_key")}?follow=${r.p("follow") == "true"}")
    }
}
