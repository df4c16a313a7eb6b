package iothread

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Stands for RxJava's I/O scheduler (io.reactivex.schedulers.Schedulers.io())
 * under the name and members the code calls.
 */
object IoScheduler {
    @JvmStatic
    fun get(): Scheduler = Schedulers.io()

    @JvmStatic
    fun scheduler(): Scheduler = Schedulers.io()
}
