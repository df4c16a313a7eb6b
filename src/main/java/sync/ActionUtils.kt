package sync

/**
 * The monitor object that synchronized blocks lock on.
 */
typealias SynchronizationLock = Any

object ActionUtils {
    fun createLock(): SynchronizationLock = Any()
}
