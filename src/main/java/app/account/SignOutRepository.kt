/*
 * Signs out by returning the client's signOut Single unchanged, without subscribing to it or
 * transforming it.
 */
package app.account

import `in`.thebase.base.api.BaseClient
import `in`.thebase.base.api.responses.responsev1.SignOutResponse
import io.reactivex.Single

class SignOutRepository(private val client: BaseClient) {
    fun signOut(): Single<SignOutResponse> {
        return client.signOut()
    }
}
