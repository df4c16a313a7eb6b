/*
 * Carries the sign-out result, read from the JSON "result" field, which defaults to false when the
 * field is absent.
 */
package `in`.thebase.base.api.responses.responsev1

import `in`.thebase.base.api.ResponseBase1
import com.google.gson.annotations.SerializedName

data class SignOutResponse(
	@field:SerializedName("result") var isSuccess: Boolean? = false,
) : ResponseBase1()
