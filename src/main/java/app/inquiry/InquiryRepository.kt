/*
 * Passes a customer inquiry straight to the API client and returns its single-response stream
 * unchanged, with no mapping, retry or error handling of its own.
 */
package app.inquiry

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.responsev1.InquiryResponse
import io.reactivex.Single

class InquiryRepository(private val baseClient: BaseClient) {

    fun sendInquiry(
        name: String,
        ticketId: String,
        mailAddress: String,
        inquiry: String
    ): Single<InquiryResponse> {
        return baseClient.sendInquiry(
            name,
            ticketId,
            mailAddress,
            inquiry
        )
    }
}
