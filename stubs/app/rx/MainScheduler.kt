package app.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Stands for RxAndroid's main-thread scheduler (AndroidSchedulers.mainThread()) under the name the
 * code calls.
 */
object MainScheduler {
    @JvmStatic
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}
