/*
 * Wraps one API call that returns the error-code mappers and throws a RuntimeException when the
 * response fails or has no body.
 */
package app.checkout

import com.jaltavia.cart.apis.ErrorCodeMapperApi
import com.jaltavia.cart.models.ErrorCodeMappersResponse

class ErrorCodeMapperApiDataStore(private val errorCodeMapperApi: ErrorCodeMapperApi) {
    suspend fun fetchErrorCodeMappers(): ErrorCodeMappersResponse {
        val response = errorCodeMapperApi.getErrorCodeMappersAppliV1()
        if (!response.isSuccessful) {
            throw RuntimeException("${response.errorBody()}")
        }
        // A successful response with a null body also throws.
        return response.body() ?: throw RuntimeException("response is empty")
    }
}
