/*
 * Stops the work for a token once a timeout passes, 90 minutes by default, unless cancel runs
 * first. Each stop runnable is stored in a map keyed by token under a lock, so that cancel can
 * remove it and withdraw it from the scheduler. The lock guards only the map, not the scheduler
 * calls.
 */
package app.work.timer

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit

class WorkTimer @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90)
) {

    private val lock = Any()

    private val pendingRunnables = mutableMapOf<StartStopToken, Runnable>()

    fun schedule(token: StartStopToken) {
        // runs once timeoutMs has elapsed, unless cancelled first
        val runnable = Runnable { launcher.stopWorkWithReason(token, 3) }
        synchronized(lock) {
            pendingRunnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMs, runnable)
    }

    fun cancel(token: StartStopToken) {
        val runnable = synchronized(lock) {
            pendingRunnables.remove(token)
        }

        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }

}
