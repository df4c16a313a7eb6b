/*
 * Passes privacy policy requests straight to PrivacyPolicyRemote, without caching or changing the
 * result.
 */
package app.repository

import io.reactivex.Observable

/**
 * プライバシーポリシー情報リポジトリ
 *
 */
class PrivacyPolicyRepository(
    private val remote: PrivacyPolicyRemote
) {
    fun getPrivacyPolicy(): Observable<String> {
        return remote.fetchPrivacyPolicy()
    }
}
