/*
 * Logs an app user in by sending an inherit code plus common app fields to the login API, and
 * returns the pay session id from the response. Every failure path ends in an exception, so
 * callers never receive a null id.
 */
package app.user.login

import app.bnpl.OpenApiHelper
import com.jaltavia.api.apis.AppUserApi
import com.jaltavia.api.models.AppUsersLogin200Response
import com.jaltavia.api.models.AppUsersLoginRequest
import kotlin.coroutines.cancellation.CancellationException

class AppUserDataStore(
    private val appUserApi: AppUserApi,
    private val openApiHelper: OpenApiHelper,
) {

    suspend fun appUsersLogin(inheritCode: String): String {
        // Cancellation is rethrown as is so coroutine cancellation still works; any other failure,
        // including the missing uniqueKey check in buildLoginRequest, is wrapped in a
        // RuntimeException.
        val response = try {
            val body: AppUsersLoginRequest = buildLoginRequest(inheritCode, openApiHelper)
            appUserApi.appUsersLogin(body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw RuntimeException(e)
        }

        // A missing body or a null paySessionId each throw, rather than returning an empty value.
        val body: AppUsersLogin200Response = response.body() ?: throw RuntimeException("response is empty")
        return body.paySessionId ?: throw RuntimeException("paySessionId is empty")
    }

    private suspend fun buildLoginRequest(
        inheritCode: String,
        openApiHelper: OpenApiHelper
    ): AppUsersLoginRequest {
        // Copies each common field as is; only uniqueKey is required.
        val commons = openApiHelper.createAppliCommons()
        return AppUsersLoginRequest(
            uniqueKey = commons.uniqueKey ?: throw IllegalStateException("uniqueKey is null"),
            bOsType = commons.bOsType,
            bOsVersion = commons.bOsVersion,
            bAppVersion = commons.bAppVersion,
            bAppVersionCode = commons.bAppVersionCode,
            bTimestamp = commons.bTimestamp,
            inheritCode = inheritCode,
            paySessionId = commons.paySessionId,
            bPaySessionId = commons.bPaySessionId,
            bUniqueKey = commons.bUniqueKey,
        )
    }
}
