package app.mainthread

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Stands for RxAndroid's main-thread scheduler (io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
 * under the name and members the code calls.
 */
object MainScheduler {
    @JvmStatic
    fun get(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
