package scheduling

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Stands for RxJava's I/O scheduler (io.reactivex.schedulers.Schedulers.io())
 * under the name and members the code calls (io, and background for the order detail's loads).
 */
object IoScheduler {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun background(): Scheduler = Schedulers.io()
}
