/*
 * Wires the cart's use cases to a real HTTP client against the server ApiStandIn starts. The
 * client is an ApiClient with a bearer authorization and an error call adapter. A
 * CheckoutCartDataStore sits over its cart, shop and user services, and a CheckoutCartRepository
 * sits over that data store and AppPrefs. setUp builds all of this afresh for each test, and
 * tearDown stops the server. The tests add lines through the repository, read and change them
 * through CheckoutCartUseCase, count items through CartAmountUseCase, and map server error codes
 * to messages through two use cases that share one ErrorCodeMapperRepository.
 */
package checkout

import androidx.test.core.app.ApplicationProvider
import app.cart.mapper.WebCartErrorsParser
import app.cart.mapper.toCartsSummary
import app.cart.moshi.ApiClient
import app.cart.moshi.MoshiProvider
import app.checkout.CheckoutCartDataStore
import app.checkout.CheckoutCartRepository
import app.checkout.ErrorCodeMapperApiDataStore
import app.checkout.ErrorCodeMapperCacheDataStore
import app.checkout.ErrorCodeMapperRepository
import app.domain.CartAmountUseCase
import app.domain.ErrorCodeMapperUseCase
import app.net.retrofit.WebCartErrorCallAdapterFactory
import auth.HttpBearerAuth
import com.jaltavia.cart.apis.AppUserApi
import com.jaltavia.cart.apis.CartApi
import com.jaltavia.cart.apis.ErrorCodeMapperApi
import com.jaltavia.cart.apis.ShopApi
import com.jaltavia.cart.models.WebCartError
import com.jaltavia.cart.models.WebCartErrorDetail
import config.BaseBuildConfig
import `in`.thebase.base.cart.exception.FailureCheckoutCartException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPrefs
import prefs.PaySessionStore
import prefs.PrefManager
import standin.ApiStandIn

