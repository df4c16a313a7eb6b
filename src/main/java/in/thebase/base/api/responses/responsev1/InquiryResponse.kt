/*
 * Parses an inquiry submission reply that holds a result flag and nested validation errors, and
 * flattens those errors into one display string. The error body nests three inner classes down to
 * per-field message lists that default to empty. errorMessage walks these lists in a fixed order:
 * name, then mail address, then title.
 */
package `in`.thebase.base.api.responses.responsev1

import `in`.thebase.base.api.ResponseBase1
import java.util.Collections
import com.google.gson.annotations.SerializedName

data class InquiryResponse(
    var result: Boolean?,
    var error: ValidationBody?,
) : ResponseBase1() {

    /**
     * Recomputed on every read. Each message gets a trailing line break, so a non-empty builder
     * always ends in one. For example, name ["Required"] plus title ["Too long"] gives
     * "Required\nToo long".
     */
    val errorMessage: String
        get() {
            val sb = StringBuilder()
            // Every block adds nothing when error or any nested level is null.
            this.error?.let {
                it.validations?.let { item ->
                    item.inquiry?.let { inquiry ->
                        inquiry.name?.forEach { error ->
                            sb.append(error)
                            sb.append("\n")
                        }
                    }
                }
            }

            this.error?.let {
                it.validations?.let { item ->
                    item.inquiry?.let { inquiry ->
                        inquiry.mailAddress?.forEach { error ->
                            sb.append(error)
                            sb.append("\n")
                        }
                    }
                }
            }

            this.error?.let {
                it.validations?.let { item ->
                    item.inquiry?.let { inquiry ->
                        inquiry.title?.forEach { error ->
                            sb.append(error)
                            sb.append("\n")
                        }
                    }
                }
            }

            // drop the trailing line break
            return if (sb.isNotEmpty()) {
                sb.toString().removeRange(sb.length - 1, sb.length)
            } else {
                ""
            }
        }

    inner class ValidationBody {
        var validations: ValidationInquiryResponse = ValidationInquiryResponse()
    }

    inner class ValidationInquiryResponse {
        /**
         * The capitalized Inquiry key maps here.
         */
        @field:SerializedName("Inquiry")
        var inquiry: ValidationInquiryItem = ValidationInquiryItem()
    }

    inner class ValidationInquiryItem {
        var name: List<String> = Collections.emptyList()

        @field:SerializedName("mail_address")
        var mailAddress: List<String> = Collections.emptyList()
        var title: List<String> = Collections.emptyList()
    }
}
