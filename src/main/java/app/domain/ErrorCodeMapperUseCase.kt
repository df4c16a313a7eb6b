package app.domain

import app.checkout.ErrorCodeMapperRepository
import com.jaltavia.cart.models.WebCartError

/**
 * Turns a web-cart error into the message to show, from the server's error code table; null when
 * the table has no message for it.
 */
class ErrorCodeMapperUseCase(private val errorCodeMapperRepository: ErrorCodeMapperRepository) {

    suspend fun getErrorMessage(error: WebCartError): String? =
        errorCodeMapperRepository.getErrorMessage(error)

    suspend fun map(error: WebCartError): String? = getErrorMessage(error)
}
