/*
 * Holds the terms-of-service text, which stays null until a response supplies contents.
 */
package `in`.thebase.base.api.responses.responsev1

import `in`.thebase.base.api.ResponseBase1

data class TermsOfServiceResponse(
	var contents: String? = null,
) : ResponseBase1()
