/*
 * Wraps a cart data store so that each remote call runs on the injected dispatcher and first makes
 * sure a customer opaque token exists. Cart-writing calls turn flat item fields (price, discount
 * rate, variation, options, pre-order and sales-period dates) into request bodies, then send them
 * through callDataStore. callDataStore retries once with a new token when the old one is rejected.
 * The token is written to both AppPrefs and the data store. AppPrefs also caches a cart item
 * count: getCount refreshes it from the server, while incrementCartCount and setCartAmount change
 * it locally.
 */
package app.checkout

import app.cart.mapper.toOpaqueToken
import app.cart.mapper.toItemOptions
import com.jaltavia.cart.models.AbleToOrdersResponse
import com.jaltavia.cart.models.AppliCartLine
import com.jaltavia.cart.models.AppliCartResponse
import com.jaltavia.cart.models.AppliConfigResponse
import com.jaltavia.cart.models.AppliLineItem
import com.jaltavia.cart.models.AppliLineItemVersion
import com.jaltavia.cart.models.AppliLineItemVersionDetails
import com.jaltavia.cart.models.CartsPurchasableQuantitiesResponse
import com.jaltavia.cart.models.CartsResponse
import com.jaltavia.cart.models.CountResponse
import com.jaltavia.cart.models.NewAppliCart
import com.jaltavia.cart.models.PreOrderDetail
import com.jaltavia.cart.models.SaleDetail
import com.jaltavia.cart.models.SalesPeriodDetail
import `in`.thebase.base.cart.exception.InvalidOpaqueTokenException
import `in`.thebase.base.model.cart.InternalApiCartItemOption
import `in`.thebase.base.model.cart.OpaqueToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import prefs.AppPrefs
import prefs.PaySessionStore

