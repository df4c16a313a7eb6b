package com.jaltavia.api.apis

import com.jaltavia.api.models.AppliCommons
import com.jaltavia.api.models.CvsPaymentList200Response
import com.jaltavia.api.models.Http200OKResponse
import com.jaltavia.api.models.MonthlyBillingDetails200Response
import com.jaltavia.api.models.MonthlyBillingDetailsRequest
import com.jaltavia.api.models.MonthlyBillingHeaders200Response
import com.jaltavia.api.models.PaymentMethodDetail200Response
import com.jaltavia.api.models.PaymentMethodDetailRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BnplApi {

    /**
     * Billing headers of the month and the months around it.
     *
     */
    @POST("v2/bnpl/monthly_billing_headers/{bill_month}")
    suspend fun monthlyBillingHeaders(
        @Path("bill_month") billMonth: String,
        @Body appliCommons: AppliCommons
    ): Response<MonthlyBillingHeaders200Response>

    /**
     * One page (1-based) of the month's billing details.
     *
     */
    @POST("v2/bnpl/monthly_billing_details/{bill_month}")
    suspend fun monthlyBillingDetails(
        @Path("bill_month") billMonth: String,
        @Query("page") page: Int,
        @Body monthlyBillingDetailsRequest: MonthlyBillingDetailsRequest
    ): Response<MonthlyBillingDetails200Response>

    /**
     * The user's payment method (convenience store or bank transfer).
     *
     */
    @POST("v2/bnpl/payment_method_detail")
    suspend fun paymentMethodDetail(@Body paymentMethodDetailRequest: PaymentMethodDetailRequest): Response<PaymentMethodDetail200Response>

    /**
     * Switches the payment method to convenience-store payment.
     *
     */
    @POST("v2/bnpl/change_method_to_cvs")
    suspend fun changeMethodToCvs(@Body appliCommons: AppliCommons): Response<Http200OKResponse>

    /**
     * The convenience-store payment slips of the month.
     *
     */
    @POST("v2/bnpl/cvs_payment_list/{bill_month}")
    suspend fun cvsPaymentList(
        @Path("bill_month") billMonth: String,
        @Body appliCommons: AppliCommons
    ): Response<CvsPaymentList200Response>

}
