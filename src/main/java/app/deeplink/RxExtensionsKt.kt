/*
 * Extension helpers that move RxJava observation to the Android main thread, or subscription to
 * the IO scheduler, returning the reconfigured stream.
 */
package app.deeplink

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

fun <T> Observable<T>.observeOnMain() =
    observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.observeOnMainSingle(): Single<T> =
    observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.subscribeOnIoSingle(): Single<T> =
    subscribeOn(Schedulers.io())
