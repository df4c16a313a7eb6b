package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The application-wide coroutine scope, for work that outlives any screen (sending bus events
 * after a request ends). One failed child does not cancel the others.
 */
object AppScope {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())
}