class CheckoutCartRepository(
    private val basePrefManager: AppPrefs,
    private val autoBackupPreferences: PaySessionStore,
    private val dataStore: CheckoutCartDataStore,
    private val dispatcher: CoroutineDispatcher,
) {

    // Makes sure a customer token exists; if the server rejects it, clears it, creates a new one and retries once.
    private suspend inline fun <T> callDataStore(crossinline block: suspend () -> T): T =
        withContext(dispatcher) {
            // This runs before every block. When a token is already stored it returns that token
            // with no network call, so the usual cost is one preference read.
            createAppUserCustomer()
            try {
                // The block may run twice, so anything it does before throwing is repeated. Only
                // InvalidOpaqueTokenException triggers the retry. Other exceptions, and a second
                // rejection on the retry, go straight to the caller.
                block()
            } catch (e: InvalidOpaqueTokenException) {
                // Clearing must come before the next step: createAppUserCustomer returns any
                // non-empty stored token, so without this the retry would reuse the rejected
                // token.
                basePrefManager.clearOpaqueToken()
                createAppUserCustomer()
                block()
            }
        }

    private fun createCartLine(
        itemId: String,
        price: Int,
        name: String,
        discountRate: Int,
        variationName: String?,
        variationId: String?,
        itemOptions: List<InternalApiCartItemOption>?,
        quantity: Long,
        taxSettingId: Int,
        scheduleStartDate: String?,
        scheduleEndDate: String?,
        shippingPeriodType: String?,
        startDateTime: String?,
        endDateTime: String?
    ): AppliCartLine {
        // itemId and a non-null variationId must be numeric strings, or toLong throws
        // NumberFormatException. For example, itemId "123" with variationId null gives itemId 123L
        // and variationId null. A null itemOptions stays null rather than becoming an empty list.
        // The line id is left null.
        return AppliCartLine(
            lineItem = AppliLineItem(
                itemId = itemId.toLong(),
                version = AppliLineItemVersion(
                    price = price.toLong(),
                    title = name,
                    taxSettingId = taxSettingId,
                    variationName = variationName,
                    details = AppliLineItemVersionDetails(
                        preOrderDetail = PreOrderDetail(
                            scheduleStartDate = scheduleStartDate,
                            scheduleEndDate = scheduleEndDate,
                            shippingPeriodType = shippingPeriodType
                        ),
                        saleDetail = SaleDetail(
                            rate = discountRate
                        ),
                        salesPeriodDetail = SalesPeriodDetail(
                            startDatetime = startDateTime,
                            endDatetime = endDateTime
                        )
                    )
                ),
                variationId = variationId?.toLong(),
                itemOptions = itemOptions?.let { it.toItemOptions() }
            ),
            quantity = quantity,
            id = null
        )
    }

    /**
     * Builds a new-cart body holding exactly one line, made by createCartLine from the same
     * arguments.
     */
    private fun createNewCart(
        itemId: String,
        price: Int,
        name: String,
        discountRate: Int,
        variationName: String?,
        variationId: String?,
        itemOptions: List<InternalApiCartItemOption>?,
        quantity: Long,
        taxSettingId: Int,
        scheduleStartDate: String?,
        scheduleEndDate: String?,
        shippingPeriodType: String?,
        startDateTime: String?,
        endDateTime: String?
    ): NewAppliCart {
        return NewAppliCart(
            cartLines = listOf(
                createCartLine(
                    itemId = itemId,
                    price = price,
                    name = name,
                    discountRate = discountRate,
                    variationName = variationName,
                    variationId = variationId,
                    itemOptions = itemOptions,
                    quantity = quantity,
                    taxSettingId = taxSettingId,
                    scheduleStartDate = scheduleStartDate,
                    scheduleEndDate = scheduleEndDate,
                    shippingPeriodType = shippingPeriodType,
                    startDateTime = startDateTime,
                    endDateTime = endDateTime
                )
            )
        )
    }

    suspend fun createAppUserCustomer(): OpaqueToken =
        withContext(dispatcher) {
            // A non-empty stored token is reused as-is. Only an empty one leads to creating a new
            // customer.
            if (basePrefManager.opaqueToken.length > 0) {
                OpaqueToken(basePrefManager.opaqueToken)
            } else {
                // Throws IllegalStateException when the unique key is missing, and only on this
                // creation path.
                val shopId = checkNotNull(basePrefManager.uniqueKey)
                val paySessionId = autoBackupPreferences.paySessionId
                val body = dataStore.createAppUserCustomerAppliV1(shopId, paySessionId)
                val opaqueToken = body.toOpaqueToken()
                // Saving to prefs makes later calls take the short path above. The same token is
                // also handed to the data store.
                basePrefManager.setOpaqueToken(opaqueToken.token)
                dataStore.storeOpaqueToken(opaqueToken.token)
                opaqueToken
            }
        }

    suspend fun deleteCartLine(shopId: String, cartId: String, cartLineId: String) =
        callDataStore {
            dataStore.deleteCartLineAppliV1(shopId, cartId, cartLineId)
        }

    suspend fun deleteCartLines(shopId: String, cartId: String, cartLineIds: List<String>): Boolean {
        // An empty list returns true at once with no token check or network call.
        if (cartLineIds.isEmpty()) {
            return true
        }
        // Lines are deleted one request at a time, in list order, and each request gets its own
        // token check and retry. If one delete throws, the exception propagates and earlier lines
        // stay deleted. The per-line results are discarded, so true only means no exception was
        // thrown.
        for (cartLineId in cartLineIds) {
            callDataStore {
                dataStore.deleteCartLineAppliV1(shopId, cartId, cartLineId)
            }
        }
        return true
    }

    suspend fun getAbleToOrders() =
        callDataStore {
            dataStore.getAbleToOrdersAppliV1()
        }

    suspend fun getCarts() =
        callDataStore {
            dataStore.getCartsAppliV1()
        }

    suspend fun getCartsPurchasableQuantities() =
        callDataStore {
            dataStore.getCartsPurchasableQuantitiesAppliV1()
        }

    fun getStoredCartCount(): Int {
        // Returns 0 when no amount has been cached. If the flag says an amount is set but the
        // value is null, checkNotNull throws.
        return if (basePrefManager.isCartAmountSet) checkNotNull(basePrefManager.cartAmount) else 0
    }

    suspend fun getCount(): Int {
        val cartAmount = callDataStore {
            // When count or totalCartItems is null, the cached amount is left unchanged and 0 is
            // returned. For example, a server value of 3 caches 3 and returns 3, while null
            // returns 0 and keeps the old cache.
            dataStore.getCountAppliV1()
        }.count?.totalCartItems?.toInt()
        if (cartAmount != null) {
            basePrefManager.setCartAmount(cartAmount)
        }
        return cartAmount ?: 0
    }

    suspend fun getShopConfig(shopId: String) =
        callDataStore {
            dataStore.getShopConfigV1(shopId)
        }

    fun incrementCartCount() {
        // Changes only the local cache and makes no server call. For example, a stored 4 becomes
        // 5, and an unset count becomes 1.
        if (basePrefManager.isCartAmountSet) {
            val currentCount = checkNotNull(basePrefManager.cartAmount)
            basePrefManager.setCartAmount(currentCount + 1)
        } else {
            basePrefManager.setCartAmount(1)
        }
    }

    suspend fun postCart(
        itemId: String,
        price: Int,
        name: String,
        discountRate: Int,
        quantity: Long,
        variationId: String?,
        variationName: String?,
        itemOptions: List<InternalApiCartItemOption>?,
        shopId: String,
        taxSettingId: Int,
        scheduleStartDate: String?,
        scheduleEndDate: String?,
        shippingPeriodType: String?,
        startDateTime: String?,
        endDateTime: String?
    ): AppliCartResponse {
        // The body is built once, outside callDataStore, so a token retry resends the same body.
        val newAppliCart = createNewCart(
            itemId = itemId,
            price = price,
            name = name,
            discountRate = discountRate,
            variationName = variationName,
            variationId = variationId,
            itemOptions = itemOptions,
            quantity = quantity,
            taxSettingId = taxSettingId,
            scheduleStartDate = scheduleStartDate,
            scheduleEndDate = scheduleEndDate,
            shippingPeriodType = shippingPeriodType,
            startDateTime = startDateTime,
            endDateTime = endDateTime
        )
        // Creates a new cart for the shop containing this single line.
        return callDataStore {
            dataStore.postCartAppliV1(newAppliCart, shopId)
        }
    }

    suspend fun postCartLine(
        itemId: String,
        price: Int,
        name: String,
        discountRate: Int,
        quantity: Long,
        variationId: String?,
        variationName: String?,
        itemOptions: List<InternalApiCartItemOption>?,
        shopId: String,
        cartId: String,
        taxSettingId: Int,
        scheduleStartDate: String?,
        scheduleEndDate: String?,
        shippingPeriodType: String?,
        startDateTime: String?,
        endDateTime: String?
    ): AppliCartResponse {
        // Same line construction as postCart, but the line is added to the existing cart cartId
        // instead of starting a new one.
        val appliCartLine = createCartLine(
            itemId = itemId,
            price = price,
            name = name,
            discountRate = discountRate,
            variationName = variationName,
            variationId = variationId,
            itemOptions = itemOptions,
            quantity = quantity,
            taxSettingId = taxSettingId,
            scheduleStartDate = scheduleStartDate,
            scheduleEndDate = scheduleEndDate,
            shippingPeriodType = shippingPeriodType,
            startDateTime = startDateTime,
            endDateTime = endDateTime
        )
        return callDataStore {
            dataStore.postCartLineAppliV1(appliCartLine, shopId, cartId)
        }
    }

    suspend fun putCartLine(
        appliCartLine: AppliCartLine,
        shopId: String,
        cartId: String,
        cartLineId: String
    ) =
        callDataStore {
            // The caller supplies a fully built line, which replaces cart line cartLineId in cart
            // cartId. No conversion from fields happens here.
            dataStore.putCartLineAppliV1(appliCartLine, shopId, cartId, cartLineId)
        }

    fun setCartAmount(cartAmount: Int) {
        // Overwrites the cached count directly, with no server call and no check of the value.
        basePrefManager.setCartAmount(cartAmount)
    }
}
