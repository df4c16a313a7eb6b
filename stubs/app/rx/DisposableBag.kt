package app.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo as rxAddTo

/**
 * Stands for RxJava's CompositeDisposable, and RxKotlin's addTo, under the names the code uses.
 */
typealias DisposableBag = CompositeDisposable

fun Disposable.addTo(bag: DisposableBag): Disposable = rxAddTo(bag)

/**
 * RxKotlin's addTo as a static call, the form some callers use.
 */
object RxExtensions {
    @JvmStatic
    fun addTo(disposable: Disposable, bag: DisposableBag): Disposable = disposable.rxAddTo(bag)
}
