/*
 * Wraps the generated app-user, cart and shop Retrofit APIs so that callers get decoded response
 * bodies or an exception. Most methods pass a suspend lambda to callApi, which runs the request
 * and unwraps its body. The customer-creation call does the same unwrap inline. The methods that
 * create or change a cart or its lines first gather the literal platform "android", the device SDK
 * level and the tracking id from EnvironmentConfig, then send them ahead of the ids. No state is
 * kept here apart from the injected clients, and storeOpaqueToken passes a token on to ApiClient.
 */
package app.checkout

import android.os.Build
import app.cart.moshi.ApiClient
import com.jaltavia.cart.apis.AppUserApi
import com.jaltavia.cart.apis.CartApi
import com.jaltavia.cart.apis.ShopApi
import com.jaltavia.cart.models.AbleToOrdersResponse
import com.jaltavia.cart.models.AppliCartLine
import com.jaltavia.cart.models.AppliCartResponse
import com.jaltavia.cart.models.AppliConfigResponse
import com.jaltavia.cart.models.CartsPurchasableQuantitiesResponse
import com.jaltavia.cart.models.CartsResponse
import com.jaltavia.cart.models.CountResponse
import com.jaltavia.cart.models.CreateAppUserCustomer
import com.jaltavia.cart.models.CustomerResponse
import com.jaltavia.cart.models.NewAppliCart
import config.EnvironmentConfig
import retrofit2.Response

class CheckoutCartDataStore(private val apiClient: ApiClient, private val appUserApi: AppUserApi, private val cartApi: CartApi, private val shopApi: ShopApi, private val baseBuildConfig: EnvironmentConfig) {

    suspend fun createAppUserCustomerAppliV1(uniqueKey: String, paySessionId: String?): CustomerResponse {

        val body = CreateAppUserCustomer(uniqueKey, paySessionId)
        // With Retrofit, body() is also null for non-2xx responses, so HTTP errors and empty
        // successes both end up as this same RuntimeException.
        return appUserApi.createAppUserCustomerAppliV1(body).body() ?: throw RuntimeException("response is empty")
    }

    suspend fun deleteCartLineAppliV1(cartId: String, shopId: String, cartLineId: String): AppliCartResponse {

        // Read on every call rather than cached, so on a device at API level 34 the argument sent
        // is the string "34".
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        val trackingId = baseBuildConfig.trackingId
        return callApi { cartApi.deleteCartLineAppliV1("android", sdkVersion, trackingId, cartId, shopId, cartLineId) }
    }

    suspend fun getAbleToOrdersAppliV1(): AbleToOrdersResponse {

        return callApi { cartApi.getAbleToOrdersAppliV1() }
    }

    suspend fun getCartsAppliV1(): CartsResponse {

        return callApi { cartApi.getCartsAppliV1() }
    }

    suspend fun getCartsPurchasableQuantitiesAppliV1(): CartsPurchasableQuantitiesResponse {

        return callApi { cartApi.getCartsPurchasableQuantitiesAppliV1() }
    }

    suspend fun getCountAppliV1(): CountResponse {

        return callApi { cartApi.getCountAppliV1() }
    }

    suspend fun getShopConfigV1(shopId: String): AppliConfigResponse {

        return callApi { shopApi.getConfigAppliV1(shopId) }
    }

    suspend fun postCartAppliV1(cart: NewAppliCart, shopId: String): AppliCartResponse {

        val sdkVersion = Build.VERSION.SDK_INT.toString()
        val trackingId = baseBuildConfig.trackingId
        return callApi { cartApi.postCartAppliV1("android", sdkVersion, trackingId, shopId, cart) }
    }

    suspend fun postCartLineAppliV1(line: AppliCartLine, cartId: String, shopId: String): AppliCartResponse {

        val sdkVersion = Build.VERSION.SDK_INT.toString()
        val trackingId = baseBuildConfig.trackingId
        return callApi { cartApi.postCartLineAppliV1("android", sdkVersion, trackingId, cartId, shopId, line) }
    }

    suspend fun putCartLineAppliV1(line: AppliCartLine, cartId: String, shopId: String, cartLineId: String): AppliCartResponse {

        val sdkVersion = Build.VERSION.SDK_INT.toString()
        val trackingId = baseBuildConfig.trackingId
        return callApi { cartApi.putCartLineAppliV1("android", sdkVersion, trackingId, cartId, shopId, cartLineId, line) }
    }

    fun storeOpaqueToken(opaqueToken: String) {
        // Only forwards the token to ApiClient.withBearerToken and keeps no copy of it here.
        apiClient.withBearerToken(opaqueToken)
    }

    companion object {}

    // Runs the request and returns its body, failing when the body is missing.
    private suspend fun <T> callApi(api: suspend () -> Response<T>): T {

        // Because body() is null for unsuccessful responses, the error body and status code are
        // discarded and never reach the caller.
        return api().body() ?: throw RuntimeException("response is empty")
    }
}
