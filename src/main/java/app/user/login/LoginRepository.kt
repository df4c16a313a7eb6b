/*
 * Runs the login call on the injected dispatcher and returns the pay session id; exceptions from
 * AppUserDataStore reach the caller.
 */
package app.user.login

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoginRepository(
    private val dataStore: AppUserDataStore,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    suspend fun postLogin(inheritCode: String): String = withContext(coroutineDispatcher) {
        dataStore.appUsersLogin(inheritCode)
    }
}
