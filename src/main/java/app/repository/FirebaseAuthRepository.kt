/*
 * Supplies a Firebase user, signing in anonymously when none is present. It exposes that as a
 * suspend call and as an RxJava Single built on it, plus a sign-out that runs only when signed in.
 */
package app.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Single
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.annotation.Keep

class FirebaseAuthRepository {

    private val auth: FirebaseAuth = FirebaseAuth.getInstance()

    val currentUser: FirebaseUser?
        get() = auth.currentUser

    fun isSignedIn(): Boolean = auth.currentUser != null

    /**
     * Resumes at once with the cached user; otherwise the completion listener resumes with the new
     * user or fails with the task's exception, or a generic RuntimeException when none is given.
     */
    suspend fun awaitCurrentUser(): FirebaseUser = suspendCancellableCoroutine { cont ->
        val user = currentUser
        if (user != null) {
            cont.resume(user)
        } else {
            auth.signInAnonymously().addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    val user = task.result?.user
                    if (user != null) {
                        cont.resume(user)
                        // Returning here keeps the listener from also calling resumeWithException,
                        // because resuming a continuation twice throws.
                        return@OnCompleteListener
                    }
                }
                cont.resumeWithException(task.exception ?: RuntimeException("エラーが発生しました"))
            })
            cont.invokeOnCancellation { }
        }
    }

    @Keep
    fun signInAnonymouslyRx(): Single<FirebaseUser> = rxSingle { awaitCurrentUser() }

    /**
     * The lock makes the signed-in check and signOut one step per instance.
     */
    @Synchronized
    fun signOutIfSignedIn() {
        if (isSignedIn()) {
            auth.signOut()
        }
    }

}
