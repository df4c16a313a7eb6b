/*
 * Outcome of submitting an inquiry, with an optional message.
 */
package `in`.thebase.base.models

data class InquiryResult(
    val success: Boolean,
    val message: String? = null,
)
