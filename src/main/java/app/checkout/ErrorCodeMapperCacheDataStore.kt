/*
 * Holds an in-memory list of error-code mappers and resolves a WebCartError to a message by trying
 * four matchers in a fixed order, returning the first non-null result. The list starts empty and
 * setMappers replaces it whole. isEmpty tells a caller when the list still has to be loaded.
 */
package app.checkout

import com.jaltavia.cart.models.ErrorCodeMapper
import com.jaltavia.cart.models.WebCartError

class ErrorCodeMapperCacheDataStore {
    private var mappers: List<ErrorCodeMapper> = emptyList()

    // Most specific lookup first, generic sub-code match last.
    fun getErrorMessage(webCartError: WebCartError): String? {
        return findMessageByDetailCode(webCartError)
            ?: findMessageByGroupCode(webCartError)
            ?: findOrderCompletedMessage(webCartError)
            ?: findDefaultMessage(webCartError)
    }

    private fun findOrderCompletedMessage(webCartError: WebCartError): String? {
        val code = webCartError.code
        val subCode = webCartError.subCode
        // Any one condition is enough: the code is order_completed, or the sub-code is one of the
        // two listed values. The message then comes from the first sub-code of the first
        // order_completed mapper.
        if (code != "order_completed" && subCode != "already_order_created" && subCode != "already_cart_completed") return null
        return mappers.firstOrNull { it.code == "order_completed" }?.subCodes?.firstOrNull()?.message
    }

    private fun findMessageByDetailCode(webCartError: WebCartError): String? {
        if (webCartError.code == null) return null
        if (webCartError.detail?.conflictId == null) return null
        // Matching is by conflictId value against each sub-code's detail; subCode itself is not
        // compared.
        val conflictValue = webCartError.detail?.conflictId?.value
        return mappers
            .filter { it.code == webCartError.code }
            .flatMap { it.subCodes.orEmpty() }
            .filter { it.detail?.conflictId == conflictValue }
            .firstOrNull()
            ?.message
    }

    private fun findDefaultMessage(webCartError: WebCartError): String? {
        val code = webCartError.code
        val subCode = webCartError.subCode
        if (code == null || subCode == null) return null
        // Errors that carry a type or conflictId are left to the more specific matchers, and only
        // mapper entries without those details qualify.
        if (webCartError.detail?.type != null || webCartError.detail?.conflictId != null) return null
        return mappers
            .filter { it.code == code }
            .flatMap { it.subCodes.orEmpty() }
            .filter { it.subCode == subCode && it.detail?.type == null && it.detail?.conflictId == null }
            .firstOrNull()
            ?.message
    }

    private fun findMessageByGroupCode(webCartError: WebCartError): String? {
        if (webCartError.detail?.type == null) return null
        val typeValue = webCartError.detail?.type?.value
        // The search runs over the sub-codes of all mappers whatever their code, so the first type
        // match anywhere wins.
        return mappers
            .flatMap { it.subCodes.orEmpty() }
            .filter { it.detail?.type == typeValue }
            .firstOrNull()
            ?.message
    }

    val isEmpty get() = mappers.isEmpty()

    fun setMappers(newList: List<ErrorCodeMapper>) {
        mappers = newList
    }
}
