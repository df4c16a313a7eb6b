/*
 * Sends a message to a shop through the API client and turns the client's single reply into a
 * one-item observable carrying only a success flag.
 */
package app.inquiry

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.ResponseBase2
import `in`.thebase.base.models.InquiryResult
import io.reactivex.Observable

class ShopContactRepository(private val baseClient: BaseClient) {

    fun sendShopContact(
        shopId: String,
        name: String,
        mailAddress: String,
        orderId: String?,
        title: String,
        inquiry: String
    ): Observable<InquiryResult> {
        // A successful reply maps to InquiryResult(true) and any other reply to
        // InquiryResult(false); an error signalled by the call is passed downstream as it is.
        return baseClient.contactToShop(
            shopId,
            name,
            mailAddress,
            orderId,
            title,
            inquiry
        ).flatMapObservable { response: ResponseBase2 ->
            Observable.just(
                if (response.isSuccess()) InquiryResult(true)
                else InquiryResult(false)
            )
        }
    }
}
