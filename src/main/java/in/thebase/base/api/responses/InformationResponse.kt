/*
 * Holds the privacy-policy reply, whose contents text binds from the JSON key contents.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2

object InformationResponse {

    data class PostGetPrivacyPolicyResponse(
            var contents: String? = null
    ) : ResponseBase2()
}
