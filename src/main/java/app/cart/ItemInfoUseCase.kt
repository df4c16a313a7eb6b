/*
 * Adds one unit of an item to the user's cart for a given shop through CheckoutCartRepository,
 * either by creating a new cart or by posting a line to an existing one. Both public entry points
 * read the current carts and pick the shop's cart with the largest total quantity. They then
 * format the item's pre-order and sales dates with DateFormatter, post the line and broadcast a
 * CartUpdatedEvent. buyNow turns the response into a checkout result carrying a purchase URL or an
 * error, while postAddCart bumps the stored cart count and returns it. A missing tax setting, cart
 * id or shop URL aborts with a RuntimeException.
 */
package app.cart

import app.checkout.CheckoutCartRepository
import base.util.eventbus.CartUpdatedEvent
import base.util.eventbus.SharedFlowEvent
import dateformat.DateFormatter
import `in`.thebase.base.model.cart.InternalApiCartItemOption
import `in`.thebase.base.model.cart.PurchaseUrl
import `in`.thebase.base.models.Item

/**
 * Keeps no state besides the repository, so every call reads the carts afresh and nothing carries
 * over between calls.
 */
class ItemInfoUseCase(
    private val checkoutCartRepository: CheckoutCartRepository,
) {
    /**
     * The result kind depends on the shop's cart before posting: Checkout when the shop had no
     * cart, Redirect when it had an empty cart, and Failure when its cart already had lines.
     */
    suspend fun buyNow(
        itemId: String,
        variationId: String?,
        itemOptions: List<InternalApiCartItemOption>?,
        variationName: String?,
        item: Item,
        shopId: String,
    ): CartCheckoutResult = buyNowCheckout(itemId, variationId, itemOptions, variationName, item, shopId)

    /**
     * Always adds a quantity of one, whether or not the shop's cart already has lines.
     */
    suspend fun postAddCart(
        itemId: String,
        variationId: String?,
        itemOptions: List<InternalApiCartItemOption>?,
        variationName: String?,
        item: Item,
        shopId: String,
    ): CartAmountResult = postAddCartCheckoutCart(itemId, variationId, itemOptions, variationName, item, shopId)

    private suspend fun buyNowCheckout(
        itemId: String,
        variationId: String?,
        itemOptions: List<InternalApiCartItemOption>?,
        variationName: String?,
        item: Item,
        shopId: String,
    ): CartCheckoutResult {
        // A null carts list or no cart for this shop leaves cart null, which sends the request
        // down the postCart branch below.
        val carts = checkoutCartRepository.getCarts().carts
        // The shop's cart holding the largest total quantity
        val cart = carts
            ?.filter { it.shopId == shopId }
            ?.maxByOrNull { it.cartLines.sumOf { line -> line.quantity } }
        // True when there is no cart or the cart has no lines yet
        val cartIsNull = cart == null || cart.cartLines.isEmpty()
        // Checked before any cart write, so an item without a tax setting throws and leaves the
        // carts unchanged.
        val taxSettingId = item.taxSettingId ?: throw RuntimeException("tax_setting_id is null")
        val preOrder = item.preOrder
        // Pre-order dates and the shipping period type stay null for items without a pre-order,
        // but the sales dates are always formatted.
        val preOrderStartDate: String? = preOrder?.let { DateFormatter.formatScheduledDate(it.scheduledStartDate) }
        val preOrderEndDate: String? = preOrder?.let { DateFormatter.formatScheduledDate(it.scheduledEndDate) }
        val shippingPeriodType = preOrder?.shippingPeriodType
        val salesStartDate: String = DateFormatter.formatSalesDate(item.salesStartDate)
        val salesEndDate: String = DateFormatter.formatSalesDate(item.salesEndDate)
        // For example, two carts for this shop whose line quantities are [2, 1] and [5] sum to 3
        // and 5, so the second cart is used here.
        return if (cart != null) {
            val cartId = cart.id ?: throw RuntimeException("cart_id is null")
            val res = checkoutCartRepository.postCartLine(
                itemId = itemId,
                price = item.price,
                name = item.name,
                discountRate = item.discountRate,
                quantity = 1L,
                variationId = variationId,
                variationName = variationName,
                itemOptions = itemOptions,
                shopId = shopId,
                cartId = cartId,
                taxSettingId = taxSettingId,
                scheduleStartDate = preOrderStartDate,
                scheduleEndDate = preOrderEndDate,
                shippingPeriodType = shippingPeriodType,
                startDateTime = salesStartDate,
                endDateTime = salesEndDate,
            )
            // Sent right after the write and before the response is inspected, so listeners
            // refresh even if a later null check throws.
            SharedFlowEvent.send(CartUpdatedEvent())
            val orderErrorMessage = res.errors?.firstOrNull()
            // cartIsNull was computed from the cart as it was before posting. A cart that already
            // had lines therefore yields Failure carrying only the first error, which is null when
            // the response has none, and no purchase URL.
            if (!cartIsNull) {
                CartCheckoutResult.Failure(orderErrorMessage)
            } else {
                // In this branch the purchase URL reuses the existing cartId, while the shop id
                // comes from the response cart.
                val responseCart = res.cart ?: throw RuntimeException("shop_url is null")
                val shopUrl = responseCart.shopUrl ?: throw RuntimeException("shop_url is null")
                val shopId2 = responseCart.shopId
                // A customer id is requested only after the response checks pass, so a throw above
                // skips this call.
                val appUserCustomerId = checkoutCartRepository.createAppUserCustomer()
                CartCheckoutResult.Redirect(
                    purchaseUrl = PurchaseUrl(shopUrl, shopId2, cartId, appUserCustomerId),
                    error = orderErrorMessage,
                )
            }
        } else {
            // No cart exists for this shop, so postCart creates one and the cart id must come from
            // the response.
            val res = checkoutCartRepository.postCart(
                itemId = itemId,
                price = item.price,
                name = item.name,
                discountRate = item.discountRate,
                quantity = 1L,
                variationId = variationId,
                variationName = variationName,
                itemOptions = itemOptions,
                shopId = shopId,
                taxSettingId = taxSettingId,
                scheduleStartDate = preOrderStartDate,
                scheduleEndDate = preOrderEndDate,
                shippingPeriodType = shippingPeriodType,
                startDateTime = salesStartDate,
                endDateTime = salesEndDate,
            )
            SharedFlowEvent.send(CartUpdatedEvent())
            val responseCart = res.cart ?: throw RuntimeException("shop_url is null")
            val shopUrl = responseCart.shopUrl ?: throw RuntimeException("shop_url is null")
            val shopId2 = responseCart.shopId
            // The new cart's id exists only in the response, unlike the Redirect branch, which
            // already knew it.
            val responseCartId = responseCart.id ?: throw RuntimeException("cart_id is null")
            val appUserCustomerId = checkoutCartRepository.createAppUserCustomer()
            val orderErrorMessage = res.errors?.firstOrNull()
            // Any first error is passed along with the URL rather than replacing it, so callers
            // must check both.
            CartCheckoutResult.Checkout(
                purchaseUrl = PurchaseUrl(shopUrl, shopId2, responseCartId, appUserCustomerId),
                error = orderErrorMessage,
            )
        }
    }

    private suspend fun postAddCartCheckoutCart(
        itemId: String,
        variationId: String?,
        itemOptions: List<InternalApiCartItemOption>?,
        variationName: String?,
        item: Item,
        shopId: String,
    ): CartAmountResult {
        // The same largest-quantity selection as buyNow, but here an existing cart is used even
        // when it has no lines.
        val carts = checkoutCartRepository.getCarts().carts
        // The shop's cart holding the largest total quantity
        val cart = carts
            ?.filter { it.shopId == shopId }
            ?.maxByOrNull { it.cartLines.sumOf { line -> line.quantity } }
        val taxSettingId = item.taxSettingId ?: throw RuntimeException("tax_setting_id is null")
        val preOrderStartDate: String? = item.preOrder?.let { DateFormatter.formatScheduledDate(it.scheduledStartDate) }
        val preOrderEndDate: String? = item.preOrder?.let { DateFormatter.formatScheduledDate(it.scheduledEndDate) }
        val shippingPeriodType: String? = item.preOrder?.shippingPeriodType
        val salesStartDate: String = DateFormatter.formatSalesDate(item.salesStartDate)
        val salesEndDate: String = DateFormatter.formatSalesDate(item.salesEndDate)
        val res = if (cart != null) {
            val cartId = cart.id ?: throw RuntimeException("cart_id is null")
            checkoutCartRepository.postCartLine(
                itemId = itemId,
                price = item.price,
                name = item.name,
                discountRate = item.discountRate,
                quantity = 1L,
                variationId = variationId,
                variationName = variationName,
                itemOptions = itemOptions,
                shopId = shopId,
                cartId = cartId,
                taxSettingId = taxSettingId,
                scheduleStartDate = preOrderStartDate,
                scheduleEndDate = preOrderEndDate,
                shippingPeriodType = shippingPeriodType,
                startDateTime = salesStartDate,
                endDateTime = salesEndDate,
            )
        } else {
            checkoutCartRepository.postCart(
                itemId = itemId,
                price = item.price,
                name = item.name,
                discountRate = item.discountRate,
                quantity = 1L,
                variationId = variationId,
                variationName = variationName,
                itemOptions = itemOptions,
                shopId = shopId,
                taxSettingId = taxSettingId,
                scheduleStartDate = preOrderStartDate,
                scheduleEndDate = preOrderEndDate,
                shippingPeriodType = shippingPeriodType,
                startDateTime = salesStartDate,
                endDateTime = salesEndDate,
            )
        }
        // Only the first error is kept. The rest of the list is dropped, and the value is null
        // when the list is absent or empty.
        val orderErrorMessage = res.errors?.firstOrNull()
        SharedFlowEvent.send(CartUpdatedEvent())
        // The count is incremented even when the response carries an error. The amount returned is
        // whatever getStoredCartCount reports after this increment, so the increment must come
        // first.
        checkoutCartRepository.incrementCartCount()
        return CartAmountResult(
            amount = checkoutCartRepository.getStoredCartCount(),
            error = orderErrorMessage,
        )
    }
}
