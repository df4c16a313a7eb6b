/*
 * Five suspend calls, each handing one BnplApi request to call, which awaits the Retrofit Response
 * and returns its body. The request parameters are built by openApiHelper at the moment of each
 * call. Most calls send createAppliCommons; the billing details call sends
 * createMonthlyBillingDetailsRequest, with the page beside it. No state is kept between calls, so
 * they can be made in any order.
 */
package app.bnpl

import com.jaltavia.api.apis.BnplApi
import com.jaltavia.api.models.CvsPaymentList200Response
import com.jaltavia.api.models.Http200OKResponse
import com.jaltavia.api.models.MonthlyBillingDetails200Response
import com.jaltavia.api.models.MonthlyBillingHeaders200Response
import com.jaltavia.api.models.PaymentMethodDetail200Response
import com.jaltavia.api.models.PaymentMethodDetailRequest
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * The BNPL (pay later) API of the signed-in PAY ID account. Every failure, an empty body
 * included, reaches the caller as a RuntimeException.
 */
class BnplDataStore(
    private val bnplApi: BnplApi,
    private val openApiHelper: OpenApiHelper
) {

    suspend fun getMonthlyBillingHeaders(billMonth: String): MonthlyBillingHeaders200Response =
        call { bnplApi.monthlyBillingHeaders(billMonth, openApiHelper.createAppliCommons()) }

    /**
     * page goes to the API unchanged; this store keeps no paging state, so the caller tracks which
     * page it asked for.
     */
    suspend fun getMonthlyBillingDetails(billMonth: String, page: Int): MonthlyBillingDetails200Response =
        call { bnplApi.monthlyBillingDetails(billMonth, page, openApiHelper.createMonthlyBillingDetailsRequest()) }

    suspend fun getPaymentMethodDetail(): PaymentMethodDetail200Response =
        call { bnplApi.paymentMethodDetail(PaymentMethodDetailRequest(openApiHelper.createAppliCommons())) }

    suspend fun changeMethodToCvs(): Http200OKResponse =
        call { bnplApi.changeMethodToCvs(openApiHelper.createAppliCommons()) }

    suspend fun getCvsPaymentList(billMonth: String): CvsPaymentList200Response =
        call { bnplApi.cvsPaymentList(billMonth, openApiHelper.createAppliCommons()) }

    /**
     * CancellationException is caught first and rethrown as it is, so cancelling the calling
     * coroutine still cancels it. Any other throwable from the request is wrapped in a
     * RuntimeException, with the original as its cause.
     */
    private suspend fun <T> call(api: suspend () -> Response<T>): T {
        val response = try {
            api()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw RuntimeException(e)
        }
        // Only the body is checked. A Retrofit response without a body, which includes any
        // unsuccessful status, throws "response is empty" here.
        return response.body() ?: throw RuntimeException("response is empty")
    }
}
