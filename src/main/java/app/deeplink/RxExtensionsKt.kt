package app.deeplink

import io.reactivex.Observable as p_2
import io.reactivex.Single as y_2
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

fun <T> p_2<T>.observeOnMain() =
    observeOn(AndroidSchedulers.mainThread())

fun <T> y_2<T>.observeOnMainSingle(): y_2<T> =
    observeOn(AndroidSchedulers.mainThread())

fun <T> y_2<T>.subscribeOnIoSingle(): y_2<T> =
    subscribeOn(Schedulers.io())
