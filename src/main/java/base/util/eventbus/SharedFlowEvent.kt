/*
 * Runs a process-wide event bus over one shared flow. Callers post events with send, or with
 * sendByJava from Java, which launches send on a main-thread scope. Subscribers collect in their
 * own scope, so events reach only collectors already active when they are emitted.
 */
package base.util.eventbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SharedFlowEvent {
    /**
     * With no replay or buffer, events sent while there are no collectors are dropped, and emit
     * suspends until every active collector has taken the event.
     */
    private val sharedFlow = MutableSharedFlow<Event>()

    private val scope = MainScope()

    // Non-suspending entry point for Java callers
    @JvmStatic
    fun sendByJava(event: Event) {
        // Returns at once; delivery happens later in a coroutine on this object's main scope.
        scope.launch {
            send(event)
        }
    }

    suspend fun send(event: Event) {
        withContext(Dispatchers.IO) {
            sharedFlow.emit(event)
        }
    }

    fun subscribe(scope: CoroutineScope, onConsume: (Event) -> Unit) {
        // onConsume runs in the subscriber's scope and stops when that scope is cancelled.
        sharedFlow.onEach {
            onConsume(it)
        }.launchIn(scope)
    }
}