/**
 * The cart through the cart use cases, repository and the cart API client
 * built as AppModule builds it, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutCartUseCaseTest {

    private lateinit var prefs: AppPrefs
    private lateinit var repository: CheckoutCartRepository
    private lateinit var useCase: CheckoutCartUseCase
    private lateinit var amount: CartAmountUseCase
    private lateinit var errorMessages: ErrorCodeMapperUseCase
    private lateinit var checkoutErrors: CheckoutCartErrorUseCase

    @Before
    fun setUp() {
        // start returns the server's base URL, which the client uses for every service.
        val url = ApiStandIn.start()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Sets a device key in the prefs the repository is given, before any cart call.
        prefs = AppPrefs(PrefManager(context)).apply { uniqueKey = "device-cart-test" }
        // The error call adapter turns error answers into parsed cart errors, which later reach
        // the tests inside FailureCheckoutCartException.
        val client = ApiClient(
            baseUrl = url,
            okHttpClientBuilder = OkHttpClient.Builder(),
            serializerBuilder = MoshiProvider.moshi.newBuilder(),
            callAdapterFactories = listOf(WebCartErrorCallAdapterFactory(WebCartErrorsParser()))
        ).addAuthorization("CustomerToken", HttpBearerAuth("bearer"))
        val dataStore = CheckoutCartDataStore(client, client.createService(AppUserApi::class.java),
            client.createService(CartApi::class.java), client.createService(ShopApi::class.java), BaseBuildConfig())
        // Dispatchers.Unconfined starts the repository's work on the calling runBlocking thread
        // instead of moving it to a pool.
        repository = CheckoutCartRepository(prefs, PaySessionStore(context), dataStore, Dispatchers.Unconfined)
        useCase = CheckoutCartUseCase(repository)
        amount = CartAmountUseCase(repository)
        // One repository serves both error use cases, so they map codes through the same API and
        // cache data stores.
        val mappers = ErrorCodeMapperRepository(
            ErrorCodeMapperApiDataStore(client.createService(ErrorCodeMapperApi::class.java)), ErrorCodeMapperCacheDataStore())
        errorMessages = ErrorCodeMapperUseCase(mappers)
        checkoutErrors = CheckoutCartErrorUseCase(mappers)
    }

    @After
    fun tearDown() {
        ApiStandIn.stop()
    }

    @Test
    fun addChangeAndRemoveLinesWithTheBadgeCount() = runBlocking {
        // The item screen adds to the cart through the repository: two of the plate.
        val posted = repository.postCart("1002", 2400, "木のプレート", 20, 2, null, null, null,
            "aozora", 1, null, null, null, null, null)
        val cartId = posted.cart!!.id!!
        var carts = useCase.fetchCarts().carts!!
        assertEquals(listOf(2L), carts.single().cartLines.map { it.quantity })
        val lineId = carts.single().cartLines.single().id!!
        // 8 is the purchasable quantity the server reports for the single line.
        assertEquals(8L, useCase.fetchPurchasableQuantities().cartsPurchasableQuantities!!.single()
            .purchasableQuantities!!.lineItems!!.single().purchasableQuantity)
        // getAmount counts the items, 2 here, and leaves the same count in prefs.cartAmount.
        assertEquals(2, amount.getAmount())
        assertEquals(2, prefs.cartAmount)

        // Takes the carts just fetched plus the shop, cart and line ids; the returned cart holds
        // the new quantity of 3.
        val changed = useCase.updateCartLineQuantity(carts, "aozora", cartId, lineId, 3)
        assertEquals(3L, changed.cart!!.cartLines.single().quantity)
        assertEquals(3, amount.getAmount())

        // Removing the only line leaves no cart at all, and the count drops to 0.
        useCase.removeCartLine("aozora", cartId, lineId)
        carts = useCase.fetchCarts().carts!!
        assertTrue(carts.isEmpty())
        assertEquals(0, amount.getAmount())
    }

    @Test
    fun cartsAreShownPerShopWithTotalsShippingAndCheckoutLink() = runBlocking {
        repository.postCart("1002", 2400, "木のプレート", 20, 2, null, null, null, "aozora", 1, null, null, null, null, null)
        repository.postCart("2002", 2000, "珈琲クッキー缶", 0, 1, null, null, null, "komorebi", 1, null, null, null, null, null)
        // The token is fetched first because the summary's checkout link carries it.
        val token = useCase.fetchOpaqueToken()
        // Combines the carts with the token, the purchasable quantities and whether each cart can
        // be ordered.
        val summary = useCase.fetchCarts().toCartsSummary(token,
            useCase.fetchPurchasableQuantities().cartsPurchasableQuantities.orEmpty(), useCase.fetchAbleToOrders(), null, emptyList())

        assertEquals(listOf("aozora", "komorebi"), summary.carts.map { it.shopId })
        val aozora = summary.carts.first()
        // Two plates at 2,400 make 4,800, written with a thousands separator and no unit.
        assertEquals("4,800", aozora.totalPriceText)
        assertEquals(8L, aozora.cartItems.single().maxNumber)
        assertTrue(aozora.canSubmit)
        // 5,000 yen ships free: 200 yen more to go.
        assertTrue(aozora.shippingFee.showFreeShippingHowMuchMore)
        assertEquals("200", aozora.shippingFee.freeShippingHowMuchMorePriceText)
        // The link names the shop, the cart id and the customer token.
        assertTrue(aozora.cartUrl.contains("shops/aozora/checkout/bag?action=handle-appli-cart&cart_id=${aozora.cartId}&customer_token=${token.token}"))
    }

    @Test
    fun cartErrorsMapToTheServersMessages() = runBlocking {
        useCase.fetchOpaqueToken()
        try {
            useCase.removeCartLine("aozora", "no-such-cart", "no-such-line")
            fail("removing from a missing cart must fail")
        } catch (e: FailureCheckoutCartException) {
            val error = e.errors!!.errors!!.single()
            // The server's code is mapped to the message the error-code mapper API returns.
            assertEquals("カートが見つかりません。", errorMessages.getErrorMessage(error))
        }
    }

    @Test
    fun checkoutPageErrorsPickLinesToRemoveOrAMessage() = runBlocking {
        // A conflict whose detail names cart line line-1 for the customer to adjust.
        val adjust = WebCartError("conflict", "conflict_occurred", "数量を見直してください",
            WebCartErrorDetail(type = WebCartErrorDetail.DetailType.REQUIRE_ADJUST_LINE_ITEM_BY_CUSTOMER, cartLineId = "line-1"))
        val gone = WebCartError("resource_not_found", "cart_not_exist")
        // With the adjustment among the errors, the result is LineItemError with its line ids, not
        // the missing-cart message.
        val lines = checkoutErrors.checkErrors(listOf(gone, adjust)) as CheckoutCartErrorUseCase.CheckoutResult.LineItemError
        assertEquals(listOf("line-1"), lines.lineIds)

        // Without line errors, a known code gives its mapped message; an unknown code or a null
        // list gives Failure.
        val message = checkoutErrors.checkErrors(listOf(gone)) as CheckoutCartErrorUseCase.CheckoutResult.ErrorMessage
        assertEquals("カートが見つかりません。", message.message)
        assertTrue(checkoutErrors.checkErrors(listOf(WebCartError("other", "other"))) is CheckoutCartErrorUseCase.CheckoutResult.Failure)
        assertTrue(checkoutErrors.checkErrors(null) is CheckoutCartErrorUseCase.CheckoutResult.Failure)
    }
}
