package login

import app.notify.SessionHelper

/**
 * Answers whether the user is logged in, from the session that SessionHelper keeps (the pay
 * session id). Repositories ask it before requests that need a logged-in user.
 */
class LogInLifecycleManager(private val statusManager: SessionHelper) {

    /** The same answer as needsLogIn: a user who never logged in keeps favourites per device. */
    val isLoggedOut: Boolean
        get() = needsLogIn()

    /** The user logged in once but the pay session is gone, so a new log-in is needed. */
    fun needsLogIn(): Boolean = statusManager.needsRegistration()
}
