/*
 * Sorts server cart errors into one of three checkout outcomes. checkErrors first collects errors
 * that ask the customer to adjust line items. If any exist and carry usable line ids, it returns
 * LineItemError with those ids and the message of the last such error. Otherwise it returns the
 * mapped message of the first error that matches a known conflict check, or Failure if none match.
 * ErrorCodeMapperRepository produces every message, through mapErrorMessage.
 */
package checkout

import app.checkout.ErrorCodeMapperRepository
import com.jaltavia.cart.models.WebCartError

class CheckoutCartErrorUseCase(
    private val errorCodeMapperRepository: ErrorCodeMapperRepository
) {
    companion object {
        /**
         * Under the conflict_occurred sub-code, these detail types count as known conflicts, which
         * are reported with a message but no line ids.
         */
        private val LINE_ITEM_CONFLICT_CODES = arrayListOf(
            "lack_purchasable_quantity",
            "unavailable_line_item",
            "changed_line_item_requirement",
            "change_line_selling_price"
        )

        /**
         * These detail types ask the customer to adjust lines, and any error of this kind takes
         * priority over all other errors in checkErrors.
         */
        private val ADJUST_REQUIRED_CODES = arrayListOf(
            "require_adjust_line_item_by_customer"
        )
    }

    /**
     * ErrorMessage holds a mapped message. LineItemError also names the affected lines. Failure
     * means the list was null or nothing was recognized.
     */
    sealed class CheckoutResult {
        class ErrorMessage(val message: String? = null) : CheckoutResult()
        class LineItemError(val message: String?, val lineIds: List<String>) : CheckoutResult()
        class Failure(val message: String? = null) : CheckoutResult()
    }

    suspend fun mapErrorMessage(error: WebCartError): String? {
        return errorCodeMapperRepository.getErrorMessage(error)
    }

    suspend fun checkErrors(errors: List<WebCartError>?): CheckoutResult {
        // An empty list also ends in Failure, because no error can match the checks below.
        errors ?: return CheckoutResult.Failure()

        val adjusts = errors.filter { error -> isAdjustConflict(error) }

        if (adjusts.isEmpty()) {
            // The first error in list order that passes any one of these checks is the one whose
            // message is returned.
            val certainConflictError = errors.firstOrNull { error ->
                isShopNotPublic(error)
                        || isResourceNotFound(error)
                        || isForbidden(error)
                        || isCreateCartError(error)
                        || isRecreateCheckoutError(error)
                        || isPayIdAuthFailed(error)
                        || isLineItemConflict(error)
            } ?: return CheckoutResult.Failure()

            return CheckoutResult.ErrorMessage(mapErrorMessage(certainConflictError))
        }

        // Prefer the cart line id, falling back to the checkout line id
        val lineIds = adjusts.map { error ->
            error.detail?.cartLineId
                ?: error.detail?.checkoutLineId
        }.filterNotNull().filter { id ->
            id.isNotEmpty()
        }

        // For example, adjust errors whose detail has neither id, or only empty ids, give Failure
        // rather than an empty LineItemError.
        if (lineIds.isEmpty()) {
            return CheckoutResult.Failure()
        }

        // Ids come from every adjust error, but only the last one's message is shown.
        val latestErrorMessage = mapErrorMessage(adjusts.last())
        return CheckoutResult.LineItemError(latestErrorMessage, lineIds)
    }

    /**
     * Exposes the pay ID authentication check so callers can test a single error outside
     * checkErrors.
     */
    fun isPayIdFailure(error: WebCartError): Boolean {
        return isPayIdAuthFailed(error)
    }

    private fun isAdjustConflict(error: WebCartError): Boolean =
        error.subCode == "conflict_occurred" &&
                error.detail?.type?.value in ADJUST_REQUIRED_CODES

    private fun isLineItemConflict(error: WebCartError): Boolean =
        error.subCode == "conflict_occurred" &&
                error.detail?.type?.value in LINE_ITEM_CONFLICT_CODES

    private fun isRecreateCheckoutError(error: WebCartError): Boolean =
        error.code == "recreate_checkout_form_cart_use_case" &&
                (error.subCode == "cart_is_empty" || error.subCode == "unknown")

    private fun isCreateCartError(error: WebCartError): Boolean =
        error.code == "create_cart_use_case" &&
                (error.subCode == "already_cart_completed" || error.subCode == "cart_not_exist")

    private fun isForbidden(error: WebCartError): Boolean =
        error.code == "forbidden"

    private fun isPayIdAuthFailed(error: WebCartError): Boolean =
        error.subCode == "payid_authentication_failed"

    private fun isResourceNotFound(error: WebCartError): Boolean =
        error.code == "resource_not_found"

    private fun isShopNotPublic(error: WebCartError): Boolean =
        error.code == "shop_can_not_sell" && error.subCode == "shop_is_not_public"
}
